/*
 * Turns a list of selected filters and an optional query into a restaurant search URL.
 * buildSearchUrl sorts each filter's code by its keyType, into lists for keys that can hold
 * several codes and into single variables for keys that hold one. It then writes every key's codes
 * onto the shared RestaurantSearch entries before asking EDUrl for the URL. Each call sets every
 * listed key again, so values from a previous call are replaced.
 */
package com.seltafen.zenvovio.util

import com.seltafen.zenvovio.model.SelectableFilter
import com.seltafen.zenvovio.network.EDUrl

/**
 * The constructor is private, so instances come only from create.
 */
class SearchUrlBuilder private constructor() {
    fun buildSearchUrl(paramList: ArrayList<SelectableFilter>, query: String?): String {
        val cost: ArrayList<String> = ArrayList<String>()
        val dealType: ArrayList<String> = ArrayList<String>()
        val cuisine: ArrayList<String> = ArrayList<String>()
        val category: ArrayList<String> = ArrayList<String>()
        val meal_type: ArrayList<String> = ArrayList<String>()
        val other_dealType: ArrayList<String> = ArrayList<String>()
        val tagQuickFilter: ArrayList<String> = ArrayList<String>()
        var eatout_quick_filter: String? = null
        var location: String? = null
        var latLong: String? = null
        var sortBy: String? = null
        var date: String? = null
        var time: String? = null
        var people: String? = null
        var chain: String? = null
        var destination: String? = null
        var bookable: String? = null
        var accepts_eazypay_wallet: String? = null
        var prime: String? = null
        var eatout: String? = null
        var meal_period: String? = null


        for (filterModel in paramList) {
            val type = filterModel.keyType
            // Types that match no branch are dropped without error.
            when (type) {
                // These two types are recognised but contribute nothing.
                RestaurantSearch.SORT_ORDER, RestaurantSearch.SELECTED_FILTERS -> {
                }
                // Single-valued keys keep the last code seen: LOCATION "a" followed by LOCATION
                // "b" leaves "b".
                RestaurantSearch.LOCATION -> location = filterModel.code
                RestaurantSearch.LAT_LONG -> latLong = filterModel.code
                RestaurantSearch.SORT_BY -> sortBy = filterModel.code
                RestaurantSearch.DATE -> date = filterModel.code
                RestaurantSearch.TIME -> time = filterModel.code
                RestaurantSearch.PAX -> people = filterModel.code
                RestaurantSearch.CUISINE -> cuisine.add(filterModel.code)
                RestaurantSearch.CATEGORY -> category.add(filterModel.code)
                RestaurantSearch.COST -> cost.add(filterModel.code)
                RestaurantSearch.CHAIN -> chain = filterModel.code
                RestaurantSearch.DESTINATION -> destination = filterModel.code
                RestaurantSearch.BOOKABLE -> bookable = filterModel.code
                RestaurantSearch.ACCEPTS_EAZYPAY_WALLET -> accepts_eazypay_wallet = filterModel.code
                RestaurantSearch.PRIME -> prime = filterModel.code
                // PREPAID codes join the same list and are sent under DEAL_TYPE.
                RestaurantSearch.DEAL_TYPE, RestaurantSearch.PREPAID -> dealType.add(filterModel.code)
                RestaurantSearch.OTHER_DEAL_TYPE -> other_dealType.add(filterModel.code)
                RestaurantSearch.EATOUT -> eatout = filterModel.code
                RestaurantSearch.EATOUT_QUICK_FILTER -> eatout_quick_filter = filterModel.code
                RestaurantSearch.TAGS_QUICK_FILTER -> tagQuickFilter.add(filterModel.code)
                RestaurantSearch.MEAL_TYPE -> meal_type.add(filterModel.code)
                RestaurantSearch.MEAL_PERIOD -> meal_period=filterModel.code

            }
        }


        // Lists are spread into varargs; a key with no selected codes gets an empty array.
        RestaurantSearch.COST!!.setCodes(*cost.toTypedArray())
        RestaurantSearch.DEAL_TYPE!!.setCodes(*dealType.toTypedArray())
        RestaurantSearch.CUISINE!!.setCodes(*cuisine.toTypedArray())
        RestaurantSearch.CATEGORY!!.setCodes(*category.toTypedArray())
        RestaurantSearch.MEAL_TYPE!!.setCodes(*meal_type.toTypedArray())
        RestaurantSearch.OTHER_DEAL_TYPE!!.setCodes(*other_dealType.toTypedArray())
        // With no LOCATION filter, the default location code from SharedPref is used instead.
        if (location == null) {
            RestaurantSearch.LOCATION!!.setCodes(SharedPref.getDefaultLocationCode())
        } else {
            RestaurantSearch.LOCATION!!.setCodes(location)
        }
        // Single-valued keys receive null when the list had no filter of that type.
        RestaurantSearch.LAT_LONG!!.setCodes(latLong)
        RestaurantSearch.SORT_BY!!.setCodes(sortBy)
        RestaurantSearch.DATE!!.setCodes(date)
        RestaurantSearch.TIME!!.setCodes(time)
        RestaurantSearch.PAX!!.setCodes(people)
        RestaurantSearch.CHAIN!!.setCodes(chain)
        RestaurantSearch.DESTINATION!!.setCodes(destination)
        RestaurantSearch.BOOKABLE!!.setCodes(bookable)
        RestaurantSearch.ACCEPTS_EAZYPAY_WALLET!!.setCodes(accepts_eazypay_wallet)
        RestaurantSearch.PRIME!!.setCodes(prime)
        RestaurantSearch.EATOUT!!.setCodes(eatout)
        RestaurantSearch.EATOUT_QUICK_FILTER!!.setCodes(eatout_quick_filter)
        RestaurantSearch.TAGS_QUICK_FILTER!!.setCodes(*tagQuickFilter.toTypedArray())
        RestaurantSearch.MEAL_PERIOD!!.setCodes(meal_period)
        // The query is passed separately and may be null.
        return EDUrl().restaurantSearchUrl(query)
    }

    companion object {
        @JvmStatic
        fun create(): SearchUrlBuilder {
            return SearchUrlBuilder()
        }

    }
}
