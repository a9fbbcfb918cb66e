package app.ads3

import org.json.JSONObject

object HowToResponseHandler : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        if (code == 200) {
            val obj = JSONObject(msg)
            // A missing howto key is logged and ignored. The value is never stored.
            try {
                obj.getString("howto")
            } catch (e: Exception) {
                println("error: ${e.message}")
                e.printStackTrace()
            }
        }
    }
}
