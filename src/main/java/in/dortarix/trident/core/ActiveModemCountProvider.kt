package `in`.dortarix.trident.core

import android.os.Build
import android.telephony.TelephonyManager

internal class ActiveModemCountProvider(
    private val manager: TelephonyManager?
) : () -> String? {
    /**
     * activeModemCount needs API 30; older devices report the phone count.
     */
    @Suppress("DEPRECATION")
    override fun invoke(): String? =
        if (Build.VERSION.SDK_INT >= 30) manager?.activeModemCount?.toString()
        else manager?.phoneCount?.toString()
}
