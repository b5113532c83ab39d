package `in`.dortarix.trident.core

import android.telephony.TelephonyManager

internal class MultiSimSupportProvider(
    private val manager: TelephonyManager?
) : () -> String? {
    /**
     * The support constant is sent as its number text.
     */
    override fun invoke(): String? = manager?.isMultiSimSupported?.toString()
}
