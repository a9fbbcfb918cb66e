/*
 * Supplies the history store as the list's source; after remove, the base page's reload reads the
 * store again.
 */
package home

import app.model.Wallpaper
import app.wallpaper.HistoryStore

/**
 * The history page: the wallpapers opened lately, newest first.
 */
class HistoryPage : WallpaperListPage() {
    override fun load(): List<Wallpaper> = HistoryStore(requireContext()).getWallpapers()

    override fun remove(product: Wallpaper) {
        HistoryStore(requireContext()).removeHistory(product.id!!)
    }
}
