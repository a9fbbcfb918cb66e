package app.wallpaper

import android.content.Context
import org.json.JSONArray

class HistoryStore(private val context: Context) {

    fun getHistory(): ArrayList<String> {

        val sp = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

        // Uses the same preferences file as FavoriteStore; a missing key reads as an empty array,
        // giving an empty list.
        val dataRaw = sp.getString("History_Wallpaper", "[]")!!
        val dataJson = JSONArray(dataRaw)

        val history = ArrayList<String>(dataJson.length())
        for (i in 0..<dataJson.length()) {
            history.add(dataJson.getString(i))
        }

        return ArrayList(history)
    }
}
