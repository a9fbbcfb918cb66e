/*
 * Builds the related-products screen from a server response on HTTP 200. It parses the main
 * product and its related items and stores both on the activity. It then fills a tag list and a
 * product list with new adapters, sets the title, and asks for one native ad at a random index in
 * the related list. RelatedTagClickHandler and RelatedProductClickHandler read the product and
 * list stored here. Non-200 responses leave the screen unchanged.
 */
package app.ads3

import com.quadelio.mylibrary.ad.MyApplication
import com.quadelio.mywallpaper.RelatedActivity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.adapters.ProductAdapter
import app.adapters.TagAdapter
import app.ads.NativeAdLoader
import app.json.JsonHelper
import app.model.Wallpaper
import org.json.JSONObject
import androidx.recyclerview.widget.RecyclerView
import kotlin.random.Random
import java.net.HttpURLConnection

class RelatedResponseHandler(
    private val activity: RelatedActivity
) : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        if (code == HttpURLConnection.HTTP_OK) {
            val dataObj = JSONObject(msg).getJSONObject("data")
            val title = dataObj.getString("title")
            val dataArray = dataObj.getJSONArray("data")
            // The product must be stored before the tag adapter is built, because the tags and
            // RelatedTagClickHandler both read activity.product.
            activity.product = Wallpaper.WallpaperParser.fromJson(dataObj.getJSONObject("product"))

            val relatedProductList = (0 until dataArray.length()).map { i ->
                JsonHelper.itemAt(dataArray, i)
            }

            // The items are copied into an ArrayList<Any?> so that a native ad can later sit in
            // the same list as the products.
            val adapterList = ArrayList<Any?>().apply {
                relatedProductList.toCollection(this)
            }
            activity.relatedProducts = adapterList

            val tagAdapter = TagAdapter().apply {
                tags = activity.product!!.tags
                onTagClick = RelatedTagClickHandler(activity)
            }
            // ROW with FLEX_START lays the tags out left to right, packed against the start edge.
            val flexLayoutManager = FlexboxLayoutManager(activity).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            (activity.binding.actionHandler.second as RecyclerView).setLayoutManager(flexLayoutManager)
            (activity.binding.actionHandler.second as RecyclerView).setAdapter(tagAdapter)

            // The adapter shares the relatedProducts list object, so an ad inserted into that list
            // shows up in this adapter.
            activity.adapter = ProductAdapter().apply {
                products = activity.relatedProducts
                onProductClick = RelatedProductClickHandler(activity)
            }

            (activity.binding.loader.second as RecyclerView).setAdapter(activity.adapter)
            activity.binding.title.setText(title)

            val items = activity.relatedProducts
            val itemCount = items.size
            val adAdapter = activity.adapter!!
            // For example, 12 related items give an index from 0 to 11; with no items the ad goes
            // to index 0.
            val adPosition = if (items.size > 0) 
                Random.nextInt(0, itemCount) 
            else 0

            val app = activity.application as MyApplication
            // The ad is requested only when a native loader id is set.
            if (app.adUnitIds!!.nativeLoader != null) {
                NativeAdLoader.loadNative(
                    activity,
                    AdInserter(items, adPosition, adAdapter)
                )
            }
        }
    }
}
