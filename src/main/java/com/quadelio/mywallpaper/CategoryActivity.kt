/*
 * Shows a grid of products for one category whose id arrives in the launching intent, fetching
 * them page by page from the wallpaper API. onCreate wires the toolbar, the ProductAdapter, a
 * pagination scroll listener and an optional banner, then requests page one through loadProducts.
 * The paging state (page, loading, endReached, refreshing, products) lives on the activity with
 * non-private visibility, and each handler and listener receives the activity itself.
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
import app.ads3.CategoryAdViewHandler
import app.ads3.CategoryPageResponseHandler
import app.ads3.CategoryPaginationListener
import app.ads3.CategoryProductClickHandler
import app.network.ApiRequest
import app.ui.MainLayoutBinding

class CategoryActivity : AppCompatActivity() {

    lateinit var binding : MainLayoutBinding
    var adapter: ProductAdapter? = null
    internal lateinit var categoryId: String
    internal var actionBar: ActionBar? = null
    lateinit var layoutManager: GridLayoutManager

    var page : Int = 1
    internal var loading : Boolean = false
    internal var endReached :Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainLayoutBinding.inflate(layoutInflater)
        setContentView(binding.coordinator)

        // The "category_id" extra is required; without it the non-null assertion throws before any
        // view is wired.
        categoryId = intent?.extras?.getString("category_id")!!

        setSupportActionBar(binding.toolbar)

        actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.show()

        adapter = ProductAdapter().apply {
            onProductClick = CategoryProductClickHandler(this@CategoryActivity)
        }

        // The cast assumes the layout already gives the RecyclerView a GridLayoutManager; any
        // other manager throws ClassCastException here.
        layoutManager = binding.recyclerView.layoutManager as GridLayoutManager

        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(
            CategoryPaginationListener(this, layoutManager)
        )

        loadProducts(true, categoryId)

        val app = application as MyApplication
        // No banner is loaded when the application has no ad unit ids or no banner loader.
        app.adUnitIds?.bannerLoader?.let { bannerLoader ->
            bannerLoader.loadBanner(this, CategoryAdViewHandler(this))
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean{
        when(item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return true
    }

    companion object {
        internal const val INITIAL_VALUE = 0
    }

    var products: ArrayList<Any?> = ArrayList()
    internal var refreshing = false

    internal fun loadProducts(refresh: Boolean , id : String) {

        // A refresh starts over, with page back at 1 and endReached cleared; a non-refresh call
        // reuses whatever page currently holds.
        if (refresh) {
            endReached = false
            page = 1
        }

        loading = true
        ApiRequest(this).apply {
            // For page 2 and id "abc" the path ends in
            // "/api/wallpaper/v3/category/abc/product?page=2".
            url =
                ApiConfig.baseUrl + "/api/wallpaper/v3/category/" + id + "/product?page=" + page
            handler = CategoryPageResponseHandler(this@CategoryActivity)
        }
    }




}
