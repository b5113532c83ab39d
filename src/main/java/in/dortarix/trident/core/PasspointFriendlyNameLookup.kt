/*
 * Supplies the current Wi-Fi connection's Passpoint provider friendly name, returning null below
 * API 29, without a manager, or without connection info.
 */
package `in`.dortarix.trident.core

import android.net.wifi.WifiManager
import android.os.Build

internal class PasspointFriendlyNameLookup(
    private val manager: WifiManager?
) : () -> String? {
    override fun invoke(): String? {
        if (Build.VERSION.SDK_INT < 29) {
            return null
        }
        return manager?.connectionInfo?.passpointProviderFriendlyName
    }
}
