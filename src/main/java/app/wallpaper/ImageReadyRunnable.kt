/*
 * Sets the platform wallpaper from a cached file and then runs the callback. The use block closes
 * the stream even when setStream throws, and such a throw skips the callback.
 */
package app.wallpaper

import android.app.WallpaperManager
import android.content.Context
import java.io.File
import java.io.FileInputStream

/**
 * Runs on the main thread once the image is cached: sets it as the platform wallpaper, then runs
 * the callback that hides the loading layout.
 */
class ImageReadyRunnable(private val callback: () -> Unit, private val context: Context, private val file: File) : Runnable {

    override fun run() {
        FileInputStream(file).use { WallpaperManager.getInstance(context).setStream(it) }
        callback()
    }
}
