/*
 * Extends the shared list page with a favourites source. While its view exists, the page publishes
 * itself through the static refresher so that other code can reach it, and it clears the refresher
 * when the view goes.
 */
package home

import android.os.Bundle
import android.view.View
import app.model.Wallpaper
import app.wallpaper.FavoriteStore
import app.wallpaper.HistoryStore

/**
 * The favourites page. The store keeps ids, newest first; each is shown with the wallpaper that
 * HistoryStore kept when it was opened, whether or not the history list still holds it.
 */
class FavoritesPage : WallpaperListPage() {
    companion object {
        @JvmField var refresher: FavoritesRefresher? = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresher = FavoritesRefresher(this)
    }

    override fun onDestroyView() {
        refresher = null
        super.onDestroyView()
    }

    override fun load(): List<Wallpaper> {
        val known = HistoryStore(requireContext()).getKnown()
        // Favourites keep the store's order, and an id with no kept JSON object is dropped.
        // Example: favourites ["7", "3"] with only "3" known give one wallpaper.
        return FavoriteStore(requireContext()).getFavorites().mapNotNull { id -> known.optJSONObject(id)?.let { Wallpaper.fromJson(it) } }
    }

    override fun remove(product: Wallpaper) {
        // The id must be set; a null id makes !! throw.
        FavoriteStore(requireContext()).removeFavorite(product.id!!)
    }
}
