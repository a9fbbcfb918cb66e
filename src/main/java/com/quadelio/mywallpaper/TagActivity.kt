/*
 * onCreate reads the tag, sets up the grid and its scroll listener, then loads page 1.
 * loadProducts builds the request for the current page and marks loading.
 */
package com.quadelio.mywallpaper

import app.adapters.ProductAdapter
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.quadelio.mylibrary.ad.MyApplication
import config.ApiConfig
import app.ads3.TagAdViewHandler
import app.ads3.TagPaginationListener
import app.ads3.TagProductClickHandler
import app.ads3.TagResponseHandler
import app.network.ApiRequest
import app.ui.SecondaryLayoutBinding

/**
 * The paged grid of one tag's wallpapers (extra "tag_id"), the tag counterpart of CategoryActivity.
 */
class TagActivity : AppCompatActivity() {

    lateinit var binding: SecondaryLayoutBinding
    var adapter: ProductAdapter? = null
    internal lateinit var tagId: String
    internal var titleBar: ActionBar? = null

    var page: Int = 1
    internal var loading: Boolean = false
    internal var endReached: Boolean = false
    var products: ArrayList<Any?> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SecondaryLayoutBinding.inflate(layoutInflater)
        setContentView(binding.coordinator)

        // The extra is required; without it this line throws.
        tagId = intent?.extras?.getString("tag_id")!!

        setSupportActionBar(binding.toolbar)
        titleBar = supportActionBar
        titleBar?.setDisplayHomeAsUpEnabled(true)
        titleBar?.show()

        adapter = ProductAdapter().apply {
            onProductClick = TagProductClickHandler(this@TagActivity)
        }
        // The layout must give the recycler view a GridLayoutManager, or this cast throws.
        val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(TagPaginationListener(this, layoutManager))

        // Passing refresh as true resets paging, so the first request is always page 1.
        loadProducts(true, tagId)

        val app = application as MyApplication
        // With no ad config or no banner loader, no banner is loaded.
        app.adUnitIds?.bannerLoader?.let { bannerLoader ->
            bannerLoader.loadBanner(this, TagAdViewHandler(this))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Every item is consumed, but only Up closes the screen.
            android.R.id.home -> finish()
        }
        return true
    }

    internal fun loadProducts(refresh: Boolean, id: String) {
        // A refresh clears endReached and restarts at page 1; otherwise the current page is used
        // as it is.
        if (refresh) {
            endReached = false
            page = 1
        }
        loading = true
        ApiRequest(this).apply {
            // Example: tag "abc" on page 3 gives baseUrl +
            // "/api/wallpaper/v3/tag/abc/product?page=3".
            url = ApiConfig.baseUrl + "/api/wallpaper/v3/tag/" + id + "/product?page=" + page
            handler = TagResponseHandler(this@TagActivity)
        }
    }
}
