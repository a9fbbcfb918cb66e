/*
 * toString writes the same four keys that fromJson reads, so parsing an alert's text gives back an
 * equal set of values.
 */
package app.model

import org.json.JSONObject

/**
 * The start-up alert from the validate answer: its text, whether it blocks the app, the version it
 * belongs to and how many seconds pass before it shows again.
 */
class SplashAlert {

    /**
     * Defaults of empty text, false and zero remain only on an instance built directly; fromJson
     * always sets all four.
     */
    @JvmField var message: String = ""
    @JvmField var blocking: Boolean = false
    @JvmField var version: String = ""
    @JvmField var intervalSeconds: Long = 0

    override fun toString(): String {
        val data = JSONObject()
        data.put("message", message)
        data.put("blocking", blocking)
        data.put("version", version)
        data.put("interval_seconds", intervalSeconds)

        return data.toString()
    }

    companion object {

        /**
         * All four keys are required; a missing one (an empty alert {}) is printed and makes the
         * result null.
         */
        fun fromJson(json: String): SplashAlert? {
            // Malformed JSON and a missing or wrongly typed key land in the same catch. For
            // example, {"message":"m","blocking":true,"version":"1","interval_seconds":60} parses,
            // while dropping "version" gives null.
            return try {
                val alertJson = JSONObject(json)
                val instance = SplashAlert()
                instance.message = alertJson.getString("message")
                instance.blocking = alertJson.getBoolean("blocking")
                instance.version = alertJson.getString("version")
                instance.intervalSeconds = alertJson.getLong("interval_seconds")
                instance
            } catch (e: Exception) {
                println("error: " + e.message)
                null
            }
        }
    }
}
