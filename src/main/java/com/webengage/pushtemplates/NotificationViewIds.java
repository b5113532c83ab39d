/*
 * Constants that alias view ids from the com.renlato app's generated R class, so the push template
 * code reads its ids from here. Most ids come in pairs, one plain and one ending in _native.
 * RemoteViewsHelper writes the same text into both views of a pair and styles the _native ones for
 * a background image. The private constructor keeps the class from being created.
 */
package com.webengage.pushtemplates;

import com.renlato.R;

/**
 * The views of the banner template layout that the push templates fill.
 */
public final class NotificationViewIds {
    /**
     * The root whose background colour RemoteViewsHelper sets from the push data.
     */
    public static final int we_notification_container = R.id.we_notification_container;
    public static final int app_name = R.id.app_name;
    public static final int app_name_native = R.id.app_name_native;
    public static final int custom_notification_time = R.id.custom_notification_time;
    public static final int custom_notification_time_native = R.id.custom_notification_time_native;
    /**
     * The plain summary is shown or hidden by content; its _native twin starts hidden.
     */
    public static final int custom_summary = R.id.custom_summary;
    public static final int custom_summary_native = R.id.custom_summary_native;
    public static final int large_icon = R.id.large_icon;
    /**
     * The _native title and description are the ones applyTextColors turns white.
     */
    public static final int we_notification_title = R.id.we_notification_title;
    public static final int we_notification_title_native = R.id.we_notification_title_native;
    public static final int we_notification_description = R.id.we_notification_description;
    public static final int we_notification_description_native = R.id.we_notification_description_native;
    public static final int we_notification_image = R.id.we_notification_image;
    public static final int we_notification_collapsed_bg_image = R.id.we_notification_collapsed_bg_image;
    public static final int we_notification_expanded_bg_image = R.id.we_notification_expanded_bg_image;
    public static final int we_notification_half_image = R.id.we_notification_half_image;
    /**
     * Shown or hidden, and wired to NotificationService, by setupDismissCta.
     */
    public static final int we_notification_dismiss = R.id.we_notification_dismiss;

    private NotificationViewIds() {
    }
}
