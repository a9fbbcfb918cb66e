/*
 * Shows a loaded native ad in the footer of a RelatedActivity. It inflates the ad layout and
 * appends it to the activity's footer container. It then fills the title, social context, body and
 * sponsored label from the ad and registers the ad on that layout.
 */
package app.ads3

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.midebex.wallpaper_mutelu.R
import com.quadelio.mywallpaper.RelatedActivity
import com.facebook.ads.NativeAd

import app.ads.NativeAdLoader
import app.ui.NativeAdBinding

class NativeAdBinder(private val activity: RelatedActivity): NativeAdLoader.NativeLoadCallback {
    override fun onNativeLoaded(ad: NativeAd?) {
        val adContainerView: LinearLayout = activity.binding.footerContainer
        // A null ad throws here. Otherwise, any earlier registration of this ad on other views is
        // dropped before the new one is made.
        ad!!.unregisterView()
        // set ad view
        val bindingNative = NativeAdBinding.bindView(
            LayoutInflater.from(adContainerView.context)
                .inflate(R.layout.my_wallpaper_native_facebook_ad_1, null)
        )
        // Each call appends another ad layout to the footer and removes nothing already in it.
        adContainerView.addView(bindingNative.root)
        val iconView = bindingNative.icon
        val mediaView = bindingNative.media
        val adTitle = bindingNative.title
        val sponsoredLabel = bindingNative.sponsoredLabel
        val body = bindingNative.body
        val socialContext = bindingNative.socialContext
        adTitle.text = ad.advertiserName
        socialContext.text = ad.adSocialContext
        body.text = ad.adBodyText
        sponsoredLabel.text = ad.sponsoredTranslation
        val clickables = arrayListOf<View>(adTitle, body)
        // The whole ad layout, media view and icon are registered; the title and body are the
        // views that open the ad.
        ad.registerViewForInteraction(
            bindingNative.root,
            mediaView,
            iconView,
            clickables,
        )
    }
}
