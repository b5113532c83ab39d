package `in`.dortarix.trident.core

import android.telephony.TelephonyManager

internal class PhoneTypeProvider(
    private val manager: TelephonyManager?
) : () -> String? {
    /**
     * The phone type constant is sent as its number text.
     */
    override fun invoke(): String? = manager?.phoneType?.toString()
}
