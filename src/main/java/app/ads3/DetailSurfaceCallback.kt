/*
 * Starts looping video playback of the detail screen's product once its drawing surface exists.
 * surfaceCreated builds a new MediaPlayer on the activity, attaches the info, prepared and error
 * listeners, and binds the player to the holder. It then prepares asynchronously, so the prepared
 * listener runs once the player is ready.
 */
package app.ads3

import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.quadelio.mywallpaper.DetailActivity

class DetailSurfaceCallback(
    private val activity: DetailActivity
) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        activity.player = MediaPlayer().apply {
            setDataSource(activity.product?.file)
            isLooping = true
        }

        // Listeners are attached before prepareAsync, so no preparation callback can fire before
        // they are in place.
        activity.player?.setOnInfoListener(DetailVideoInfoListener(activity))
        activity.player?.setOnPreparedListener(DetailPreparedListener(activity))
        activity.player?.setOnErrorListener(VideoErrorListener())
        
        (activity.binding.surfaceView as SurfaceView).requestFocus()
        activity.player?.setDisplay(holder)
        activity.player?.prepareAsync()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
    override fun surfaceDestroyed(holder: SurfaceHolder) {}
}
