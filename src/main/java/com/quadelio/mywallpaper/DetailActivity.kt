/*
 * Shows one wallpaper passed in as a JSON string extra, either as a zoomable image or on a surface
 * for video, and offers set-as-wallpaper, description, report and share from the menu. onCreate
 * parses the extra into product, picks the visible views by product.isImage, and opens the
 * description dialog when there is text. Setting and sharing both run inside an interstitial ad's
 * onDismissed callback. On older Android versions they first request the storage permission with
 * code 100 for setting or 101 for sharing, and onRequestPermissionsResult maps each code back to
 * its action.
 */
package com.quadelio.mywallpaper

import app.ads.InterstitialAdManager
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.midebex.wallpaper_mutelu.R
import com.quadelio.mylibrary.ad.MyApplication
import app.ui2.ProductDialog
import app.ui2.ReportDialog
import app.ads3.DetailEditClickListener
import app.ads3.DetailSurfaceCallback
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.github.piasy.biv.view.ImageViewFactory
import app.model.Wallpaper
import app.network.DispatchRunnable
import org.json.JSONObject
import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator
import app.ui.DetailProvider
import wallpaper.WallpaperSetter

class DetailActivity : AppCompatActivity() {
    lateinit var binding: DetailProvider
    /**
     * Filled once in onCreate from the "product" extra; later methods dereference it with !!, so
     * they rely on onCreate having run.
     */
    var product : Wallpaper? = null
    /**
     * Nothing in this class assigns the player; onPause pauses it, and onDestroy releases it and
     * sets it back to null so a later call finds nothing to release.
     */
    var player: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BigImageViewer needs its image loader before the layout holding the big image view is
        // inflated, so this runs ahead of inflate.
        BigImageViewer.initialize(GlideImageLoader.with(applicationContext))
        binding = DetailProvider.inflate(layoutInflater)
        setContentView(binding.headerProvider)

