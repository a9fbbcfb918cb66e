/*
 * Turns the home-feed JSON into the home screen. It first fills the hot product banner, then adds
 * one section view under listHomeProduct for each entry of the sections array, in array order.
 * Each section's type picks the adapter and click listener: recommended and slide are horizontal
 * RecommendedAdapter rows, with and without rank, and list uses ProductAdapter and may request a
 * native ad. Unknown types and empty data arrays add nothing.
 */
package app.wallpaper.home

import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.NativeAdLoader
import app.adapters.ProductAdapter
import app.adapters.RecommendedAdapter
import app.model.Wallpaper
import app.ui.HomeSectionBinding
import app.util.JsonHelper
import com.bumptech.glide.Glide
import com.quadelio.mylibrary.ad.MyApplication
import kotlin.random.Random
import org.json.JSONObject
import java.net.HttpURLConnection

class HomeResponseHandler(private val fragment: HomeFragment) : (String, Int) -> Unit {
    override fun invoke(msg: String, status: Int) {
        // Any non-200 status leaves the screen unchanged, with no error shown; so does an answer
        // that arrives after the user has left the home page.
        if (status != HttpURLConnection.HTTP_OK || !fragment.isAdded) return
        val objResponse = JSONObject(msg)
        val objHotProduct = objResponse.getJSONObject("hot_product")
        // hot_product is required. Without it getJSONObject throws JSONException, and a null
        // parser result throws at !!, both before any section is built.
        val hotProduct = Wallpaper.WallpaperParser.fromJson(objHotProduct)!!
        val sections = objResponse.getJSONArray("sections")
        fragment.binding.apply {
            // An empty title is replaced by fixed fallback text, while a null title throws at !!.
            hotProductTitle.text = hotProduct.title!!.ifEmpty { "ดู" }
            val context = fragment.requireContext()
            Glide.with(context).load(hotProduct.file).centerCrop().dontAnimate().into(hotProductImage)

            hotProductView.setOnClickListener(HotProductClickListener(fragment,hotProduct))
        }

        for (index in 0 until sections.length()) {
            val objItemSection = sections.getJSONObject(index)
            val items = objItemSection.getJSONArray("data")
            val wallpapers = List(items.length()) { JsonHelper.getWallpaper(items, it) }
            val title = objItemSection.getString("title")
            // This check comes after parsing, so a section with an empty data array must still
            // have a title key but adds no view.
            if (items.length() <= 0) continue
            // The type value is compared by equality, so only these three strings add a section,
            // and a missing type key throws.
            when (objItemSection["type"]) {
                "recommended" -> {
                    val sectionBinding = HomeSectionBinding.inflate(fragment.layoutInflater)
                    fragment.binding.listHomeProduct.addView(sectionBinding.root)
                    sectionBinding.title.text = title
                    // The slide branch differs from this one only in showRank being false and in
                    // its click listener.
                    val adapter = RecommendedAdapter(showRank = true)
                    adapter.onRecommendedClick = RecommendedClickListener(fragment)
                    sectionBinding.list.adapter = adapter
                    sectionBinding.list.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    adapter.items = ArrayList(wallpapers)
                }

                "slide" -> {
                    val sectionBinding = HomeSectionBinding.inflate(fragment.layoutInflater)
                    fragment.binding.listHomeProduct.addView(sectionBinding.root)
                    sectionBinding.title.text = title
                    val adapter = RecommendedAdapter(showRank = false)
                    adapter.onRecommendedClick = SlideClickListener(fragment)
                    sectionBinding.list.adapter = adapter
                    sectionBinding.list.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    adapter.items = ArrayList(wallpapers)
                }

                "list" -> {
                    // The same list instance goes to both the adapter and HomeNativeAdHandler, so
                    // both refer to the same rows.
                    val products = ArrayList<Any?>(wallpapers)
                    val sectionBinding = HomeSectionBinding.inflate(fragment.layoutInflater)
                    fragment.binding.listHomeProduct.addView(sectionBinding.root)
                    sectionBinding.title.text = title
                    val adapter = ProductAdapter()
                    adapter.onProductClick = ProductClickListener(fragment)
                    sectionBinding.list.adapter = adapter
                    adapter.products = products
                    // Insert a native ad at a random position when a native ad unit is configured
                    val position = if (products.size <= 0) 0 else Random.nextInt(0, products.size)
                    // The cast throws ClassCastException if the application is not a
                    // MyApplication.
                    val application = fragment.requireActivity().application as MyApplication
                    val adUnitIds = application.adUnitIds
                    if (adUnitIds != null && adUnitIds.nativeLoader != null) {
                        NativeAdLoader.loadNative(fragment.requireActivity(), HomeNativeAdHandler(products, position, adapter))
                    }
                }
            }
        }
    }
}
