/*
 * Turns a filter-options JSON reply into an ordered list of section titles and a map from each
 * title to its Filter entries, which callers read through categoryKeyList and filterData. Each
 * title is appended to mCategoryKey and then used at once as the map key through the list's last
 * element. The order is therefore Deal Price, Cost for two, Deal Bucket, Bookable, EazySave,
 * EazySave Wallet, Category, Cuisine, with absent sections skipped. A null JSON leaves both
 * collections empty.
 */
package com.seltafen.zenvovio.response

import com.seltafen.zenvovio.model.Filter
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class FilterResponse(json: JSONObject?) : Serializable {

    /**
     * Both getters return the backing collections themselves under read-only types, not copies.
     */
    val categoryKeyList: List<String>
        get() = mCategoryKey
    val filterData: Map<String, List<Filter>>
        get() = mData
    private val mCategoryKey: ArrayList<String> = ArrayList()
    private val mData: HashMap<String, List<Filter>> = HashMap()

    init {
        json?.let {
            populateFilters(it)
        }
    }

    /**
     * Each section has its own try, so a missing or non-array key skips only that section, and
     * because getJSONArray runs before the title is added, no title is added for it. Inside an
     * array, an element that is not an object or lacks id or name is dropped on its own while the
     * rest are kept.
     */
    private fun populateFilters(json: JSONObject) {

        try {
            val deal_price = json.getJSONArray("prepaid_deal_price")
            val dealPriceFilters = ArrayList<Filter>()
            for (i in 0 until deal_price.length()) {
                try {
                    val dealPriceObj = deal_price.getJSONObject(i)
                    dealPriceFilters.add(createFilter(dealPriceObj))
                } catch (ignored: Exception) {
                }

            }
            // Deal Price is the only array section whose title needs at least one parsed filter.
            // The other array sections add their title as soon as the array exists, even when
            // every element fails and the list ends up empty.
            if (dealPriceFilters.size > 0) {
                mCategoryKey.add("Deal Price")
                mData[mCategoryKey[mCategoryKey.size - 1]] = dealPriceFilters
            }
        } catch (ignored: JSONException) {
        }

        try {
            val cost_for_two = json.getJSONArray("cost_for_two")
            mCategoryKey.add("Cost for two")
            var filters = ArrayList<Filter>()
            for (i in 0 until cost_for_two.length()) {
                try {
                    val cost_for_twoObj = cost_for_two.getJSONObject(i)
                    filters.add(createFilter(cost_for_twoObj))
                } catch (ignored: Exception) {
                }

            }
            mData[mCategoryKey[mCategoryKey.size - 1]] = filters
        } catch (ignored: JSONException) {
        }

        try {
            val deal_bucket = json.getJSONArray("deals")
            mCategoryKey.add("Deal Bucket")
            var filters = ArrayList<Filter>()

            for (i in 0 until deal_bucket.length()) {
                try {
                    val dealBucketObj = deal_bucket.getJSONObject(i)
                    filters.add(createFilter(dealBucketObj))
                } catch (ignored: Exception) {
                }

            }
            mData[mCategoryKey[mCategoryKey.size - 1]] = filters
        } catch (ignored: JSONException) {
        }

        //Bookable
        try {
            var filters: ArrayList<Filter>
            // The title is added before the count is read. So a missing or non-numeric bookable
            // value leaves "Bookable" in the title list with no map entry and also skips EazySave
            // and EazySave Wallet. Likewise, a missing prepaid value leaves "EazySave" without an
            // entry and skips the wallet.
            mCategoryKey.add("Bookable")
            filters = ArrayList()
            filters.add(createBookableFilter(json))
            mData[mCategoryKey[mCategoryKey.size - 1]] = filters


            //Prepaid
            mCategoryKey.add("EazySave")
            filters = ArrayList()
            filters.add(createPrepaidFilter(json))
            mData[mCategoryKey[mCategoryKey.size - 1]] = filters

            //EazyPay
            mCategoryKey.add("EazySave Wallet")
            filters = ArrayList()
            filters.add(createEazyPayFilter(json))
            mData[mCategoryKey[mCategoryKey.size - 1]] = filters
        } catch (ignored: Exception) {
        }


        try {
            val categories = json.getJSONArray("categories")
            mCategoryKey.add("Category")
            var filters = ArrayList<Filter>()

            for (i in 0 until categories.length()) {
                try {
                    val categoryObj = categories.getJSONObject(i)
                    filters.add(createFilter(categoryObj))
                } catch (ignored: Exception) {
                }

            }
            mData[mCategoryKey[mCategoryKey.size - 1]] = filters
        } catch (ignored: JSONException) {
        }

        try {
            val cuisines = json.getJSONArray("cuisines")
            mCategoryKey.add("Cuisine")
            val filters = ArrayList<Filter>()

            for (j in 0 until cuisines.length()) {
                try {
                    val cuisinesObj = cuisines.getJSONObject(j)
                    filters.add(createFilter(cuisinesObj))
                } catch (ignored: Exception) {
                }

            }
            mData[mCategoryKey[mCategoryKey.size - 1]] = filters
        } catch (ignored: JSONException) {
        }

    }

    @Throws(JSONException::class)
    private fun createBookableFilter(json: JSONObject): Filter {
        val filter = Filter()
        // For example, a bookable value of 12 gives the label "12 Outlets". getInt throws on a
        // missing key, and the caller's try catches it.
        filter.label = json.getInt("bookable").toString() + " " + "Outlets"
        return filter
    }

    @Throws(JSONException::class)
    private fun createFilter(json: JSONObject): Filter {
        val filter = Filter()
        filter.id = json.getString("id")
        filter.label = json.getString("name")
        return filter
    }

    @Throws(JSONException::class)
    private fun createPrepaidFilter(json: JSONObject): Filter {
        val filter = Filter()
        filter.label = json.getInt("prepaid").toString() + " " + "Outlets"
        return filter
    }


    /**
     * Uses optInt, so a missing accepts_eazypay gives "0 Outlets" instead of throwing, and this
     * step never aborts its block.
     */
    private fun createEazyPayFilter(json: JSONObject): Filter {
        val filter = Filter()

        filter.label = json.optInt("accepts_eazypay").toString() + " " + "Outlets"
        return filter
    }
}
