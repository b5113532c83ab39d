/*
 * 6 GHz Wi-Fi band support as "true" or "false"; null without a Wi-Fi manager.
 */
package `in`.dortarix.trident.core

import android.net.wifi.WifiManager

internal class WifiSixGhzSupportProvider(
    private val manager: WifiManager?
) : () -> String? {
    override fun invoke(): String? = manager?.is6GHzBandSupported?.toString()
}
