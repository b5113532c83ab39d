package com.seltafen.zenvovio.util

import android.os.Bundle
import android.text.TextUtils
import org.json.JSONObject

/**
 * Reads the Branch referring params that SplashActivity keeps in DEFERRED_DATA: a "review" link
 * becomes the review screen's bundle, any other link gives its $deeplink_path.
 */
class DeferredLinkUtils {
    companion object {

        private fun getDeferredJson(): JSONObject? {
            val data = SharedPref.getDeferredData()
            if (StringUtils.isNullOrEmpty(data)) return null
            return JSONObject(data)
        }

        /**
         * Same rules as DeeplinkRouter.openReview: a submission "id" wins over "restaurant_id", a
         * numeric booking_id selects the "thankyou" set. Null when the link is no review link.
         */
        fun getReviewBundle(): Bundle? {
            val params = getDeferredJson() ?: return null
            if (!"review".equals(params.optString("~feature"), true)) return null
            val bundle = Bundle()
            val submissionId = params.optString("id")
            val restaurantId = params.optString("restaurant_id")
            if (!StringUtils.isNullOrEmpty(submissionId)) {
                bundle.putString("submission_id", submissionId)
            } else if (!StringUtils.isNullOrEmpty(restaurantId)) {
                bundle.putString("restaurant_id", restaurantId)
                val bookingId = params.optString("booking_id")
                if (!StringUtils.isNullOrEmpty(bookingId) && TextUtils.isDigitsOnly(bookingId)) {
                    bundle.putInt("booking_id", bookingId.toInt())
                    bundle.putString("set", "thankyou")
                } else {
                    bundle.putString("set", "thankyou_openreview")
                }
                val rating = params.optString("rating")
                if (!StringUtils.isNullOrEmpty(rating) && TextUtils.isDigitsOnly(rating)) {
                    bundle.putInt("reviewRating", rating.toInt())
                }
            } else {
                return null
            }
            return bundle
        }

        fun getDeferredBundle(): Bundle? {
            return getReviewBundle()
        }

        fun getDeepLinkPath(): String? {
            val params = getDeferredJson() ?: return null
            val path = params.optString("\$deeplink_path")
            return if (StringUtils.isNullOrEmpty(path)) null else path
        }
    }
}
