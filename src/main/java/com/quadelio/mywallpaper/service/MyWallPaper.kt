/*
 * Plays a looping video as a live wallpaper. Each engine reads a file path from private
 * preferences named after the package and plays it on the wallpaper surface. It pauses while
 * hidden and releases the player when the surface goes away.
 */
package com.quadelio.mywallpaper.service

import android.content.Context
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

class MyWallPaper : WallpaperService() {

    override fun onCreateEngine(): Engine = WallpaperEngine()

    inner class WallpaperEngine : Engine() {

        var player: MediaPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)

            val packageName = this@MyWallPaper.packageName
            val prefs = getSharedPreferences(packageName, Context.MODE_PRIVATE)
            // With no stored path, no player is made and the later calls on player do nothing.
            val path = prefs.getString("path", null) ?: return
            player = MediaPlayer().apply {
                setDataSource(path)
                setLooping(true)
            }



            // The surface is attached before prepare and start, so the first frames are drawn on
            // the wallpaper.
            player?.setSurface(holder?.surface)
            // prepare() blocks until the source is ready and throws if the file cannot be opened.
            player?.prepare()
            player?.start()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) {
                player?.start()
            } else {
                player?.pause()
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
            // Releasing and clearing the field keeps the visibility callbacks from touching a dead
            // player.
            player?.release()
            player = null
        }
    }
}
