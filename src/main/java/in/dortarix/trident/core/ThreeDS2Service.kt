/*
 * Declares the public 3-D Secure service contract. It covers initialising with a context, config,
 * locale and UI customization, creating transactions delivered through a callback, reading the SDK
 * version and warnings, and cleaning up. The companion maps card network names to directory server
 * ids through DsKeyStore and builds the TridentThreeDS2Service implementation.
 */
package `in`.dortarix.trident.core

import android.content.Context
import android.content.pm.PackageManager

import androidx.annotation.Keep

import `in`.dortarix.trident.customization.UiCustomization
import `in`.dortarix.trident.data.Warning
import `in`.dortarix.trident.exception.InvalidInputException
import `in`.dortarix.trident.security.DsKeyStore

import org.json.JSONException

@Keep
interface ThreeDS2Service {
    @Throws(JSONException::class)
    fun createTransaction(directoryServerID: String, messageVersion : String?,transactionCallback: (Transaction) -> Unit)
    @get:Throws(JSONException::class)
    val sDKVersion: String
    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    fun initialise(
        context: Context,
        configParameters: ConfigParameters,
        locale: String?,
        uiCustomization: UiCustomization
    )
    @Throws(JSONException::class)
    fun cleanup(context: Context)
    @get:Throws(JSONException::class)
    val warnings: List<Warning>

    @Keep
    companion object {
        // Case-insensitive, so "visa" and "Visa" both map to CardNetwork.VISA. Any other name
        // throws InvalidInputException.
        fun getDirectoryServerId(cardNetwork: String): String {
            return when(cardNetwork.uppercase()) {
                "MASTERCARD" -> getDirectoryServerId(CardNetwork.MASTERCARD)
                "VISA" -> getDirectoryServerId(CardNetwork.VISA)
                else -> throw InvalidInputException("Invalid card network")
            }
        }

        fun getDirectoryServerId(cardNetwork: CardNetwork): String {
            return DsKeyStore.getDsId(cardNetwork)
        }

        // Returns a new instance on each call.
        fun createNewInstance(sdkHelper: SdkHelper): ThreeDS2Service {
            return TridentThreeDS2Service(sdkHelper)
        }
    }
}
