/*
 * Streams a video over HTTP into tmp.mp4 in the activity's cache directory, 8 KB at a time. This
 * is blocking network work that must not run on the main thread. On an IOException only the
 * callback is posted to the main looper; otherwise a VideoReadyRunnable with the activity, the
 * file and the callback is posted there.
 */
package app.wallpaper

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class VideoDownloader(private val context: AppCompatActivity, private val videoUrl: String, private val callback: HideViewCallback) : Runnable {

    override fun run() {

        val url = URL(videoUrl)

        val connection = url.openConnection() as HttpURLConnection

        val destinationFile = File(context.cacheDir, "tmp.mp4")
        try {
            connection.inputStream.use { inputStream ->
                FileOutputStream(destinationFile).use { outputStream ->

                    val data = ByteArray(8192)
                    var count: Int

                    // read returns -1 at the end of the stream, which stops the loop, and each
                    // pass writes only the count of bytes just read.
                    while (inputStream.read(data).also { count = it } > 0) {
                        outputStream.write(data, 0, count)
                    }
                }
            }
        } catch (e: IOException) {
            println("error ${e.message}")
            // A failed download is not offered as the wallpaper: the loading layout is only hidden.
            Handler(Looper.getMainLooper()).post { callback() }
            return
        } finally {
            connection.disconnect()
        }

        Handler(Looper.getMainLooper()).post(VideoReadyRunnable(context, destinationFile, callback))
    }
}
