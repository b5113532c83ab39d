/*
 * Voice-call capability as "true" or "false"; null when the telephony manager is null.
 */
package `in`.dortarix.trident.core

import android.telephony.TelephonyManager

internal class TelephonyVoiceCapableProvider(
    private val manager: TelephonyManager?
) : () -> String? {
    override fun invoke(): String? = manager?.isVoiceCapable?.toString()
}
