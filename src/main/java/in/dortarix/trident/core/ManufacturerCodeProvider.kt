/*
 * Returns the telephony manager's manufacturer code, or null when no manager exists.
 */
package `in`.dortarix.trident.core

import android.telephony.TelephonyManager

internal class ManufacturerCodeProvider(
    private val manager: TelephonyManager?
) : () -> String? {
    override fun invoke(): String? = manager?.manufacturerCode
}
