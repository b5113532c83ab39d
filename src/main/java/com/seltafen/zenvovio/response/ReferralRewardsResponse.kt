/*
 * Flattens a referral-rewards reply into one list of display rows. Each section is a header row
 * followed by one listing row per reward, first for the to entries and then for the from entries.
 * The JSON constructor logs the raw body and parses it, while the error constructor leaves items
 * empty. Before a row is added, each reward's type strings become Condition pointers marked true.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.EazyPointRedemptionModel
import com.seltafen.zenvovio.model.ReferralRewardsResponseData
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import org.json.JSONObject
import java.io.Serializable

class ReferralRewardsResponse: BaseResponse {
    val items = ArrayList<ReferralRewardsParsedData>()
    private var rewardsData: ReferralRewardsResponseData? = null

    constructor(json: JSONObject?): super(json) {
        // A null json logs the text "null" through Kotlin's nullable toString.
        AppLog.logInfo(ReferralRewardsResponse::class.java.simpleName, json.toString())
        parseData(json)
    }

    constructor(e: VolleyError?): super(e)

    private fun parseData(json: JSONObject?) {
        if(json == null || !json.has("data")) return
        val dataJson = json.getJSONObject("data")
        val responseDtata = Gson().fromJson(dataJson.toString(), ReferralRewardsResponseData::class.java)
        rewardsData = responseDtata
        // Stops when Gson yields null, which leaves items empty.
        responseDtata?:return

        responseDtata.to?.let {
            // An empty list adds no header, so a section appears only when it has rewards.
            if(it.size > 0) {
                ReferralRewardsParsedData("header").apply {
                    title = "Your Referrals"
                }.also { data -> items.add(data) }

                it.iterator().forEach { from ->
                    from.type?.let {types ->
                        if(types.size > 0) {
                            // Builds one Condition(type, true) per type string and replaces the
                            // reward's pointers. An empty or null type list leaves pointers
                            // untouched.
                            val tempPointers = ArrayList<EazyPointRedemptionModel.Condition>()
                            types.iterator().forEach {type ->
                                tempPointers.add(EazyPointRedemptionModel.Condition(type, true))
                            }
                            from.pointers = tempPointers
                        }
                    }

                    items.add(ReferralRewardsParsedData("listing").apply {
                        rewardItem = from
                    })
                }
            }
        }

        // Example: two to rewards and one from reward give five rows, in the order header,
        // listing, listing, header, listing.
        responseDtata.from?.let {
            if(it.size > 0) {
                ReferralRewardsParsedData("header").apply {
                    title = "Referred By"
                }.also { data -> items.add(data) }

                it.iterator().forEach { to ->
                    to.type?.let {types ->
                        if(types.size > 0) {
                            val tempPointers = ArrayList<EazyPointRedemptionModel.Condition>()
                            types.iterator().forEach {type ->
                                tempPointers.add(EazyPointRedemptionModel.Condition(type, true))
                            }
                            to.pointers = tempPointers
                        }
                    }
                    items.add(ReferralRewardsParsedData("listing").apply {
                        rewardItem = to
                    })
                }
            }
        }
    }

    /**
     * parseData sets layout to "header" with a title, or to "listing" with a rewardItem.
     */
    class ReferralRewardsParsedData(var layout: String): Serializable {
        var title: String? = null
        var rewardItem: ReferralRewardsResponseData.RewardItem? = null
    }
}
