/*
 * A Kotlin function type that adapters call with the clicked wallpaper. It starts RelatedActivity,
 * which parses the "product" extra as a JSONObject, so toString must give JSON text.
 */
package app.wallpaper.home

import android.content.Intent
import app.model.Wallpaper
import com.quadelio.mywallpaper.RelatedActivity

/**
 * Opens the related screen of a wallpaper clicked in a home "list" section.
 */
class ProductClickListener(private val fragment: HomeFragment) : (Wallpaper) -> Unit {
    override fun invoke(product: Wallpaper) {
        val intent = Intent(fragment.requireContext(), RelatedActivity::class.java)
        // The product travels as its string form under the key "product".
        intent.putExtra("product", product.toString())
        fragment.startActivity(intent)
    }
}
