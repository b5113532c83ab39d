/*
 * Gson-mapped reward summary: a nullable list of prize claim entries plus an overall detail with
 * won counts and a title.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MyRewardModel (
			@SerializedName("data")
			var data : ArrayList<PrizeClaimModel>?,
			@SerializedName("overall_detail")
            var overall_detail: OverallDetail
			):Serializable{


            /**
             * Being inner, each instance keeps a hidden reference to its enclosing MyRewardModel,
             * which Java serialization writes out along with it.
             */
            inner class OverallDetail(

                @SerializedName("wallet_won")
                var wallet_won : Int,

                @SerializedName("eazypoints_won")
                var eazypoints_won : Int,

                @SerializedName("voucher")
                var voucher : Int,

                @SerializedName("title")
                var title : String?

            ) : Serializable
}
