/*
 * In mode 0, merges the wallpaper photo and each overlay component that has a bitmap into one
 * full-resolution JPEG; any other mode runs a reflective layout update on the owner. Mode 0 needs
 * a PhotoEditorActivity owner: it downloads the photo from the wallpaper file URL, maps each
 * component from preview to photo coordinates, draws it, writes the result to the cache directory
 * and posts OpenImageRunnable to the main looper. The download is blocking network I/O, so run()
 * must be called off the main thread.
 */
package photoeditor.overlay

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.widget.ImageView
import com.quadelio.mywallpaper.photoeditor.PhotoEditorActivity
import util.DpUtil
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class BitmapComposer(val owner: KeyEvent.Callback, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val activity = owner as PhotoEditorActivity
                val url = URL(activity.wallpaper?.file)
                val urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.setDoInput(true)
                urlConnection.connect()
                val inputStream = urlConnection.getInputStream()
                // decodeStream returns null when the bytes are not a decodable image, and the !!
                // below then throws before anything is drawn.
                val photoBitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                urlConnection.disconnect()
                val result = Bitmap.createBitmap(
                    photoBitmap!!.width,
                    photoBitmap.height,
                    photoBitmap.config
                )
                val canvas = Canvas(result)
                canvas.drawBitmap(photoBitmap, Matrix(), null)
                // Map every component from preview coordinates onto the full-size photo
                for (component in activity.components) {
                    if (component.bmp != null) {
                        val preview = activity.requireBinding().previewImage as ImageView
                        // Preview width is derived by assuming the photo fills the preview's
                        // height at its own aspect ratio: a 3000x2000 photo in a 1000-px-high
                        // preview gives scale 1.5 and imageViewWidth 1500, so a 150x100 component
                        // becomes 300x200 on the photo.
                        val scale = photoBitmap.width.toDouble() / photoBitmap.height
                        val imageViewWidth = preview.height * scale
                        val bitmapWidth = photoBitmap.width * component.bmp!!.width / imageViewWidth
                        val bitmapHeight = photoBitmap.height * component.bmp!!.height / preview.height.toDouble()
                        // Goes negative when the derived preview is wider than the screen, e.g.
                        // (1080 - 1500) / 2 = -210.
                        val sideOffset: Double =
                            (activity.resources.displayMetrics.widthPixels - imageViewWidth) / 2
                        val marginSide = 16
                        val marginTop: Int = 16
                        val x =
                            photoBitmap.width * (component.x + DpUtil.dpToPx(marginSide) + marginSide - sideOffset.toFloat()) / imageViewWidth.toFloat()
                        val y =
                            photoBitmap.height * (component.y + DpUtil.dpToPx(marginTop) + marginTop) / preview.height
                        val bitmap = Bitmap.createScaledBitmap(
                            component.bmp!!,
                            bitmapWidth.toInt(),
                            bitmapHeight.toInt(),
                            false
                        )
                        val matrix = Matrix()
                        // Rotation pivots on the scaled bitmap's centre and is applied before the
                        // translation, so the component turns in place and is then moved to its
                        // photo position.
                        matrix.postRotate(
                            component.rotation,
                            (bitmap!!.width / 2).toFloat(),
                            (bitmap.height / 2).toFloat()
                        )
                        matrix.postTranslate(x.toFloat(), y.toFloat())
                        canvas.drawBitmap(bitmap, matrix, null)
                    }
                }
                // The same cache file name is used each time, so each export overwrites the
                // previous one.
                val tempJpg = File(activity.cacheDir, "tmp.jpg")
                FileOutputStream(tempJpg).use { out ->
                    result.compress(Bitmap.CompressFormat.JPEG, 100, out)
                }
                Handler(Looper.getMainLooper()).post(OpenImageRunnable(activity, tempJpg))
            }
            else -> {
                // Material's RadialViewGroup layout runnable; the class and its updateLayoutParams
                // are not public, so the method is reached through reflection.
                val updateLayoutParams = Class.forName("com.google.android.material.timepicker.RadialViewGroup").getDeclaredMethod("updateLayoutParams")
                updateLayoutParams.isAccessible = true
                updateLayoutParams.invoke(owner)
            }
        }
    }
}
