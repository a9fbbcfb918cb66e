/*
 * When the configuration is ready, this sets the splash background. If the application has
 * adUnitIds, it sets the banner, interstitial and native placement IDs and installs an
 * interstitial manager, which starts loading, plus native and banner loaders. It then sets the app
 * name and opens MainActivity, finishing itself so Back does not return to the splash.
 */
package com.midebex.wallpaper_mutelu

import android.content.Intent
import app.ads.BannerAdLoader
import app.ads.AdUnitIds
import app.ads.InterstitialAdManager
import app.ads.NativeAdLoader
import app.startup.SplashActivity
import com.quadelio.mylibrary.ad.MyApplication
import com.quadelio.mywallpaper.MainActivity
import config.AppConfig

class SplashScreenActivity : SplashActivity() {

    override fun onConfigReady() {
        window.setBackgroundDrawableResource(R.drawable.background_splash_screen)

        val ads = (application as MyApplication).adUnitIds
        if (ads != null) {
            AdUnitIds.bannerPlacementId = "YOUR_BANNER_PLACEMENT_ID"
            AdUnitIds.interstitialPlacementId = "YOUR_INTERSTITIAL_PLACEMENT_ID"
            AdUnitIds.nativePlacementId = "YOUR_NATIVE_PLACEMENT_ID"
        }
        if (ads != null) {
            // The manager is stored on ads before loadAd starts, so other screens can reach the ad
            // while it loads.
            InterstitialAdManager()
                .also { ads.interstitialManager = it }
                .loadAd(this)
            ads.nativeLoader = NativeAdLoader()
            ads.bannerLoader = BannerAdLoader()
        }

        AppConfig.appName = "mutelu"
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onInit() {}
}
