/*
 * An Application subclass. Screens reach the ad loaders by casting application to it, and its
 * onCreate runs before any activity and creates Firebase's default app.
 */
package com.quadelio.mylibrary.ad

import android.app.Application
import app.ads.AdUnitIds
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

class MyApplication : Application() {

    /**
     * The ad loaders of the running app; SplashScreenActivity fills it. Null would mean no ads.
     */
    var adUnitIds: AdUnitIds? = AdUnitIds()

    /**
     * Firebase's default app is made here, before the first FirebaseMessaging call. Library
     * manifests are not merged, so no provider does it. The ids only have the valid form: no
     * Firebase project answers to them.
     */
    override fun onCreate() {
        super.onCreate()
        // Calling initializeApp a second time for the default name throws IllegalStateException,
        // so the app is created only when getApps finds none.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(
                this,
                FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("A" + "0".repeat(38))
                    .setProjectId("placeholder-project")
                    .setGcmSenderId("000000000000")
                    .build()
            )
        }
    }

    companion object
}
