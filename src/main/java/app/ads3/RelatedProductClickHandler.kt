/*
 * Opens a new related-products screen for the tapped product and finishes the current one, so
 * related screens replace each other on the back stack instead of piling up.
 */
package app.ads3

import android.content.Intent
import com.quadelio.mywallpaper.RelatedActivity
import app.model.Wallpaper

class RelatedProductClickHandler(
    private val activity: RelatedActivity
) : (Wallpaper) -> Unit {
    override fun invoke(product: Wallpaper) {
        val intent = Intent(activity, RelatedActivity::class.java)
        intent.putExtra("product", product.toString())
        activity.startActivity(intent)
        activity.finish()
    }
}
