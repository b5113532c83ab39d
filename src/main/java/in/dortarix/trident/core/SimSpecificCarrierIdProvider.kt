/*
 * Gives the SIM's specific carrier id as decimal text, or null when the manager is null.
 */
package `in`.dortarix.trident.core

import android.telephony.TelephonyManager

internal class SimSpecificCarrierIdProvider(
    private val manager: TelephonyManager?
) : () -> String? {
    override fun invoke(): String? = manager?.simSpecificCarrierId?.toString()
}
