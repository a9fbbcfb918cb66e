/*
 * Holds one wallpaper's fields, reads it from a JSON object with snake-case keys, writes it back
 * as JSON text in toString, and formats its view count for display. The companion's fromJson
 * forwards to the nested parser. The parser needs all six core fields, reads view_count and tags
 * only when present, and returns null when anything throws. When every field is set, the JSON from
 * toString can be read back by the parser, but the tags are not written.
 */
package app.model

import e0.JsonHelper
import org.json.JSONObject
import java.text.DecimalFormat
import kotlin.math.pow

typealias Product = Wallpaper

class Wallpaper {

    @JvmField var id: String? = null
    var categoryId: String? = null
    var title: String? = null
    var description: String? = null
    @JvmField var file: String? = null
    var isImage: Boolean? = null
    // Optional
    var viewCount: Int = 0
    var tags: ArrayList<Tag> = ArrayList()

    fun formatViewCount(): String {

        val suffixes = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
        val PER_DIGIT_THSD_GRP = 3

        val views = this.viewCount
        // log10 gives the digit count minus one: 1234 gives 3, so group is 1. A count of 0 gives
        // negative infinity, which becomes Int.MIN_VALUE and takes the plain branch.
        val exponent = Math.floor(Math.log10(views.toDouble())).toInt()
        val group = exponent / PER_DIGIT_THSD_GRP

        if (exponent < PER_DIGIT_THSD_GRP || group >= suffixes.size) {
            val format = DecimalFormat("#,##0")
            return format.format(views.toLong())
        }

        val format = DecimalFormat("#0.0")
        // The count is scaled down by 1000 per group and keeps one decimal: 1234 reads 1.2k, and
        // 12345678 (group 2) reads 12.3M.
        return (format.format(views / 10.0.pow((PER_DIGIT_THSD_GRP * group).toDouble())) + suffixes[group])
    }

    override fun toString(): String {
        val data = JSONObject()
        data.put("id", id)
        data.put("category_id", categoryId)
        data.put("title", title)
        data.put("description", description)
        data.put("file", file)
        data.put("view_count", viewCount)
        data.put("is_image", if (isImage!!) 1 else 0)

        return data.toString()
    }

    companion object {
        fun fromJson(json: JSONObject): Wallpaper? = WallpaperParser.fromJson(json)
    }

    object WallpaperParser {

        fun fromJson(json: JSONObject): Wallpaper? {
            return try {
                val instance = Wallpaper()
                instance.id = json.getString("id")
                instance.categoryId = json.getString("category_id")
                instance.title = json.getString("title")
                instance.description = json.getString("description")
                instance.file = json.getString("file")
                // is_image is an int flag, and only 1 counts as an image.
                instance.isImage = json.getInt("is_image") == 1

                if (json.has("view_count")) {
                    instance.viewCount = json.getInt("view_count")
                }

                if (json.has("tags")) {
                    val tagsRaw = json.getJSONArray("tags")
                    val length = tagsRaw.length()
                    val tags = ArrayList<Tag>(length)
                    for (i in 0..<length) {
                        tags.add(JsonHelper.tagAt(tagsRaw, i))
                    }
                    instance.tags = ArrayList(tags)
                }

                instance
            } catch (e: Exception) {
                println("error: " + e.message)
                e.printStackTrace()
                null
            }
        }
    }

}
