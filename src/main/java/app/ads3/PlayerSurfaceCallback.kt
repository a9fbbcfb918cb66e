/*
 * When the video surface is created, builds a looping MediaPlayer for the activity's current
 * product file and stores it on the activity. It then attaches the info, prepared and error
 * listeners, binds the player to the new surface and starts asynchronous preparation. Surface
 * changes and destruction are ignored.
 */
package app.ads3

import android.media.MediaPlayer
import android.view.SurfaceHolder

import com.quadelio.mywallpaper.RelatedActivity

class PlayerSurfaceCallback(private val activity: RelatedActivity): SurfaceHolder.Callback {
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) { }

    override fun surfaceDestroyed(holder: SurfaceHolder) { }

    override fun surfaceCreated(holder: SurfaceHolder) {
        val player = MediaPlayer()
        player.setDataSource(activity.product?.file)
        player.isLooping = true
        activity.mediaPlayer = player
        activity.mediaPlayer?.setOnInfoListener(RelatedVideoInfoListener(activity))
        activity.mediaPlayer?.setOnPreparedListener(RelatedPreparedListener(activity))
        activity.mediaPlayer?.setOnErrorListener(PlayerErrorHandler())
        activity.binding.videoView.requestFocus()
        activity.mediaPlayer?.setDisplay(holder)
        // This must come after setDataSource and setDisplay. It returns at once, and the prepared
        // listener runs once the player is ready.
        activity.mediaPlayer?.prepareAsync()
    }
}
