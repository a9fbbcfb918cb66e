/*
 * Opens the related-products screen when a category product is tapped, passing the product's
 * string form under the "product" extra.
 */
package app.ads3

import android.content.Intent
import com.quadelio.mywallpaper.CategoryActivity
import com.quadelio.mywallpaper.RelatedActivity
import app.model.Wallpaper

class CategoryProductClickHandler(
    private val activity: CategoryActivity
) : (Wallpaper) -> Unit {
    override fun invoke(product: Wallpaper) {
        val intent = Intent(activity, RelatedActivity::class.java)
        intent.putExtra("product", product.toString())
        activity.startActivity(intent)
    }
}
