/*
 * Turns an explore-feed reply into typed fields. The JSON constructor hands the object to the base
 * response and then to parseJson, which reads each optional top-level key and converts arrays and
 * objects with Gson through the type-token classes. An absent key leaves its field null, except
 * exploreItems, whose getter substitutes an empty list, and pageInfo, which is always present. The
 * error constructor skips parsing entirely.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.model.ExploreBottomTabData
import com.seltafen.zenvovio.model.ExploreData
import com.seltafen.zenvovio.model.ExploreTabData
import com.seltafen.zenvovio.model.FestiveHomeModel
import com.seltafen.zenvovio.model.PageInfo
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

@Suppress("MemberVisibilityCanBePrivate", "unused")
class ExploreResponse : BaseResponse {

    /**
     * The getter swaps a null value for an empty list on first read, so callers never get null.
     * Gson returns null when the data array is missing.
     */
    var exploreItems: List<ExploreData>? = null
        get() {
            if (field == null) field = ArrayList()
            return field
        }
        private set

    var nextPageUrl: String? = null
        private set

    var tabs: ArrayList<ExploreTabData>? = null
        private set
    var bottomNavItems: ArrayList<ExploreBottomTabData>? = null
        private set

    var sectionParentCode: String? = null
        private set

    var customerBookings:ArrayList<Booking>?=null
        private set

    var festiveSection:FestiveHomeModel?=null
        private set

    var topPromoIcon: ExploreData.TopPromoIcon? = null
        private set

    /**
     * Created eagerly and filled in place by parsePageInfo, so it is never null.
     */
    val pageInfo = PageInfo()

    constructor(json: JSONObject?) : super(json) {
        parseJson(json)
    }

    constructor(volleyError: VolleyError?) : super(volleyError)

    private fun parseJson(json: JSONObject?) {
        if (json == null) return

        val dataArray = json.optJSONArray("data")
        exploreItems = Gson().fromJson(dataArray?.toString(), ExploreListTypeToken().type)
        // Null when links is missing or its next entry is absent or JSON null. For example
        // {"links":{"next":null}} gives null and {"links":{"next":"p2"}} gives "p2".
        nextPageUrl = if (json.optJSONObject("links")?.isNull("next") != false) null else json.optJSONObject("links")?.optString("next")

        // optString yields an empty string, not null, when the key is missing.
        sectionParentCode = json.optString("byv_section_parent_code")

        val tabsArray = json.optJSONArray("tab_meta_data")
        if (tabsArray != null) parseTabs(tabsArray)

        val bottomNavItems = json.optJSONArray("bottom_nav_items")
        if (bottomNavItems != null) parseBottomNavItems(bottomNavItems)

        val pageObj = json.optJSONObject("meta")
        if (pageObj != null) parsePageInfo(pageObj)

        //Parse customer bookings
        val customerBookings = json.optJSONArray("customer_bookings")
        if(customerBookings != null) {
            this.customerBookings = Gson().fromJson(customerBookings.toString(), BookingListTypeToken().type)
        }

        //Parse festive static section
        val festiveData = json.optJSONObject("top_festive_static_section");
        if (festiveData != null) {
            festiveSection = Gson().fromJson(festiveData.toString(),FestiveHomeModel::class.java);
        }


        // Parse TopPromo data
        val topPromoIcon = json.optJSONObject("top_promo_icon")
        if (topPromoIcon != null) {
            this.topPromoIcon = Gson().fromJson(topPromoIcon.toString(), ExploreData.TopPromoIcon::class.java)
        }
    }

    private fun parseBottomNavItems(data:JSONArray) {
        this.bottomNavItems = Gson().fromJson(data.toString(), BottomTabListTypeToken().type)
    }

    private fun parseTabs(tabArray: JSONArray) {
        this.tabs = Gson().fromJson(tabArray.toString(), TabListTypeToken().type)
    }

    /**
     * Missing meta keys give 0 for currentPage and empty strings for perPage and totalCount.
     */
    private fun parsePageInfo(pageObj: JSONObject) {
        pageInfo.currentPage = pageObj.optInt("current_page")
        pageInfo.perPage = pageObj.optString("per_page")
        pageInfo.totalCount = pageObj.optString("total")
    }
}
