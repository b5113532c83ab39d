/*
 * Supplies the current Wi-Fi connection's network ID as a string, or null when the manager or
 * connection info is missing.
 */
package `in`.dortarix.trident.core

import android.net.wifi.WifiManager

internal class WifiNetworkIdLookup(
    private val manager: WifiManager?
) : () -> String? {
    override fun invoke(): String? {
        return manager?.connectionInfo?.networkId?.toString()
    }
}
