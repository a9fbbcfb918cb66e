/*
 * onCreate parses the wallpaper and records it. It fills the views for the wallpaper's kind, wires
 * the actions, and asks for related items and an ad. saveWallpaper also runs once permission
 * request 100 is granted, and mediaPlayer is released only in onDestroy.
 */
package com.quadelio.mywallpaper

import android.content.ContentValues
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.adapters.ProductAdapter
import app.ads.NativeAdLoader
import app.ads3.NativeAdBinder
import app.ads3.PlayerSurfaceCallback
import app.ads3.RelatedFavoriteClickListener
import app.ads3.RelatedPermissionClickListener
import app.ads3.RelatedResponseHandler
import app.model.Wallpaper
import app.network.ApiRequest
import app.ui.DetailBinding
import app.wallpaper.FavoriteStore
import app.wallpaper.HistoryStore
import auth.ActionClickListener
import com.bumptech.glide.Glide
import com.midebex.wallpaper_mutelu.R
import com.quadelio.mylibrary.ad.MyApplication
import config.ApiConfig
import org.json.JSONObject
import java.io.IOException
import java.net.URL

/**
 * One wallpaper (extra "product", its JSON): the image or the looping video, its tags, the related
 * wallpapers, the favourite toggle, save, the detail screen and a native ad. Opening it records
 * the wallpaper in the history.
 */
class RelatedActivity : AppCompatActivity() {
    lateinit var binding: DetailBinding
    @JvmField var product: Wallpaper? = null
    /**
     * Typed Any?, so the list can hold entries other than wallpapers.
     */
    var relatedProducts: ArrayList<Any?> = ArrayList()
    var adapter: ProductAdapter? = null
    @JvmField var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }

        // Both !! operators make a missing extra or an unparsable wallpaper throw, so the screen
        // cannot open without a valid product.
        val wallpaper = Wallpaper.fromJson(JSONObject(intent.getStringExtra("product")!!))!!
        product = wallpaper
        // This runs on every onCreate, recreation included.
        HistoryStore(this).addHistory(wallpaper)
        binding.title.text = wallpaper.title
        // isImage must be set, because null throws here. Images hide the video view and header;
        // videos hide the image view and wait for the surface.
        if (wallpaper.isImage!!) {
            binding.videoView.visibility = View.GONE
            binding.header.visibility = View.GONE
            Glide.with(this).load(wallpaper.file).into(binding.arrow)
        } else {
            binding.arrow.visibility = View.GONE
            binding.videoView.holder.addCallback(PlayerSurfaceCallback(this))
        }

        val favoriteStore = FavoriteStore(this)
        // The favourite state is read once here; the icon shows red for a favourite and white
        // otherwise.
        val color = if (favoriteStore.isFavorite(wallpaper.id!!)) R.color.red else R.color.white
        binding.icon.setColorFilter(ContextCompat.getColor(this, color))
        binding.icon.setOnClickListener(RelatedFavoriteClickListener(favoriteStore, wallpaper.id!!, this))
        binding.subtitle.setOnClickListener(RelatedPermissionClickListener(this))
        binding.caption.setOnClickListener(ActionClickListener(1, this))

        ApiRequest(this).apply {
            // Example: id 42 gives baseUrl + "/api/wallpaper/v3/product/42/related".
            url = ApiConfig.baseUrl + "/api/wallpaper/v3/product/" + wallpaper.id + "/related"
            handler = RelatedResponseHandler(this@RelatedActivity)
        }
        // The native ad is requested only when a native loader is configured.
        if ((application as MyApplication).adUnitIds?.nativeLoader != null) {
            NativeAdLoader.loadNative(this, NativeAdBinder(this))
        }
    }

    /**
     * Downloads the wallpaper's file into the shared pictures (image) or movies (video) collection.
     */
    fun saveWallpaper() {
        // A null product, before onCreate has set it, saves nothing.
        val wallpaper = product ?: return
        val image = wallpaper.isImage!!
        // Network and disk work must stay off the main thread, so the toast goes back to it
        // through runOnUiThread.
        Thread {
            val message = try {
                val values = ContentValues()
                // Example: id 7 gives "wallpaper_7.jpg" for an image and "wallpaper_7.mp4" for a
                // video.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "wallpaper_" + wallpaper.id + if (image) ".jpg" else ".mp4")
                values.put(MediaStore.MediaColumns.MIME_TYPE, if (image) "image/jpeg" else "video/mp4")
                val collection = if (image) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                // A null insert becomes an IOException, so it ends in the failure toast just like
                // a failed download.
                val uri = contentResolver.insert(collection, values) ?: throw IOException("no media store")
                URL(wallpaper.file).openStream().use { input ->
                    contentResolver.openOutputStream(uri)!!.use { input.copyTo(it) }
                }
                // The try yields a string resource id, which makeText accepts directly.
                R.string.my_wallpaper_saved
            } catch (e: IOException) {
                R.string.my_wallpaper_save_failed
            }
            runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
        }.start()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is empty when the request was interrupted, and code 100 must match the code
        // the request was made with.
        if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveWallpaper()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        // This consumes every menu item, not just Up.
        return true
    }

    override fun onDestroy() {
        // The player is released before super and then nulled, so later code sees no stale player.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}
