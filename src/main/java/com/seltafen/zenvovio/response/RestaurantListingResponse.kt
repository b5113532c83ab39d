/*
 * Parses one page of a restaurant listing reply into restaurants, pagination links, filter groups,
 * sort options, a destination header and banners. The JSON constructor runs parseResponse. That
 * method reads the location info and the "data" array first, then calls the section parsers in a
 * fixed order, and each parser writes only its own fields. A JSONException anywhere in that
 * sequence stops the parsers after it, so their fields keep their defaults. The VolleyError
 * constructor only creates an empty restaurant list.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.DestinationHeader
import com.seltafen.zenvovio.model.FilterData
import com.seltafen.zenvovio.model.FilterModelList
import com.seltafen.zenvovio.model.PartnerCouponDetail
import com.seltafen.zenvovio.model.QuickFilterModel
import com.seltafen.zenvovio.model.RestaurantList
import com.seltafen.zenvovio.model.RestaurantListingBanners
import com.seltafen.zenvovio.model.SelectableFilter
import com.seltafen.zenvovio.model.SortingModel
import com.seltafen.zenvovio.util.RestaurantSearch
import com.seltafen.zenvovio.util.SharedPref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONException
import org.json.JSONObject

class RestaurantListingResponse : BaseResponse {

    /**
     * Set only when the reply has "quick_filters".
     */
    var quickFilters: QuickFilterModel? = null
        private set
    /**
     * Unlike most fields, this one has a public setter. parseListingBanners only overwrites it
     * when "listing_banners" is present.
     */
    var listingBanners: RestaurantListingBanners? = null
    /**
     * headerBanner, headerBannerGif, mediaType, logo, title, dummyLocation and the celebration
     * flags are all filled by parseMetaInfo.
     */
    var headerBanner: String? = null
    var headerBannerGif: String? = null
    var mediaType: String? = null
        private set
    var destinationHeader: DestinationHeader? = null
        private set
    /**
     * Created in both constructors, then replaced by the list that Gson builds from "data".
     */
    var restaurants: ArrayList<RestaurantList>
        private set
    /**
     * The three page URLs are null when "links" is absent or the entry is missing or JSON null.
     */
    private var firstPageUrl: String? = null
    var lastPageUrl: String? = null
    var nextPageUrl: String? = null
        private set
    /**
     * parseSort leaves this non-null, holding an empty list when there is no "sort". It stays null
     * only if parsing stops before parseSort.
     */
    var sortOptions: ArrayList<SortingModel>? = null
        private set
    var filterData: FilterData? = null
        private set
    var queryParam: String? = null
        private set
    /**
     * Stays 0 unless "meta" has "current_page".
     */
    var currentPage: Int = 0
        private set
    /**
     * Set to null when the reply's location matches the saved one. In that case locationName and
     * cityCode are not filled either.
     */
    var locationCode: String? = null
        private set
    var locationName: String? = null
        private set
    var cityCode: String? = null
        private set
    var logo: String? = null
        private set
    var title: String? = null
        private set
    var dummyLocation: String? = null
        private set
    /**
     * Becomes true as soon as the reply has a "header" key, before the header's fields are read.
     */
    var hasHeader: Boolean = false
        private set
    var isCelebration: Boolean = false
        private set
    var isChristmas: Boolean = false
        private set
    /**
     * Both date flags default to true, and parseMeta keeps them true when "meta" or the key is
     * absent.
     */
    var dateMpVisible: Boolean = true
        private set
    var introDateMpVisible: Boolean = true
        private set

    constructor(response: JSONObject, requestTime: Long) : super(response, requestTime) {
        restaurants = ArrayList<RestaurantList>()
        parseResponse()
    }

    constructor(volleyError: VolleyError, requestTime: Long) : super(volleyError, requestTime) {
        restaurants = ArrayList<RestaurantList>()
    }

    private fun parseResponse() {
        try {

            queryParam = rawJson.optString("QueryParam")
            // isNull covers both a missing key and JSON null, so the location block runs only for
            // a real value.
            if (!rawJson.isNull("location_info")) {
                val locationInfo = rawJson.optJSONObject("location_info")
                locationCode = locationInfo!!.optString("code")
                // Same location as the saved one: nothing to report
                if (SharedPref.getLocationCode() != null && SharedPref.getLocationCode() == locationCode) {
                    locationCode = null
                } else {

                    // With a saved code "A" and a reply code "B", all three location fields are
                    // set. With "A" and "A", all three stay null.
                    locationName = locationInfo.optString("name")
                    cityCode = locationInfo.optString("city_code")
                }
            }

            // getJSONArray throws when "data" is missing or is not an array. Control then jumps to
            // the catch, and no section parser runs.
            val json = rawJson.getJSONArray("data")
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // RestaurantList objects rather than maps.
            val dataType = object : TypeToken<List<RestaurantList>>() {

            }
            restaurants = Gson().fromJson(json.toString(), dataType.type)
            // parseMeta leaves its fields at their defaults when "meta" or "links" is absent.
            parseMeta()
            // The order of these calls matters. A JSONException from parseFilters or parseHeader
            // ends parseResponse, and the parsers after it are skipped.
            parseFilters()
            parseMetaInfo()
            parseQuickFilters()
            parseSort()
            parseHeader()

            // This is the only public parser, so callers can run it again.
            parseListingBanners()

        } catch (ignored: JSONException) {
        }

    }

    /**
     * Builds one FilterModelList per recognised key, in the order filters.names() gives. Keys not
     * listed below are ignored.
     */
    private fun parseFilters() {
        if (rawJson.has("filters")) {
            val filters = rawJson.getJSONObject("filters")

            // filterData exists whenever "filters" is present, even if none of its keys is
            // recognised.
            filterData = FilterData()

            val keys = filters.names()
            val len = keys!!.length()

            for (i in 0 until len) {

                val key = filters.names()!!.get(i).toString()

                when (key) {

                    "categories" -> {
                        // The array is read under category.key, not under the matched name, so
                        // that key must name the same entry or getJSONArray throws.
                        val category = RestaurantSearch.CATEGORY
                        val categoryArray = filters.getJSONArray(category.key)
                        val dataType = object : TypeToken<ArrayList<SelectableFilter>>() {

                        }
                        val categoryList = Gson().fromJson<ArrayList<SelectableFilter>>(
                            categoryArray.toString(),
                            dataType.type
                        )
                        // Through the safe call, nothing is added when filterTypeList is null.
                        filterData?.filterTypeList?.add(
                            FilterModelList(
                                categoryList, "Category", category
                            )
                        )
                    }
                    "cost_for_two" -> {
                        val cost = RestaurantSearch.COST
                        val costArray = filters.getJSONArray(cost.key)
                        val dataType = object : TypeToken<ArrayList<SelectableFilter>>() {

                        }
                        val costList = Gson().fromJson<ArrayList<SelectableFilter>>(
                            costArray.toString(),
                            dataType.type
                        )
                        filterData?.filterTypeList?.add(
                            FilterModelList(
                                costList, "Cost for two", cost
                            )
                        )
                    }

                    "deal_types" -> {
                        // "deal_types" maps to MEAL_TYPE with the label "Type of Meal", not to a
                        // deal filter.
                        val meal = RestaurantSearch.MEAL_TYPE
                        val mealArray = filters.getJSONArray(meal.key)
                        val dataType = object : TypeToken<ArrayList<SelectableFilter>>() {

                        }
                        val mealList = Gson().fromJson<ArrayList<SelectableFilter>>(
                            mealArray.toString(),
                            dataType.type
                        )
                        filterData?.filterTypeList?.add(
                            FilterModelList(
                                mealList, "Type of Meal", meal
                            )
                        )
                    }

                    "cuisines" -> {
                        val cuisine = RestaurantSearch.CUISINE
                        val cuisineArray = filters.getJSONArray(cuisine.key)
                        val dataType = object : TypeToken<ArrayList<SelectableFilter>>() {

                        }
                        val cuisineList = Gson().fromJson<ArrayList<SelectableFilter>>(
                            cuisineArray.toString(),
                            dataType.type
                        )
                        filterData?.filterTypeList?.add(
                            FilterModelList(
                                cuisineList, "Cuisines", cuisine
                            )
                        )
                    }

                    "buckets" -> {
                        // "buckets" maps to DEAL_TYPE with the label "Deals".
                        val deal = RestaurantSearch.DEAL_TYPE
                        val dealArray = filters.getJSONArray(deal.key)
                        val dataType = object : TypeToken<ArrayList<SelectableFilter>>() {

                        }
                        val dealList = Gson().fromJson<ArrayList<SelectableFilter>>(
                            dealArray.toString(),
                            dataType.type
                        )
                        filterData?.filterTypeList?.add(
                            FilterModelList(
                                dealList, "Deals", deal
                            )
                        )
                    }

                    "other_deal_types" -> {
                        val deal = RestaurantSearch.OTHER_DEAL_TYPE
                        val dealArray = filters.getJSONArray(deal.key)
                        val dataType = object : TypeToken<ArrayList<SelectableFilter>>() {

                        }
                        val dealList = Gson().fromJson<ArrayList<SelectableFilter>>(
                            dealArray.toString(),
                            dataType.type
                        )
                        filterData?.filterTypeList?.add(
                            FilterModelList(
                                dealList, "Other Deal Types", deal
                            )
                        )
                    }

                    "bookable" -> {
                        // This group's label is the lowercase "bookable", unlike the other labels.
                        val bookable = RestaurantSearch.BOOKABLE
                        val bookableArray = filters.getJSONArray(bookable.key)
                        val dataType = object : TypeToken<ArrayList<SelectableFilter>>() {

                        }
                        val bookableList = Gson().fromJson<ArrayList<SelectableFilter>>(
                            bookableArray.toString(),
                            dataType.type
                        )
                        filterData?.filterTypeList?.add(
                            FilterModelList(
                                bookableList, "bookable", bookable
                            )
                        )
                    }
                }


            }


        }
    }

    /**
     * The header's code, title, image, content and media_type are read with getString, so a
     * missing one throws and stops parseResponse.
     */
    private fun parseHeader() {
        if (rawJson.has("header")) {
            hasHeader = true
            val header = rawJson.getJSONObject("header")
            destinationHeader = DestinationHeader()
            destinationHeader!!.code = header.getString("code")
            destinationHeader!!.title = header.getString("title")
            destinationHeader!!.image = header.getString("image")
            destinationHeader!!.content = header.getString("content")
            destinationHeader!!.mediaType = header.getString("media_type")
            // Each "special_destination" entry is copied only when present, so absent entries keep
            // the values from the main header.
            if (header.has("special_destination")) {
                val specialDestination = header.getJSONObject("special_destination")
                if (specialDestination.has("logo")) {
                    destinationHeader!!.logo = specialDestination.optString("logo")
                }
                if (specialDestination.has("background_image")) {
                    destinationHeader!!.partnerImage = specialDestination.getString("background_image")
                }
                if (specialDestination.has("title")) {
                    // A special-destination title replaces the header title set above.
                    destinationHeader!!.title = specialDestination.getString("title")
                }
                if (specialDestination.has("type")) {
                    destinationHeader!!.type = specialDestination.getString("type")
                }
                if (specialDestination.has("coupons")) {
                    // optString returns the coupons array as JSON text, which Gson then parses
                    // into PartnerCouponDetail objects.
                    destinationHeader!!.couponDetailArrayList = Gson().fromJson(
                        specialDestination.optString("coupons"),
                        object : TypeToken<ArrayList<PartnerCouponDetail>>() {

                        }.type
                    )
                }
                if (specialDestination.has("icon")) {
                    destinationHeader!!.destinationLogoImage = specialDestination.optString("icon")
                }
                if (specialDestination.has("currency")) {
                    destinationHeader!!.currency = specialDestination.optString("currency")
                }

            }
        }
    }


    private fun parseMeta() {
        val meta = rawJson.optJSONObject("meta")
        // current_page is copied only when present, so the default 0 survives a "meta" object
        // without it.
        if (meta != null && meta.has("current_page")) {
            currentPage = meta.optInt("current_page")
        }
        dateMpVisible = meta?.optBoolean("date_mp_visible", true) ?: true
        introDateMpVisible = meta?.optBoolean("intro_date_mp_visible", true) ?: true
        // The comparison with false folds two cases into null: no "links" object, where the safe
        // call yields null, and a missing or JSON null "next", where isNull is true. Only isNull
        // false reads the URL.
        nextPageUrl =
            if (rawJson.optJSONObject("links")?.isNull("next") != false) null else rawJson.optJSONObject("links")
                .optString("next")
        firstPageUrl =
            if (rawJson.optJSONObject("links")?.isNull("first") != false) null else rawJson.optJSONObject("links")
                .optString("first")
        lastPageUrl =
            if (rawJson.optJSONObject("links")?.isNull("last") != false) null else rawJson.optJSONObject("links")
                .optString("last")
    }

    private fun parseMetaInfo() {
        // The optJSONObject check also skips "meta_info" when its value is not an object.
        if (rawJson.has("meta_info") && rawJson.optJSONObject("meta_info") != null) {
            val metaInfo = rawJson.optJSONObject("meta_info")
            logo = metaInfo!!.optString("logo")
            title = metaInfo.optString("title")
            // optBoolean gives false when the flag is missing.
            isCelebration = metaInfo.optBoolean("is_celebration")
            isChristmas = metaInfo.optBoolean("is_christmas")
            headerBanner = metaInfo.optString("header_banner")
            headerBannerGif = metaInfo.optString("header_banner_gif")
            dummyLocation = metaInfo.optString("dummy_location")
            mediaType = metaInfo.optString("media_type")

        }

    }

    private fun parseQuickFilters() {
        if (rawJson.has("quick_filters")) {
            // Gson maps the whole "quick_filters" object onto QuickFilterModel.
            quickFilters = Gson().fromJson(
                rawJson.optJSONObject("quick_filters").toString(),
                QuickFilterModel::class.java
            )

        }
    }

    private fun parseSort() {
        try {
            if (rawJson.has("sort")) {
                val sort = rawJson.getJSONArray("sort")
                val gson = Gson()
                // The cast relies on Gson building an ArrayList for a List type.
                sortOptions = gson.fromJson<MutableList<SortingModel>>(
                    sort.toString(),
                    object : TypeToken<List<SortingModel>>() {

                    }.type
                ) as ArrayList<SortingModel>
            } else {
                // An absent "sort" gives an empty list rather than null.
                sortOptions = ArrayList()
            }
        } catch (e: JSONException) {
            // A JSONException here is handled inside parseSort, so it does not stop the header and
            // banner parsers that follow.
            sortOptions = ArrayList()
        }

    }

    /**
     * Parse listing banners
     */
    fun parseListingBanners() {
        // When "listing_banners" is absent, listingBanners keeps its earlier value.
        val bannersObj = rawJson.optJSONObject("listing_banners")
        if (bannersObj != null)
            listingBanners =
                Gson().fromJson(bannersObj.toString(), RestaurantListingBanners::class.java)
    }
}
