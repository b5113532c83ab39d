package `in`.dortarix.trident.core

import android.telephony.TelephonyManager

internal class NetworkTypeProvider(
    private val manager: TelephonyManager?
) : () -> String? {
    /**
     * The network type constant is sent as its number text.
     */
    @Suppress("DEPRECATION")
    override fun invoke(): String? = manager?.networkType?.toString()
}
