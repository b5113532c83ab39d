/*
 * Converts the SIM's specific carrier id name to a String; a null manager or name gives null.
 */
package `in`.dortarix.trident.core

import android.telephony.TelephonyManager

internal class SimSpecificCarrierIdNameProvider(
    private val manager: TelephonyManager?
) : () -> String? {
    override fun invoke(): String? = manager?.simSpecificCarrierIdName?.toString()
}
