/*
 * Supplies the device software version string, or null when no TelephonyManager is given.
 */
package `in`.dortarix.trident.core

import android.telephony.TelephonyManager

internal class DeviceSoftwareVersionLookup(
    private val manager: TelephonyManager?
) : () -> String? {
    @Suppress("DEPRECATION")
    override fun invoke(): String? = manager?.deviceSoftwareVersion
}
