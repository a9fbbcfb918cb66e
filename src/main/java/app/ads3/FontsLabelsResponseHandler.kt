/*
 * Fills the photo editor's shared font and label lists from a server response on HTTP 200.
 */
package app.ads3

import com.quadelio.mywallpaper.photoeditor.label_bottom_sheet.LabelBottomSheet
import com.quadelio.mywallpaper.photoeditor.text_bottom_sheet.TextBottomSheet
import org.json.JSONObject
import java.net.HttpURLConnection

object FontsLabelsResponseHandler : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        if (code == HttpURLConnection.HTTP_OK) {
            val responseObj = JSONObject(msg)
            // "Default" goes in ahead of the server's fonts; nothing here clears fonts, so a
            // second call appends everything again.
            TextBottomSheet.fonts.put("Default")
            val fontsArray = responseObj.getJSONArray("fonts")
            for (j in 0 until fontsArray.length()) {
                TextBottomSheet.fonts.put(fontsArray.getJSONObject(j))
            }
            // Labels are replaced as a whole, unlike fonts.
            LabelBottomSheet.labels = responseObj.getJSONArray("labels")
        }
    }
}
