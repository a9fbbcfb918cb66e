/*
 * Hands a cached video to the live wallpaper and opens the system chooser with MyWallPaper already
 * selected.
 */
package app.wallpaper

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.quadelio.mywallpaper.service.MyWallPaper
import java.io.File

/**
 * Runs on the main thread once the video is cached: saves its path under "path" (what MyWallPaper
 * plays), opens the live-wallpaper chooser for MyWallPaper, then runs the callback that hides the
 * loading layout.
 */
class VideoReadyRunnable(private val context: Context, private val file: File, private val callback: () -> Unit) : Runnable {

    override fun run() {
        // The preferences file is named after the package. apply writes to disk later, but the new
        // path can be read from memory at once.
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
            .putString("path", file.absolutePath).apply()
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(context, MyWallPaper::class.java))
        context.startActivity(intent)
        // This runs as soon as the chooser has been started, not after the user has chosen.
        callback()
    }
}
