/*
 * Turns one JSONArray element into a Wallpaper or a Tag; getJSONObject throws when the index is
 * out of range.
 */
package app.util

import app.model.Tag
import app.model.Wallpaper
import org.json.JSONArray

/**
 * Reads one entry of a JSON array as a model. A wallpaper that does not parse reads as null.
 */
object JsonHelper {

    fun getWallpaper(array: JSONArray, index: Int): Wallpaper? =
        Wallpaper.WallpaperParser.fromJson(array.getJSONObject(index))

    fun getTag(array: JSONArray, index: Int): Tag {
        val json = array.getJSONObject(index)
        return Tag().apply {
            // getString throws JSONException when "id" or "title" is absent, so a half-filled Tag
            // is never returned.
            id = json.getString("id")
            title = json.getString("title")
        }
    }
}
