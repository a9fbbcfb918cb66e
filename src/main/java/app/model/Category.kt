/*
 * Holds a category's id, slug, title and description, writes them as JSON text in toString, and
 * builds one from a JSON object through the nested parser, which returns null instead of throwing
 * when any of the four keys is missing.
 */
package app.model

import org.json.JSONObject

class Category {

    var id: String? = null
    var slug: String? = null
    var title: String? = null
    var description: String? = null

    override fun toString(): String {
        // A null field is left out of the output, because put with a null value removes the key.
        val data = JSONObject()
        data.put("id", id)
        data.put("slug", slug)
        data.put("title", title)
        data.put("description", description)

        return data.toString()
    }

    object CategoryParser {

        fun fromJson(json: JSONObject): Category? {
            return try {
                val instance = Category()
                instance.id = json.getString("id")
                instance.title = json.getString("title")
                instance.slug = json.getString("slug")
                instance.description = json.getString("description")
                instance
            } catch (e: Exception) {
                println("error: " + e.message)
                e.printStackTrace()
                null
            }
        }
    }
}
