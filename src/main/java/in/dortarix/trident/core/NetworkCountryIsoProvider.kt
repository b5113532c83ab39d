/*
 * Returns the current network's country ISO code, or null when no manager exists.
 */
package `in`.dortarix.trident.core

import android.telephony.TelephonyManager

internal class NetworkCountryIsoProvider(
    private val manager: TelephonyManager?
) : () -> String? {
    override fun invoke(): String? = manager?.networkCountryIso
}
