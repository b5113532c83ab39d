/*
 * Receives calls from JavaScript running in a WebView and forwards them to the shared tracker in
 * CoreState. Script exceptions are reported with their stack wrapped in a RuntimeException, and
 * info is reported as device context.
 */
package `in`.dortarix.trident.jseval

import android.webkit.JavascriptInterface
import `in`.dortarix.trident.core.CoreState
import org.json.JSONObject

class JsBridge {
    @JavascriptInterface
    fun trackException(label: String, name: String, message: String, stack: String) {
        CoreState.instance.tracker.trackException(
            "action",
            "user",
            label,
            "Exception in JS OTP Reader, name: $name, message: $message",
            RuntimeException(stack),
        )
    }

    @JavascriptInterface
    fun trackInfo(label: String, info: String) {
        // Info that parses as a JSON object is sent as is; other text, e.g. abc, is wrapped as
        // {"value":"abc"}.
        val jsonInfo =
            try {
                JSONObject(info)
            } catch (e: Exception) {
                JSONObject().apply { put("value", info) }
            }
        CoreState.instance.tracker.trackContext("device", "info", label, jsonInfo)
    }
}
