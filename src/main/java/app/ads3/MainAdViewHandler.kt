/*
 * Shows a loaded banner ad in the main screen's container, removing any earlier content first.
 */
package app.ads3

import com.quadelio.mywallpaper.MainActivity
import com.facebook.ads.AdView
import app.ads.BannerAdLoader

class MainAdViewHandler(
    private val activity: MainActivity
) : BannerAdLoader.BannerLoadCallback {
    override fun onBannerLoaded(view: AdView?) {
        activity.binding.container.removeAllViews()
        activity.binding.container.addView(view)
    }
}
