/*
 * Converts the SIM's carrier id name from a CharSequence to a String; a null manager or name gives
 * null.
 */
package `in`.dortarix.trident.core

import android.telephony.TelephonyManager

internal class SimCarrierIdNameProvider(
    private val manager: TelephonyManager?
) : () -> String? {
    override fun invoke(): String? = manager?.simCarrierIdName?.toString()
}
