/*
 * Once the interstitial ad is dismissed, loads the wallpaper's file into the preview ImageView
 * with Glide, with the default animation turned off.
 */
package photoeditor.overlay

import app.ads.InterstitialAdManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.quadelio.mywallpaper.photoeditor.PhotoEditorActivity

class ImageLoadCallback(val activity: PhotoEditorActivity) : InterstitialAdManager.InterstitialCallback {
    override fun onDismissed() {
        val wallpaper = activity.wallpaper
        Glide.with(activity)
            .load(wallpaper?.file)
            .dontAnimate()
            .into(activity.requireBinding().previewImage as ImageView)
    }
}
