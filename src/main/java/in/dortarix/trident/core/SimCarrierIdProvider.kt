/*
 * Gives the SIM carrier id as decimal text, or null when no manager exists.
 */
package `in`.dortarix.trident.core

import android.telephony.TelephonyManager

internal class SimCarrierIdProvider(
    private val manager: TelephonyManager?
) : () -> String? {
    override fun invoke(): String? = manager?.simCarrierId?.toString()
}
