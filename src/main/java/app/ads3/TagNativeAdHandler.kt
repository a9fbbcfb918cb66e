/*
 * Inserts a loaded native ad into the tag screen's item list at a fixed index and tells the
 * adapter that one row appeared there; null ads are dropped.
 */
package app.ads3

import com.facebook.ads.NativeAd
import app.ads.NativeAdLoader
import app.adapters.ProductAdapter

class TagNativeAdHandler(
    private val items: ArrayList<Any?>,
    private val position: Int,
    private val adapter: ProductAdapter
) : NativeAdLoader.NativeLoadCallback {
    override fun onNativeLoaded(ad: NativeAd?) {
        if (ad == null) return
        try {
            // The position must lie within 0 to items.size when the ad arrives.
            items.add(position, ad)
            adapter.notifyItemRangeInserted(position, 1)
        } catch (e: IllegalStateException) {
        }
    }
}