        setSupportActionBar(binding.iconProvider)

        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            show()
        }


        // รับค่า product string
        val productStr = intent.getStringExtra("product")!!
        // The extra must be present and valid JSON; a missing extra fails the !! and malformed
        // text throws from the JSONObject constructor.
        product = Wallpaper.fromJson(JSONObject(productStr)) // เอาไว้แปลง JSON → Wallpaper


        // รับรู้ว่าเป็น ภาพ หรือ วีดีโอ
        val isImage = product?.isImage!!
        // Video shows the surface and registers a holder callback that receives this activity; an
        // image shows the big image view with a progress pie and loads product.file as a URI.
        if (!isImage)
        {
            binding.surfaceProvider.visibility = View.VISIBLE
            binding.mediaProvider.visibility = View.GONE
            binding.surfaceProvider.holder.addCallback(DetailSurfaceCallback(this))
        }
        else // หากเป็น ภาพ
        {
            binding.mediaProvider.visibility = View.VISIBLE
            binding.surfaceProvider.visibility = View.GONE
            // The footer is hidden for images, yet setAsWallpaper still passes it to
            // WallpaperSetter.
            binding.footerProvider.visibility = View.GONE

            binding.mediaProvider.apply {
                setProgressIndicator(ProgressPieIndicator())
                setImageViewFactory(ImageViewFactory())
                showImage(Uri.parse(product?.file))
            }

        }

        // description
        val description = product?.description!!
        // The dialog opens automatically only for a non-empty description; the menu item can still
        // be chosen later and then shows a toast for an empty one.
        if (description.length > 0) {
            ProductDialog(this, description).show()
        }

        binding.iconProvider.apply {
            setTitle(product?.title)
            setTitleTextColor(ContextCompat.getColor(this@DetailActivity, R.color.white))
        }


        // The edit click listener is attached only for images; for video the view is hidden
        // instead.
        if (product?.isImage!!)
        {
            binding.toolbarProvider.setOnClickListener(DetailEditClickListener(this))
        }
        else
        {
            binding.toolbarProvider.visibility = View.GONE
        }



    }



    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.detail, menu)
        return true
    }

    override fun onDestroy() {
        player?.let {
            it.release()
            player = null
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_set_as -> {
                // Android 11 or below needs the storage permission
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R)
                {
                    // Only API 30 and lower reach this check; when the permission is missing, the
                    // flow resumes in onRequestPermissionsResult with code 100.
                    if ( ContextCompat.checkSelfPermission(this@DetailActivity,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED )
                    {
                        ActivityCompat.requestPermissions(this,
                            arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            100)
                    }
                    else
                    {
                        setAsWallpaper()
                    }
                }
                else
                {
                    setAsWallpaper()
                }
            }
            R.id.menu_description -> {
                val description = product?.description!!
                if (description.length > 0) {
                    ProductDialog(this, description).show()
                }
                else
                {
                    Toast.makeText(this, getString(R.string.text_description_not_yet), Toast.LENGTH_SHORT).show()
                }
            }
            R.id.menu_report -> {
                ReportDialog(this, product).show()
            }
            R.id.menu_share -> {
                // From Android 10 (API 29) sharing needs no permission check; API 23 to 28 request
                // it with code 101, and below API 23 this item does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                {
                    shareImage()
                }
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    if ( ContextCompat.checkSelfPermission(this@DetailActivity,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED )
                    {
                        ActivityCompat.requestPermissions(this,
                            arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            101)
                    }
                    else
                    {
                        shareImage()
                    }
                }

            }
            android.R.id.home -> {
                finish()
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Check the request code matches the one we used to request the permission
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission is read again instead of from grantResults; a refusal for either code
        // shows a toast and closes the activity.
        if (requestCode == 100)
        {
            // Check for permission
            if (ContextCompat.checkSelfPermission(this@DetailActivity,  android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            {
                // Permission granted
                setAsWallpaper()
            }
            else
            {
                Toast.makeText(this,  "WRITE_EXTERNAL_STORAGE permission is required.", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        else if (requestCode == 101)
        {
            // Check for permission
            if (ContextCompat.checkSelfPermission(this@DetailActivity,  android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            {
                // Permission granted
                shareImage()
            }
            else
            {
                Toast.makeText(this,  "WRITE_EXTERNAL_STORAGE permission is required.", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }


    override fun onPause() {
        super.onPause()
        player?.pause()
    }


    fun setAsWallpaper() {
        val app = application as MyApplication
        // The wallpaper is set only after the interstitial is dismissed, and nothing happens when
        // the application has no ad unit ids or no interstitial manager. An IllegalStateException
        // from WallpaperSetter surfaces as a toast with its message.
        app.adUnitIds?.interstitialManager?.let { interstitialManager ->
            interstitialManager.show(this, object : InterstitialAdManager.InterstitialCallback {
                override fun onDismissed() {
                    try {
                        WallpaperSetter.setWallpaper(this@DetailActivity, product!!, binding.footerProvider)
                    } catch (e: IllegalStateException) {
                        Toast.makeText(this@DetailActivity, e.message, Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }

    fun shareImage() {
        val isImage = product?.isImage!!
        // Only images can be shared; a video shows a toast and returns before any ad is requested.
        if (!isImage) {
            Toast.makeText(this, "วิดีโอยังไม่สามารถแชร์ได้", Toast.LENGTH_SHORT).show()
            return
        }
        val app = application as MyApplication
        app.adUnitIds?.interstitialManager?.let { interstitialManager ->
            interstitialManager.show(this, object : InterstitialAdManager.InterstitialCallback {
                override fun onDismissed() {
                    try {
                        // After the ad is dismissed, the work is handed to a DispatchRunnable on a
                        // new thread together with the activity and the product's file.
                        Thread(DispatchRunnable(this@DetailActivity, 1, product?.file!!)).start()
                    } catch (e: IllegalStateException) {
                    }
                }
            })
        }
    }

}
