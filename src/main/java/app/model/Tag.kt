/*
 * Holds a tag's id and title; toString renders them as JSON text.
 */
package app.model

import org.json.JSONObject

class Tag {

    var id: String? = null
    var title: String? = null

    override fun toString(): String {
        val data = JSONObject()
        data.put("id", id)
        data.put("title", title)

        return data.toString()
    }
}
