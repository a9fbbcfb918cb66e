/*
 * On HTTP 200, parses the body and reads its "howto" string, printing the message and stack trace
 * when that lookup fails.
 */
package app.ads3

import org.json.JSONObject
import java.net.HttpURLConnection

object HowToResponseHandler : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        if (code == HttpURLConnection.HTTP_OK) {
            val responseObj = JSONObject(msg)
            try {
                responseObj.getString("howto")
            } catch (e: Exception) {
                println("error: ${e.message}")
                e.printStackTrace()
            }
        }
    }
}
