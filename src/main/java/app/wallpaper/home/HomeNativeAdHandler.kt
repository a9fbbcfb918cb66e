/*
 * The index is fixed when the handler is made, not when the ad arrives.
 */
package app.wallpaper.home

import app.ads.NativeAdLoader
import app.adapters.ProductAdapter
import com.facebook.ads.NativeAd

/**
 * Inserts a loaded native ad into a product list at an index chosen when loading began.
 */
class HomeNativeAdHandler(private val items: ArrayList<Any?>, private val position: Int, private val adapter: ProductAdapter) : NativeAdLoader.NativeLoadCallback {
    override fun onNativeLoaded(ad: NativeAd?) {
        // A null ad leaves the list unchanged.
        if (ad == null) {
            return
        }
        // Example: index 3 in a list of 10 puts the ad at index 3, and the list grows to 11.
        try {
            // Items from this index onward shift down by one.
            items.add(this.position, ad)
            // An IllegalStateException from the notify call is dropped, and the ad stays in the
            // list.
            adapter.notifyItemInserted(this.position)
        } catch (e: IllegalStateException) {

        }
    }
}
