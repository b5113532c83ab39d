/*
 * Gives webview JavaScript a check for whether the fingerprint library is present, and a call that
 * initializes it and sends the generated fingerprint to a named webview callback.
 */
package `in`.dortarix.hypersimpl

import android.webkit.JavascriptInterface

import com.simpl.android.fingerprint.SimplFingerprint

import `in`.dortarix.hyper.bridge.HyperBridge
import `in`.dortarix.hyper.core.BridgeComponents

class SimplBridge(bridgeComponents: BridgeComponents) :
    HyperBridge(bridgeComponents) {

    @JavascriptInterface
    fun doesSimplExist(): Boolean {
        return try {
            // Loading the class throws NoClassDefFoundError when the library is absent; that is an
            // Error, so the second catch is needed.
            SimplFingerprint::class.java
            true
        } catch (e: Exception) {
            false
        } catch (e: NoClassDefFoundError) {
            false
        }
    }

    @JavascriptInterface
    fun getSimplFingerPrint(
        projectId: String?,
        merchantId: String?,
        payload: String?,
        callback: String?
    ) {
        // Null ids are passed as empty strings.
        SimplFingerprint.init(
            bridgeComponents.context,
            projectId ?: "",
            merchantId ?: ""
        )

        SimplFingerprint.getInstance()
            .generateFingerprint {
                bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(callback, it)

            }
    }
}
