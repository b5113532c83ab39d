// Stand-in for the view identifiers of the WebEngage push-templates library
// (com.webengage.pushtemplates.NotificationViewIds), which no Maven registry serves: the app's ids of the
// views in layout_banner_template_pt.
package com.webengage.pushtemplates

import com.renlato.R

object NotificationViewIds {
    const val we_notification_container = R.id.we_notification_container
    const val large_icon = R.id.large_icon
    const val app_name = R.id.app_name
    const val app_name_native = R.id.app_name_native
    const val custom_notification_time = R.id.custom_notification_time
    const val custom_notification_time_native = R.id.custom_notification_time_native
    const val custom_summary = R.id.custom_summary
    const val custom_summary_native = R.id.custom_summary_native
    const val we_notification_title = R.id.we_notification_title
    const val we_notification_title_native = R.id.we_notification_title_native
    const val we_notification_description = R.id.we_notification_description
    const val we_notification_description_native = R.id.we_notification_description_native
    const val we_notification_image = R.id.we_notification_image
    const val we_notification_expanded_bg_image = R.id.we_notification_expanded_bg_image
    const val we_notification_collapsed_bg_image = R.id.we_notification_collapsed_bg_image
    const val we_notification_half_image = R.id.we_notification_half_image
    const val we_notification_dismiss_cta = R.id.we_notification_dismiss_cta
}
