/*
 * Holds mutable SDK settings: two fix flags, OTP settings and a certificate API timeout.
 */
package `in`.dortarix.trident.core

import androidx.annotation.Keep

@Keep
class ConfigParameters {
    var fixOrIgnoreInvalidCRes = true
    var fixTextMasqueradingAsOobIssue = true
    /**
     * Each instance gets its own OTPConfigs with that class's defaults.
     */
    var otpConfigs = OTPConfigs()
    fun addParam(tag: String?, paramName: String, paramValue: String) {
    }

    fun getParam(tag: String?, paramName: String): String {
        return paramName
    }

    fun removeParam(tag: String?, paramName: String): String {
        return paramName
    }
    var certificateAPITimeout: Long =1000
}
