/*
 * Forwards tagAt's array and index unchanged to app.util.JsonHelper.getTag and returns its result.
 */
package e0

import org.json.JSONArray

/**
 * app.util.JsonHelper under the name the wallpaper parser uses.
 */
object JsonHelper {
    fun tagAt(array: JSONArray, index: Int) = app.util.JsonHelper.getTag(array, index)
}
