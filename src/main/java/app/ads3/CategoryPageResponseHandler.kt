/*
 * Handles one page of a category's product listing. On HTTP 200 it appends the page's products to
 * the activity's shared list, marks the end when the last page is reached, and requests one native
 * ad at a random slot within the new page. It also sets the title and may show the category
 * description once. CategoryNativeAdHandler later inserts the ad into that same list and adapter.
 * The loading flag is reset at the end whether or not the code was 200, unless a JSON lookup
 * throws first.
 */
package app.ads3

import com.quadelio.mylibrary.ad.MyApplication
import com.quadelio.mywallpaper.CategoryActivity
import app.ads.NativeAdLoader
import app.json.JsonHelper
import app.model.Category
import app.ui2.ProductDialog
import org.json.JSONObject
import kotlin.random.Random
import java.net.HttpURLConnection

class CategoryPageResponseHandler(
    private val activity: CategoryActivity
) : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        if (code == HttpURLConnection.HTTP_OK) {
            val responseObj = JSONObject(msg)
            val dataObj = responseObj.getJSONObject("data")
            val productsArray = dataObj.getJSONArray("data")
            val categoryObj = responseObj.getJSONObject("category")

            val category = Category.CategoryParser.fromJson(categoryObj)

            val metaObj = dataObj.getJSONObject("meta")
            // For example, current_page 3 and last_page 3 set endReached, so
            // CategoryPaginationListener stops asking for pages.
            if (metaObj.getInt("current_page") >= metaObj.getInt("last_page")) {
                activity.endReached = true
            }

            // position is the size before this page is appended, so the inserted range starts
            // right after the old last item.
            val position = activity.products.size
            val itemCount = productsArray.length()
            val newProducts = (0 until productsArray.length()).map { i ->
                JsonHelper.itemAt(productsArray, i)
            }
            activity.products.addAll(newProducts)
            activity.adapter?.products = activity.products
            activity.adapter?.notifyItemRangeInserted(position, itemCount)

            val items = activity.products
            // pageStart equals position here; 20 old items plus 10 new give listSize 30 and an ad
            // index drawn from 20 to 29, since the upper bound of nextInt is exclusive.
            val pageStart = items.size - newProducts.size
            val listSize = activity.products.size
            val adAdapter = activity.adapter!!
            // Native ad goes to a random position among the newly loaded items, or to the end of
            // the list when the page brought none
            val adPosition = if (listSize > pageStart) 
                Random.nextInt(pageStart, listSize) 
            else pageStart

            val app = activity.application as MyApplication
            // The ad is requested only when the application has ad unit ids with a native loader
            // set.
            if (app.adUnitIds != null && app.adUnitIds!!.nativeLoader != null) {
                NativeAdLoader.loadNative(
                    activity,
                    CategoryNativeAdHandler(items, adPosition, adAdapter)
                )
            }

            activity.actionBar?.setTitle(category?.title)

            // refreshing acts as a show-once flag: the first page with a non-empty description
            // sets it and opens the dialog, and later pages skip it.
            if (category?.description!!.isNotEmpty() && !activity.refreshing) {
                activity.refreshing = true
                ProductDialog(activity, category!!.description!!).show()
            }

            // Only a 200 response advances the page counter.
            activity.page++
        }
        activity.loading = false
    }
}
