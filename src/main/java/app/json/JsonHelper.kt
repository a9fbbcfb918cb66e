/*
 * Forwards the array and index unchanged to app.util.JsonHelper.getWallpaper.
 */
package app.json

import org.json.JSONArray

/**
 * app.util.JsonHelper under the name the list handlers use.
 */
object JsonHelper {
    fun itemAt(array: JSONArray, index: Int) = app.util.JsonHelper.getWallpaper(array, index)
}
