/*
 * Returns the SIM's country ISO code, or null when no manager exists.
 */
package `in`.dortarix.trident.core

import android.telephony.TelephonyManager

internal class SimCountryIsoProvider(
    private val manager: TelephonyManager?
) : () -> String? {
    override fun invoke(): String? = manager?.simCountryIso
}
