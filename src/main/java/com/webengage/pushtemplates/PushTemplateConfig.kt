/*
 * Derives the look of a push template from the notification's customData. It sets top and bottom
 * background styles from the template type, and the accent colour. It also reads an optional
 * custom image URL and whether to show a dismiss button. Field initialisers supply the defaults,
 * and the init block overrides them only where customData has usable values.
 */
package com.webengage.pushtemplates

import android.content.Context
import android.graphics.Color
import android.os.Build
import com.renlato.R
import com.webengage.sdk.android.actions.render.PushNotificationData

class PushTemplateConfig(context: Context, val pushNotificationData: PushNotificationData) {

    var topBackground: String = "default"
    var bottomBackground: String = "default"
    /**
     * The default accent is we_hard_black. From API 23 (M) the theme-aware getColor overload is
     * used, and older versions use the deprecated one.
     */
    var accentColor: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        context.resources.getColor(R.color.we_hard_black, context.theme)
    } else {
        context.resources.getColor(R.color.we_hard_black)
    }
    val customImageUrl: String?
    var showDismissCta = false

    init {
        customImageUrl = pushNotificationData.customData.getString("we_cm_img", null)
        // Unknown or missing template types fall to the else branch, so both backgrounds stay
        // "default".
        when (pushNotificationData.customData.getString("template_type")) {
            "banner1" -> {
                topBackground = "full_bg"
                bottomBackground = "default"
            }
            "banner2" -> {
                topBackground = "full_bg"
                bottomBackground = "full_bg"
            }
            "banner3" -> {
                topBackground = "full_bg"
                bottomBackground = "half_bg"
            }
            "banner4" -> {
                topBackground = "default"
                bottomBackground = "half_bg"
            }
            "banner5" -> {
                topBackground = "default"
                bottomBackground = "full_bg"
            }
            else -> {
                topBackground = "default"
                bottomBackground = "default"
            }
        }
        // A missing or unparseable colour string throws here and is swallowed, so the default
        // black accent remains.
        try {
            accentColor = Color.parseColor(pushNotificationData.customData.getString("we_an_c"))
        } catch (_: Exception) { }

        if (pushNotificationData.customData.containsKey("show_dismiss_cta")) {
            // Only "true", in any case, gives true; any other string leaves the button hidden.
            showDismissCta = pushNotificationData.customData.getString("show_dismiss_cta")!!.toBoolean()
        }
    }
}
