/*
 * Gives "true" or "false" for whether an ICC card is present, null without a manager.
 */
package `in`.dortarix.trident.core

import android.telephony.TelephonyManager

internal class IccCardLookup(
    private val manager: TelephonyManager?
) : () -> String? {
    override fun invoke(): String? = manager?.hasIccCard()?.toString()
}
