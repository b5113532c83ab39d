/*
 * Sends analytics events from the restaurant detail screen. Each method checks that the Activity
 * is present and not finishing and returns silently otherwise. It then builds a map of event
 * properties and passes it, with an event name that comes mostly from string resources, to a new
 * TrackingUtils.Builder bound to that Activity. The class holds no state, so its methods can be
 * called in any order.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import android.app.Activity
import android.os.Bundle
import com.seltafen.zenvovio.adapter.ExploreAdapter
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R

class ResDetailTracker {

    /**
     * A null code or name is sent as an empty string, and Type is Prime Concierge or Concierge
     * depending on SharedPref.getIsPrime.
     */
    fun trackCallClicked(data: RestaurantData?, activity: Activity?) {
        if (data == null || activity == null || activity.isFinishing) return
        val params = HashMap<String, String>()
        params["Restaurant ID"] = data.code ?: ""
        params["Name"] = data.name ?: ""
        params["Type"] =
            if (SharedPref.getIsPrime()) "Prime Concierge" else "Concierge"
        params["Source"] = activity.getString(R.string.source_restaurant_details)
        TrackingUtils.Builder().setContext(activity)
            .track(activity.getString(R.string.event_call_btn_clicked), params)
    }

    /**
     * The event name comes from the caller, and State is added only when non-null, so events
     * without a state carry just the ID, name and source; user is forwarded to trackWithUserInfo
     * and defaults to false.
     */
    fun trackEvent(
        eventName: String?,
        state: String?,
        data: RestaurantData?,
        activity: Activity?,
        user: Boolean = false
    ) {
        if (data == null || activity == null || activity.isFinishing) return
        val params = HashMap<String, String>()
        params["Restaurant ID"] = data.code ?: ""
        params["Name"] = data.name ?: ""
        params["Source"] = activity.getString(R.string.source_restaurant_details)
        if (state != null) {
            params["State"] = state
        }
        TrackingUtils.Builder().setContext(activity).trackWithUserInfo(eventName, params, user)
    }

    fun trackMenuViewed(data: RestaurantData?, activity: Activity?) {
        if (data == null || activity == null || activity.isFinishing) return
        val params = HashMap<String, String>()
        params["Restaurant ID"] = data.code ?: ""
        params["Name"] = data.name ?: ""
        params["Source"] = activity.getString(R.string.source_restaurant_details)
        params["Type"] = "Restaurant"
        TrackingUtils.Builder().setContext(activity).trackWithUserInfo(
            activity.getString(R.string.event_menu_viewed),
            params, true
        )
    }

    /**
     * The four basic keys are copied even when absent, which gives them null values, while
     * Bookable and Restaurant Subtype appear only if the source map has them; with a null
     * analyticsMap only Area, City and Source are sent, and LinkedHashMap keeps that insertion
     * order.
     */
    fun trackRestaurantClicked(
        analyticsMap: LinkedHashMap<ExploreAdapter.ClickParams, Any?>?,
        activity: Activity?
    ) {
        if (activity == null || activity.isFinishing) return

        val map = LinkedHashMap<String, Any?>()
        analyticsMap?.apply {
            map["Restaurant ID"] = get(ExploreAdapter.ClickParams.CODE)
            map["Restaurant Name"] = get(ExploreAdapter.ClickParams.TITLE)
            map["Deal Name"] = get(ExploreAdapter.ClickParams.DEAL_NAME)
            map["Collection Name"] = get(ExploreAdapter.ClickParams.COLLECTION_TITLE)
            if (containsKey(ExploreAdapter.ClickParams.BOOKABLE)){
                map["Bookable"] = get(ExploreAdapter.ClickParams.BOOKABLE)
            }
            if (containsKey(ExploreAdapter.ClickParams.RESTAURANT_SUBTYPE)){
                map["Restaurant Subtype"] = get(ExploreAdapter.ClickParams.RESTAURANT_SUBTYPE)
            }
        }
        map["Area"] = SharedPref.getLocationName()
        map["City"] = SharedPref.getCityName()

        map["Source"] = activity.getString(R.string.source_restaurant_details)

        TrackingUtils.Builder().setContext(
            activity
        ).trackWithUserInfo(
            activity.getString(R.string.event_restaurant_clicked), map, true
        )

    }

    /**
     * Values here may be null, since the map allows String? and no empty-string defaults are
     * applied.
     */
    fun trackTrendViewed(trendId: String?, name: String?, activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        val params = HashMap<String, String?>()
        params["Trend ID"] = trendId
        params["Name"] = name
        params["Source"] = activity.getString(R.string.source_trend_listing)
        TrackingUtils.Builder().setContext(activity)
            .track(activity.getString(R.string.event_trend_viewed), params)
    }

    /**
     * Missing bundle keys read as 0 and 0.0; the bill is sent as a whole-number string, so 1500
     * becomes "1500", and the discount is formatted by StringUtils.formatDecimal.
     */
    fun trackCalculateDiscount(bundle: Bundle, activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        val trackingParams = HashMap<String, String?>()
        trackingParams["Bill Value"] = bundle.getInt("Bill Value").toString()
        trackingParams["Final Discount Amount"] =
            StringUtils.formatDecimal(bundle.getDouble("Final Discount Amount"))
        TrackingUtils.Builder().setContext(activity)
            .track(activity.getString(R.string.event_calculate_exact_discount), trackingParams)
    }

}
