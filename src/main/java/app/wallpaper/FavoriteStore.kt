/*
 * Reads and removes favourite keys kept as a JSON array of strings in the app's private shared
 * preferences, under a key that HistoryStore also reads. Each call rereads the stored array, so
 * removeFavorite writes back the list it just read, minus the key.
 */
package app.wallpaper

import android.content.Context
import org.json.JSONArray

class FavoriteStore(@JvmField val context: Context) {

    fun getFavorites(): ArrayList<String> {

        val sp = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

        val dataRaw = sp.getString("Favorite_Wallpaper", "[]")!!
        val dataJson = JSONArray(dataRaw)

        val favorites = ArrayList<String>(dataJson.length())
        for (i in 0..<dataJson.length()) {
            favorites.add(dataJson.getString(i))
        }

        return ArrayList(favorites)
    }

    fun isFavorite(key: String): Boolean {
        return getFavorites().firstOrNull { it == key } != null
    }

    fun removeFavorite(key: String) {
        val sp = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val favorites = getFavorites()

        // Only the first equal entry is removed.
        favorites.remove(key)

        val editor = sp.edit()
        editor.putString("Favorite_Wallpaper", JSONArray(favorites).toString())
        editor.apply()
    }
}
