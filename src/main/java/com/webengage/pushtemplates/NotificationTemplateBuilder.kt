/*
 * Builds a custom push notification from a PushTemplateConfig. First, prepareBitmaps downloads the
 * big picture and an optional custom image into a shared list. Then populateNotification fills the
 * caller-supplied NotificationCompat.Builder with the standard fields, plus a collapsed and an
 * expanded RemoteViews that both use one layout. The caller must assign mBuilder, the pushData
 * field and whenTime, and should await prepareBitmaps first, because every image branch except the
 * collapsed default one reads the bitmap list directly. bottomBackground picks the collapsed
 * view's image mode (default, full_bg or half_bg) and topBackground the expanded one's (default or
 * full_bg). The full-background modes switch the text to the native views, tinted with the accent
 * color.
 */
package com.webengage.pushtemplates

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.webengage.sdk.android.PendingIntentFactory
import com.webengage.sdk.android.utils.WebEngageConstant
import com.webengage.sdk.android.utils.htmlspanner.WEHtmlParserInterface

class NotificationTemplateBuilder {
    /**
     * Supplied by the caller and never created here; populateNotification only configures it, so
     * it must be assigned before that call or a lateinit access exception is thrown.
     */
    lateinit var mBuilder: NotificationCompat.Builder
    private val collapsedLayoutId = LayoutIds.layout_banner_template_pt
    /**
     * Both views inflate the same banner layout, so collapsed and expanded differ only in which
     * views the code below shows, hides and fills.
     */
    private val expandedLayoutId = collapsedLayoutId
    /**
     * Timestamp passed both to setWhen and to RemoteViewsHelper.setupBaseLayout for each view; it
     * stays 0 unless the caller sets it.
     */
    var whenTime: Long = 0
    /**
     * Separate from the parameter of the same name: populateNotification reads this field only for
     * the setupImage calls in the two default branches, so it must be assigned before those run
     * even though everything else uses the parameter.
     */
    lateinit var pushData: PushTemplateConfig
    /**
     * this list can have
     * 1. big picture bitmap at index 0
     * 2. custom image bitmap at index 1
     */
    private val bitmapList = ArrayList<Bitmap?>()

    /**
     * Suspends while downloading. Slot 0 is always added (null when there is no big-picture URL),
     * so later code can read bitmapList[0] without a size check. Slot 1 exists only when a custom
     * image URL is present, which is how populateNotification tells whether a custom image was
     * requested. The list is appended to and never reset, so the indexes hold only for one call
     * per instance.
     */
    suspend fun prepareBitmaps(pushData: PushTemplateConfig) {
        if (pushData.pushNotificationData.bigPictureStyleData.bigPictureUrl != null) {
            // Whatever download returns, including null, goes into slot 0, keeping the slot
            // positions fixed.
            bitmapList.add(0, BitmapDownloader().download(pushData.pushNotificationData.bigPictureStyleData.bigPictureUrl))

        } else {
            bitmapList.add(0, null)
        }
        if (pushData.customImageUrl != null) {
            // Slot 1 is added even when the download yields null, so a size above 1 means a custom
            // URL existed, not that its image loaded.
            bitmapList.add(1, BitmapDownloader().download(pushData.customImageUrl))
        }
    }

