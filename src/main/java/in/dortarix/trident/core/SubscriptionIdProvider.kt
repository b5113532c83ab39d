/*
 * Gives the manager's subscription id as decimal text, or null when no manager exists.
 */
package `in`.dortarix.trident.core

import android.telephony.TelephonyManager

internal class SubscriptionIdProvider(
    private val manager: TelephonyManager?
) : () -> String? {
    override fun invoke(): String? = manager?.subscriptionId?.toString()
}
