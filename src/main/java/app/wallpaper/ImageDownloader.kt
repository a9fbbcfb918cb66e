/*
 * Fetches an image over HTTP, decodes it to a bitmap and saves it as a JPEG in the activity's
 * cache directory. This is blocking network work, so it must not run on the main thread. Both
 * outcomes are posted to the main looper: on failure only the callback runs, and on success an
 * ImageReadyRunnable receives the callback, the activity and the saved file.
 */
package app.wallpaper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class ImageDownloader(private val context: AppCompatActivity, private val imageUrl: String, private val callback: HideLayoutCallback) : Runnable {

    override fun run() {

        val requestUrl = URL(imageUrl)
        val connection = requestUrl.openConnection() as HttpURLConnection
        connection.doInput = true
        val bitmap = try {
            connection.connect()
            connection.inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            println("error ${e.message}")
            null
        } finally {
            connection.disconnect()
        }
        if (bitmap == null) {
            // An error page, or content that is no image, sets nothing: the loading layout is only
            // hidden.
            Handler(Looper.getMainLooper()).post { callback() }
            return
        }

        // Every download writes the same tmp.jpg, so a later download replaces the file from an
        // earlier one.
        val destinationFile = File(context.cacheDir, "tmp.jpg")

        FileOutputStream(destinationFile).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }

        Handler(Looper.getMainLooper()).post(ImageReadyRunnable(callback, context, destinationFile))
    }
}
