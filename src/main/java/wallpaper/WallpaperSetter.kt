/*
 * Each call starts a new plain Thread running the chosen downloader, so the download does not
 * block the caller. isImage and file must be non-null, because the !! operators throw before any
 * download starts.
 */
package wallpaper

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.model.Wallpaper
import app.wallpaper.HideLayoutCallback
import app.wallpaper.HideViewCallback
import app.wallpaper.ImageDownloader
import app.wallpaper.VideoDownloader

object WallpaperSetter {

    /**
     * Shows the loading layout and downloads the product's file off the main thread; an image is
     * then set as the wallpaper, a video is offered as the live wallpaper. The layout is hidden when
     * done.
     */
    fun setWallpaper(activity: AppCompatActivity, product: Wallpaper, loadingLayout: LinearLayout) {
        loadingLayout.visibility = View.VISIBLE
        val download = if (product.isImage!!) {
            ImageDownloader(activity, product.file!!, HideLayoutCallback(loadingLayout))
        } else {
            VideoDownloader(activity, product.file!!, HideViewCallback(loadingLayout))
        }
        Thread(download).start()
    }
}
