/*
 * When a native ad loads, inserts it into the given list at initPosition and tells the adapter
 * about that one insertion. A null ad is ignored, and an IllegalStateException from either step is
 * swallowed. Example: with ten entries and initPosition 4, the ad becomes index 4 and the old
 * entries 4 to 9 move to 5 to 10.
 */
package app.ads3

import com.facebook.ads.NativeAd

import app.ads.NativeAdLoader
import app.adapters.ProductAdapter

class AdInserter(
    private val items: ArrayList<Any?>,
    private val initPosition: Int,
    private val adapter: ProductAdapter
): NativeAdLoader.NativeLoadCallback {

    override fun onNativeLoaded(ad: NativeAd?) {
        if (ad == null) return
        try {
            items.add(initPosition, ad)
            adapter.notifyItemRangeInserted(initPosition, 1)
        } catch (ise: IllegalStateException) { }
    }
}
