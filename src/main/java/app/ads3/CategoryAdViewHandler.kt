/*
 * Puts a loaded banner ad into the category screen's container, replacing its previous content; a
 * null view is ignored and an IllegalStateException from the container is swallowed.
 */
package app.ads3

import com.quadelio.mywallpaper.CategoryActivity
import com.facebook.ads.AdView
import app.ads.BannerAdLoader

class CategoryAdViewHandler(
    private val activity: CategoryActivity
) : BannerAdLoader.BannerLoadCallback {
    override fun onBannerLoaded(view: AdView?) {
        if (view == null) return
        try {
            activity.binding.container.removeAllViews()
            activity.binding.container.addView(view)
        } catch (e: IllegalStateException) {
        }
    }
}
