/*
 * Supplies the SIM state constant as a decimal string, or null without a manager.
 */
package `in`.dortarix.trident.core

import android.telephony.TelephonyManager

internal class SimStateLookup(
    private val manager: TelephonyManager?
) : () -> String? {
    override fun invoke(): String? = manager?.simState?.toString()
}