    /**
     * Fills mBuilder in a fixed order: standard fields, then the collapsed view, then the expanded
     * view. Each RemoteViews applies its actions in call order, so a later visibility call on the
     * same id overrides an earlier one, and the branches below rely on that.
     */
    fun populateNotification(context: Context, pushData: PushTemplateConfig) {
        val pushNotificationData = pushData.pushNotificationData
        mBuilder.setAutoCancel(true)
        mBuilder.setOngoing(pushNotificationData.isSticky)
        mBuilder.setSmallIcon(pushNotificationData.smallIcon)
        mBuilder.setPriority(pushNotificationData.priority)
        // Title, text and summary are parsed from HTML both for the system fields and for each
        // custom view's text views.
        mBuilder.setContentTitle(WEHtmlParserInterface().fromHtml(pushNotificationData.title))
        mBuilder.setContentText(WEHtmlParserInterface().fromHtml(pushNotificationData.contentText))
        // Sub text is set only for a non-empty summary, so a null or empty summary leaves the
        // builder's sub text unset.
        if (!TextUtils.isEmpty(pushNotificationData.contentSummary)) {
            mBuilder.setSubText(WEHtmlParserInterface().fromHtml(pushNotificationData.contentSummary))
        }
        mBuilder.setWhen(whenTime)
        // Dismissing and tapping the notification are both routed through PendingIntentFactory;
        // the tap intent targets primeCallToAction.
        mBuilder.setDeleteIntent(PendingIntentFactory.constructPushDeletePendingIntent(context, pushNotificationData))
        mBuilder.setContentIntent(PendingIntentFactory.constructPushClickPendingIntent(context, pushNotificationData, pushNotificationData.primeCallToAction, true))
        /**
         * collapsed layout
         */
        val collapsedNotificationViews = RemoteViews(context.packageName, collapsedLayoutId)
        // Runs before the view-specific calls, so for any id both touch, the later calls below
        // take effect.
        RemoteViewsHelper.setupBaseLayout(context, collapsedNotificationViews, pushNotificationData, whenTime)
        // Both the plain and the native title views get the text, but only one is made visible,
        // chosen by comparing backgroundColor with the we_transparent color resource. For example,
        // a transparent background shows we_notification_title and hides the native one; any other
        // color does the reverse.
        collapsedNotificationViews.setTextViewText(NotificationViewIds.we_notification_title, WEHtmlParserInterface().fromHtml(pushNotificationData.title))
        collapsedNotificationViews.setTextViewText(NotificationViewIds.we_notification_title_native, WEHtmlParserInterface().fromHtml(pushNotificationData.title))
        if (pushNotificationData!!.backgroundColor == context.resources.getColor(ColorIds.we_transparent)) {
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_title, View.VISIBLE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_title_native, View.GONE)
        } else {
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_title, View.GONE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_title_native, View.VISIBLE)
        }

        // The description follows the same transparent-or-not rule as the title.
        collapsedNotificationViews.setTextViewText(NotificationViewIds.we_notification_description, WEHtmlParserInterface().fromHtml(pushNotificationData.contentText))
        collapsedNotificationViews.setTextViewText(NotificationViewIds.we_notification_description_native, WEHtmlParserInterface().fromHtml(pushNotificationData.contentText))
        if (pushNotificationData!!.backgroundColor == context.resources.getColor(ColorIds.we_transparent)) {
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_description, View.VISIBLE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_description_native, View.GONE)
        } else {
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_description, View.GONE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_description_native, View.VISIBLE)
        }

        // The container click is built with the same arguments as the builder's content intent
        // above.
        var pendingIntentClick = PendingIntentFactory.constructPushClickPendingIntent(context, pushNotificationData, pushNotificationData!!.primeCallToAction, true)
        collapsedNotificationViews.setOnClickPendingIntent(NotificationViewIds.we_notification_container, pendingIntentClick)
        // bottomBackground is matched ignoring case; a value other than default, full_bg or
        // half_bg matches no branch and leaves the collapsed image views as set up so far.
        if (pushData.bottomBackground.equals("default", true) == true) {
            // setupImage runs before the four hides, so those image views end up hidden whatever
            // it set on them.
            RemoteViewsHelper.setupImage(context, collapsedNotificationViews, this.pushData.pushNotificationData)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_image, View.GONE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_expanded_bg_image, View.GONE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_collapsed_bg_image, View.GONE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_half_image, View.GONE)

        } else if (pushData.bottomBackground.equals("full_bg", true) == true) run fullBackground@{

            // The labelled run block makes return@fullBackground continue at setCustomContentView.
            // These hides are already recorded by then, so even an early exit leaves the large
            // icon and the other image views hidden.
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_image, View.GONE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_expanded_bg_image, View.GONE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_half_image, View.GONE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_collapsed_bg_image, View.VISIBLE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.large_icon, View.GONE)

            // a missing background bitmap skips only the rest of this branch
            if (bitmapList.size > 1) {
                // A size above 1 means a custom image URL was given, so it is preferred over the
                // big picture, and a null download there does not fall back to slot 0. Example: a
                // custom URL is set but its download is null, giving size 2 with bitmapList[1]
                // null, so the background is hidden and the early return keeps the plain-or-native
                // text choice made above.
                if (bitmapList[1] == null) {

                    collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_collapsed_bg_image, View.GONE)
                    return@fullBackground
                }
                collapsedNotificationViews.setImageViewBitmap(NotificationViewIds.we_notification_collapsed_bg_image, bitmapList[1])
            } else {
                // Without a custom URL, the big picture in slot 0 becomes the background.
                if (bitmapList[0] == null) {

                    collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_collapsed_bg_image, View.GONE)
                    return@fullBackground
                }
                collapsedNotificationViews.setImageViewBitmap(NotificationViewIds.we_notification_collapsed_bg_image, bitmapList[0])

            }

            // Once a background image is set, the plain header and text views are swapped for the
            // native ones, overriding the transparency-based choice made above.
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.app_name, View.GONE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.custom_notification_time, View.GONE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_title, View.GONE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_description, View.GONE)

            collapsedNotificationViews.setViewVisibility(NotificationViewIds.app_name_native, View.VISIBLE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.custom_notification_time_native, View.VISIBLE)
            // The summary views switch only when a summary exists; otherwise neither summary view
            // is touched here.
            if (!TextUtils.isEmpty(pushNotificationData.contentSummary)) {
                collapsedNotificationViews.setViewVisibility(NotificationViewIds.custom_summary, View.GONE)
                collapsedNotificationViews.setViewVisibility(NotificationViewIds.custom_summary_native, View.VISIBLE)

            }
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_title_native, View.VISIBLE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_description_native, View.VISIBLE)

            // accentColor tints only the native app name and time; applyTextColors runs last for
            // the remaining text colors.
            val color = pushData.accentColor
            collapsedNotificationViews.setTextColor(NotificationViewIds.app_name_native, color)
            collapsedNotificationViews.setTextColor(NotificationViewIds.custom_notification_time_native, color)
            RemoteViewsHelper.applyTextColors(context, collapsedNotificationViews)
        } else if (pushData.bottomBackground.equals("half_bg", true) == true) {

            // Half background shows the half image in place of the others but, unlike full_bg,
            // keeps the text views chosen by the transparency check.
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_image, View.GONE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_expanded_bg_image, View.GONE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_collapsed_bg_image, View.GONE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_half_image, View.VISIBLE)
            collapsedNotificationViews.setViewVisibility(NotificationViewIds.large_icon, View.GONE)


            // Same source choice as full_bg: slot 1 when a custom URL was given, else slot 0. A
            // null bitmap only hides the half image, and no early exit is needed because nothing
            // follows in this branch.
            if (bitmapList.size > 1) {

                if (bitmapList[1] != null) {
                    collapsedNotificationViews.setImageViewBitmap(NotificationViewIds.we_notification_half_image, bitmapList[1])
                } else {
                    collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_half_image, View.GONE)
                }
            } else {
                if (bitmapList[0] != null) {
                    collapsedNotificationViews.setImageViewBitmap(NotificationViewIds.we_notification_half_image, bitmapList[0])
                } else {
                    collapsedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_half_image, View.GONE)

                }
            }
        }

        // The collapsed view is complete here; all later calls go to a separate RemoteViews for
        // the expanded state.
        mBuilder.setCustomContentView(collapsedNotificationViews)

        /**
         * Expanded Layout
         */

        val expandedNotificationViews = RemoteViews(context.packageName, expandedLayoutId)
        // The expanded view repeats the base setup and the title and description visibility rule
        // from the collapsed view.
        RemoteViewsHelper.setupBaseLayout(context, expandedNotificationViews, pushNotificationData, whenTime)

        expandedNotificationViews.setTextViewText(NotificationViewIds.we_notification_title, WEHtmlParserInterface().fromHtml(pushNotificationData.title))
        expandedNotificationViews.setTextViewText(NotificationViewIds.we_notification_title_native, WEHtmlParserInterface().fromHtml(pushNotificationData.title))
        if (pushNotificationData!!.backgroundColor == context.resources.getColor(ColorIds.we_transparent)) {
            expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_title, View.VISIBLE)
            expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_title_native, View.GONE)
        } else {
            expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_title, View.GONE)
            expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_title_native, View.VISIBLE)
        }

        expandedNotificationViews.setTextViewText(NotificationViewIds.we_notification_description, WEHtmlParserInterface().fromHtml(pushNotificationData.contentText))
        expandedNotificationViews.setTextViewText(NotificationViewIds.we_notification_description_native, WEHtmlParserInterface().fromHtml(pushNotificationData.contentText))
        if (pushNotificationData!!.backgroundColor == context.resources.getColor(ColorIds.we_transparent)) {
            expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_description, View.VISIBLE)
            expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_description_native, View.GONE)
        } else {
            expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_description, View.GONE)
            expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_description_native, View.VISIBLE)
        }
        // setInt invokes TextView.setMaxLines by name, capping every title and description variant
        // at two lines in the expanded view only; the collapsed view is not given this limit here.
        expandedNotificationViews.setInt(NotificationViewIds.we_notification_title, "setMaxLines", 2)
        expandedNotificationViews.setInt(NotificationViewIds.we_notification_title_native, "setMaxLines", 2)
        expandedNotificationViews.setInt(NotificationViewIds.we_notification_description_native, "setMaxLines", 2)
        expandedNotificationViews.setInt(NotificationViewIds.we_notification_description, "setMaxLines", 2)


        // Only default and full_bg are handled for the top; half_bg or any other value gets no
        // image handling here.
        if (pushData.topBackground.equals("default", true) == true) {

            expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_image, View.VISIBLE)
            expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_expanded_bg_image, View.GONE)
            expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_collapsed_bg_image, View.GONE)
            expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_half_image, View.GONE)

            // This block fills the image only for BIG_PICTURE style with a non-empty URL, and logs
            // when the bitmap is null. The unconditional check below then sets or hides the same
            // view from bitmapList[0] for any style, so its result is what stands before
            // setupImage runs.
            if (bitmapList.size > 0 && pushNotificationData!!.style == WebEngageConstant.STYLE.BIG_PICTURE && !TextUtils.isEmpty(pushNotificationData!!.bigPictureStyleData.bigPictureUrl)) {
                val bitmap = bitmapList[0]
                if (bitmap != null) {
                    expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_image, View.VISIBLE)
                    expandedNotificationViews.setImageViewBitmap(NotificationViewIds.we_notification_image, bitmap)
                } else {
                    Log.e("PushTemplates", "Bitmap returned null")
                }
            }
            // Reads slot 0 without a size check, which holds only after prepareBitmaps has run; a
            // null slot hides the image.
            if (bitmapList[0] != null) {
                expandedNotificationViews.setImageViewBitmap(NotificationViewIds.we_notification_image, bitmapList[0])

            } else {
                expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_image, View.GONE)

            }
            // Called last in this branch, so any change it makes to these views overrides the
            // visibility set just above.
            RemoteViewsHelper.setupImage(context, expandedNotificationViews, this.pushData.pushNotificationData)

        } else if (pushData!!.topBackground.equals("full_bg", true) == true) {


            // The expanded full background uses only slot 0, the big picture; unlike the collapsed
            // full_bg branch, it never reads the custom image in slot 1.
            expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_image, View.GONE)
            expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_collapsed_bg_image, View.GONE)
            expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_expanded_bg_image, View.VISIBLE)
            expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_half_image, View.GONE)
            expandedNotificationViews.setViewVisibility(NotificationViewIds.large_icon, View.GONE)

            // With a bitmap, this applies the same swap to native, accent-tinted text as the
            // collapsed full_bg branch. Without one, only the background view is hidden and the
            // text choice from the transparency check stays.
            if (bitmapList[0] != null) {
                expandedNotificationViews.setImageViewBitmap(NotificationViewIds.we_notification_expanded_bg_image, bitmapList[0])
                expandedNotificationViews.setViewVisibility(NotificationViewIds.app_name, View.GONE)
                expandedNotificationViews.setViewVisibility(NotificationViewIds.custom_notification_time, View.GONE)
                expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_title, View.GONE)
                expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_description, View.GONE)

                expandedNotificationViews.setViewVisibility(NotificationViewIds.app_name_native, View.VISIBLE)
                expandedNotificationViews.setViewVisibility(NotificationViewIds.custom_notification_time_native, View.VISIBLE)
                if (!TextUtils.isEmpty(pushNotificationData.contentSummary)) {
                    expandedNotificationViews.setViewVisibility(NotificationViewIds.custom_summary, View.GONE)
                    expandedNotificationViews.setViewVisibility(NotificationViewIds.custom_summary_native, View.VISIBLE)
                }
                expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_title_native, View.VISIBLE)
                expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_description_native, View.VISIBLE)

                val color = pushData.accentColor
                expandedNotificationViews.setTextColor(NotificationViewIds.app_name_native, color)
                expandedNotificationViews.setTextColor(NotificationViewIds.custom_notification_time_native, color)
                RemoteViewsHelper.applyTextColors(context, expandedNotificationViews)
            } else {
                expandedNotificationViews.setViewVisibility(NotificationViewIds.we_notification_expanded_bg_image, View.GONE)

            }
        }
        // Runs for every topBackground value; whether a dismiss control appears is left to
        // setupDismissCta, based on showDismissCta.
        RemoteViewsHelper.setupDismissCta(context, expandedNotificationViews, pushData.pushNotificationData, pushData.showDismissCta)


        // The expanded container gets its own click intent, built with the same arguments as the
        // collapsed one.
        pendingIntentClick = PendingIntentFactory.constructPushClickPendingIntent(context, pushNotificationData, pushNotificationData!!.primeCallToAction, true)
        expandedNotificationViews.setOnClickPendingIntent(NotificationViewIds.we_notification_container, pendingIntentClick)

        // Both custom views are now attached; nothing here builds or posts the notification, so
        // the caller does that with mBuilder.
        mBuilder.setCustomBigContentView(expandedNotificationViews)

    }
}
