/*
 * Returns the telephony manager's mmsUAProfUrl as it stands, or null when no manager exists.
 */
package `in`.dortarix.trident.core

import android.telephony.TelephonyManager

internal class MmsUaProfUrlProvider(
    private val manager: TelephonyManager?
) : () -> String? {
    override fun invoke(): String? = manager?.mmsUAProfUrl
}
