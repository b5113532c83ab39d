// Stand-in for the dortarix SMS handler's host parts (in.dortarix.hypersmshandler.SmsComponents),
// which no Maven registry serves.
package `in`.dortarix.hypersmshandler

import android.content.Context

interface SmsComponents {
    val context: Context
    val smsEventInterface: SmsEventInterface
    val tracker: Tracker
}
