/*
 * Immutable error record with four required strings and two optional ones, built directly or
 * parsed from JSON by fromJson, which uses the caller's version only when the JSON has no
 * messageVersion.
 */
package `in`.dortarix.trident.data

import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject

@Keep
data class ErrorMessage(
    val errorCode: String,
    val errorComponent: String,
    val errorDescription: String,
    val errorDetails: String? = null,
    val errorMessageType: String? = null,
    val messageVersionNumber: String,
) {
    companion object {
        @Throws(JSONException::class)
        fun fromJson(string: String, messageVersion: String): ErrorMessage {

            // Throws JSONException on malformed input or when any getString key is absent;
            // errorDetail and errorMessageType are optional.
            val json = JSONObject(string)

            // For example, JSON holding only errorCode, errorComponent and errorDescription, with
            // version "2", yields both optionals null and messageVersionNumber "2".
            return ErrorMessage(
                errorCode = json.getString("errorCode"),
                errorComponent = json.getString("errorComponent"),
                errorDescription = json.getString("errorDescription"),
                errorDetails = json.optString("errorDetail", null),
                errorMessageType = json.optString("errorMessageType", null),
                messageVersionNumber = json.optString("messageVersion", messageVersion),
            )
        }
    }
}
