/*
 * Sets up the main screen in onCreate and swaps pages in one content frame through showPage. The
 * home page is kept under the tag "home" and reused, while every other page is replaced on each
 * switch. Categories live in a companion list shared by every CategoriesPage.
 */
package com.quadelio.mywallpaper

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CategoryAdapter
import app.ads3.MainAdViewHandler
import app.ads3.MainCategoriesResponseHandler
import app.ads3.SentryScopeConfigurer
import app.model.Category
import app.network.ApiRequest
import app.startup.FloatButtonListener
import app.startup.MainActivity2
import app.ui.NavigationBinding
import app.wallpaper.home.HomeFragment
import com.midebex.wallpaper_mutelu.R
import com.quadelio.mylibrary.ad.MyApplication
import config.ApiConfig
import home.FavoritesPage
import home.HistoryPage
import io.sentry.Sentry

/**
 * The main screen: MainActivity2's start, then the bottom navigation between the pages in the
 * content frame, the float button's dialog and the banner.
 */
class MainActivity : MainActivity2() {

    lateinit var binding: NavigationBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.my_wallpaper_activity_main)
        // The views are passed in NavigationBinding's argument order: float button, container,
        // content frame, bottom navigation.
        binding = NavigationBinding(
            findViewById(R.id.float_button), findViewById(R.id.container),
            findViewById(R.id.content), findViewById(R.id.bottom_nav)
        )
        Sentry.configureScope(SentryScopeConfigurer(this))
        binding.floatButton.setOnClickListener(FloatButtonListener(this))
        binding.bottomNav.setOnItemSelectedListener { item ->
            showPage(item.itemId)
            // Returning true marks the tapped item as selected.
            true
        }
        // After recreation the fragment manager restores the pages, so home is shown here only on
        // a fresh start.
        if (bundle == null) {
            showPage(R.id.nav_home)
        }
        (application as MyApplication).adUnitIds?.bannerLoader?.let { bannerLoader ->
            bannerLoader.loadBanner(this, MainAdViewHandler(this))
        }
    }

    /**
     * The home page stays added, hidden under the other pages, so the answers it is waiting for
     * still find it attached; the other pages are made anew each time they are shown.
     */
    fun showPage(itemId: Int) {
        val page = when (itemId) {
            R.id.nav_categories -> CategoriesPage()
            R.id.nav_favorites -> FavoritesPage()
            R.id.nav_history -> HistoryPage()
            else -> null
        }
        val home = supportFragmentManager.findFragmentByTag("home") ?: HomeFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // Removes every page in the content frame except home, so at most one other page exists at
        // a time. Example: going home, then favourites, then history removes favourites, keeps
        // home hidden and adds history.
        supportFragmentManager.fragments.filter { it != home && it.id == R.id.content }.forEach { transaction.remove(it) }
        // Only the first call adds home; later calls find it by its tag.
        if (!home.isAdded) transaction.add(R.id.content, home, "home")
        // Any id not in the when, nav_home included, shows home.
        if (page == null) transaction.show(home) else transaction.hide(home).add(R.id.content, page)
        transaction.commit()
    }

    /**
     * The categories from the backend; a click opens CategoryActivity on one.
     */
    class CategoriesPage : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val categoryAdapter = CategoryAdapter()
            // The adapter gets the shared list itself, so filling categories and notifying the
            // adapter shows them. A recreated page shows the last loaded categories at once.
            categoryAdapter.data = categories
            // The position indexes categories directly, which holds because that list is the
            // adapter's own data.
            categoryAdapter.onCategoryClick = { position ->
                startActivity(Intent(requireContext(), CategoryActivity::class.java)
                    .putExtra("category_id", categories[position].id))
            }
            ApiRequest(requireContext()).apply {
                // This is plain concatenation onto ApiConfig.baseUrl, which stays empty until
                // start-up sets it.
                url = ApiConfig.baseUrl + "/api/wallpaper/v3/category"
                handler = { msg, code ->
                    MainCategoriesResponseHandler(msg, code)
                    categoryAdapter.notifyDataSetChanged()
                }
            }
            return RecyclerView(requireContext()).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = categoryAdapter
                addItemDecoration(CategoryAdapter.CategorySpacingDecoration())
            }
        }
    }

    companion object {
        @JvmField
        val categories = ArrayList<Category>()
    }
}
