/*
 * Puts a loaded banner ad into the tag screen's container, replacing its content; null views are
 * ignored and IllegalStateException is swallowed.
 */
package app.ads3

import com.quadelio.mywallpaper.TagActivity
import com.facebook.ads.AdView
import app.ads.BannerAdLoader

class TagAdViewHandler(
    private val activity: TagActivity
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
