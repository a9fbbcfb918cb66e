/*
 * Ties one fixed wallpaper to a view click and reuses ProductClickListener; the clicked view is
 * ignored.
 */
package app.wallpaper.home

import android.view.View
import app.model.Wallpaper

/**
 * Opens the hot product's related screen.
 */
class HotProductClickListener(private val fragment: HomeFragment, private val product: Wallpaper) : View.OnClickListener {
    override fun onClick(v: View?) {
        ProductClickListener(fragment).invoke(product)
    }
}
