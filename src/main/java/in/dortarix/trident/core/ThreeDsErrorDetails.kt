/*
 * Holds the fields of a 3-D Secure error message and turns them into a JSON object whose keys
 * follow the protocol's field names.
 */
package `in`.dortarix.trident.core

import org.json.JSONObject

data class ThreeDsErrorDetails(
    val threeDsServerTransId: String? = null,
    val acsTransID: String,
    val errorCode: String,
    val errorDescription: String,
    val errorDetail: String,
    val errorComponent: String = "C",
    val errorMessageType: String? = null,
    val messageType: String = "Erro",
    val messageVersion: String,
    val sdkTransID: String
) {
    /**
     * Overridden so the string form is the JSON message body rather than the data-class default
     * text.
     */
    override fun toString(): String {
        return JSONObject().also {
            // Keys use the wire spelling, such as threeDSServerTransID with an uppercase DS;
            // JSONObject.put with a null value removes the key, so a null ID is left out of the
            // output.
            it.put("threeDSServerTransID", this.threeDsServerTransId)
            it.put("acsTransID", this.acsTransID)
            it.put("errorCode", this.errorCode)
            it.put("errorComponent", this.errorComponent)
            it.put("errorDescription", this.errorDescription)
            it.put("errorDetail", this.errorDetail)
            // Left at its null default, errorMessageType is omitted from the JSON as well.
            it.put("errorMessageType", this.errorMessageType)
            it.put("messageType", this.messageType)
            it.put("messageVersion", this.messageVersion)
            it.put("sdkTransID", this.sdkTransID)
        }.toString()
    }
}
