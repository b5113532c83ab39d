/*
 * Mutable OTP settings. The auto-submit, auto-read and resend times default to 3, 20 and 15
 * seconds, and every feature flag defaults to on.
 */
package `in`.dortarix.trident.core

import androidx.annotation.Keep

@Keep
data class OTPConfigs(
    var autoSubmitTimeInSeconds: Long = 3,
    var autoReadTimeInSeconds: Long = 20,
    var resendTimeInSeconds: Long = 15,
    var enableAutoRead: Boolean = true,
    var enableAutoSubmit: Boolean = true,
    var enableSmsReceiver: Boolean = true,
    var enableSmsConsent: Boolean = true
)
