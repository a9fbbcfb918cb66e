/*
 * Delegates to a new ProductClickListener, so slide items open the same way list items do.
 */
package app.wallpaper.home

import app.model.Wallpaper

/**
 * Opens the related screen of a wallpaper clicked in a home "slide" section.
 */
class SlideClickListener(private val fragment: HomeFragment) : (Wallpaper) -> Unit {
    override fun invoke(product: Wallpaper) {
        ProductClickListener(fragment).invoke(product)
    }
}
