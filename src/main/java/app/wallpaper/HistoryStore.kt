package app.wallpaper

import android.content.Context
import app.model.Wallpaper
import org.json.JSONArray
import org.json.JSONObject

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

    /**
     * Records an opened wallpaper as its JSON text, so the pages can show it without asking the
     * backend: newest first, one entry per id, at most 50.
     */
    fun addHistory(product: Wallpaper) {
        val history = getHistory()
        history.removeAll { JSONObject(it).getString("id") == product.id }
        while (history.size >= 50) {
            history.removeAt(history.size - 1)
        }
        history.add(0, product.toString())
        save(history)
        // Each wallpaper still in the history or the favourites keeps its JSON by id, so the
        // favourites page shows a favourite that the history has dropped.
        val keep = history.map { JSONObject(it).getString("id") } + FavoriteStore(context).getFavorites()
        val known = getKnown().put(product.id, JSONObject(product.toString()))
        known.keys().asSequence().toList().filter { it !in keep }.forEach { known.remove(it) }
        prefs().edit().putString("Known_Wallpaper", known.toString()).apply()
    }

    // The JSON of each wallpaper opened that is still in the history or the favourites, by id.
    fun getKnown(): JSONObject = JSONObject(prefs().getString("Known_Wallpaper", "{}")!!)

    fun removeHistory(id: String) {
        val history = getHistory()
        history.removeAll { JSONObject(it).getString("id") == id }
        save(history)
    }

    // The wallpapers the history holds, newest first.
    fun getWallpapers(): List<Wallpaper> = getHistory().mapNotNull { Wallpaper.fromJson(JSONObject(it)) }

    private fun prefs() = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    private fun save(history: ArrayList<String>) {
        prefs().edit().putString("History_Wallpaper", JSONArray(history).toString()).apply()
    }
}
