/*
 * On HTTP 200, replaces the main screen's shared category list with the categories parsed from the
 * response's "data" array.
 */
package app.ads3

import com.quadelio.mywallpaper.MainActivity
import app.model.Category
import org.json.JSONObject
import java.net.HttpURLConnection

object MainCategoriesResponseHandler : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        if (code == HttpURLConnection.HTTP_OK) {
            // The list is cleared only after the status check, so a non-200 response keeps the
            // previous categories.
            MainActivity.categories.clear()
            val dataArray = JSONObject(msg).getJSONArray("data")
            for (i in 0 until dataArray.length()) {
                val categoryObj = dataArray.getJSONObject(i)
                val category = Category.CategoryParser.fromJson(categoryObj)
                // Entries for which the parser returns null are skipped.
                if (category != null) {
                    MainActivity.categories.add(category)
                }
            }
        }
    }
}
