/*
 * Supplies the SIM operator's display name, or null without a TelephonyManager.
 */
package `in`.dortarix.trident.core

import android.telephony.TelephonyManager

internal class SimOperatorNameLookup(
    private val manager: TelephonyManager?
) : () -> String? {
    override fun invoke(): String? = manager?.simOperatorName
}
