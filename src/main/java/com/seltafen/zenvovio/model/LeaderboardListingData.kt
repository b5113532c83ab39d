/*
 * Holds one leaderboard entry that Gson reads from the listed JSON keys, and turns its fields into
 * display values for Android views. Most helpers take a nullable View only to reach its context
 * and resources. When that view is absent, most return null, badgeBackgroundColor returns -1 and
 * pointsStr returns plain text. Badge helpers match Badge.type case-insensitively against golden,
 * orange, black and platinum, and the rank helpers key on city_rank. pointsStr is the only method
 * that changes state: it replaces a null points with "0".
 */
package com.seltafen.zenvovio.model

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.TypefacedSpan
import com.renlato.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

data class LeaderboardListingData(
    @SerializedName("restaurant_image") val restaurant_image: String?,
    @SerializedName("been_there") val been_there: Boolean,
    @SerializedName("badge") val badge: Badge?,
    @SerializedName("reviews") val reviews: Int,
    @SerializedName("restaurant_id") val restaurant_id: Int,
    @SerializedName("rating") val rating: Double,
    @SerializedName("country_rank") val country_rank: Int,
    @SerializedName("famous_for") val famous_for: ArrayList<String>?,
    @SerializedName("location") val location: String?,
    @SerializedName("restaurant_action") val restaurant_action: String?,
    @SerializedName("restaurant_name") val restaurant_name: String?,
    @SerializedName("city_rank") val city_rank: Int,
    @SerializedName("server_name") val server_name: String?,
    @SerializedName("restaurant_rank") val restaurant_rank: Int,
    @SerializedName("server_id") val server_id: Int,
    @SerializedName("points") var points: String?
) : Serializable {
    /**
     * Builds a two-line label with the points value on top and a smaller, regular-font "Points"
     * below. For example, points "120" parses to "120\nPoints", which has length 10, so both spans
     * cover indices 4 to 10. The null check on points runs only after the early return for a null
     * view, so that path uses points as it stands.
     */
    fun pointsStr(view: View?): SpannableString {
        if (view == null) return SpannableString("$points\nPoints")
        if (points == null) points = "0"
        // Html.fromHtml turns <br> into the line break and applies the gray color, read from the
        // view's resources, to the label.
        val span = SpannableString(
            Html.fromHtml(
                "$points<br><font color =\"${view.resources?.getColor(R.color.gray_shade_10)}\">Points</font>"
            )
        )
        // The trailing "Points" label is the last 6 characters
        val incrementBy = 6
        span.setSpan(
            TypefacedSpan(ResourcesCompat.getFont(view.context, R.font.roboto_regular)),
            span.length - incrementBy, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Sizes the label at 8sp, converted to pixels for the view's context. Both spans are
        // exclusive at each end, so text inserted at their edges is not styled.
        span.setSpan(
            AbsoluteSizeSpan(DimensionUtils.spToPx(8f, view.context)),
            span.length - incrementBy,
            span.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return span
    }

    fun ratingStr(): String {
        return rating.toString()
    }

    fun reviewsStr(): String {
        return "$reviews Reviews"
    }

    /**
     * Hides the number only when called from restaurant details and the city rank is 1 to 3, the
     * ranks that restaurantRankDrawable gives their own drawables. For example, (true, 2) gives
     * "", while (true, 5) or (false, 2) give the number.
     */
    fun cityRankStr(fromRestaurantDetails: Boolean): String {
        if (!fromRestaurantDetails || city_rank > 3) return city_rank.toString()
        return ""
    }

    /**
     * Picks a background tier from the rating using closed half-point bands. For example, 3.7
     * falls in 3.5..3.9 and gets green_shade_26, while ratings below 2.0 or above 5.0 take the
     * gray else branch.
     */
    fun ratingBgColor(view: View?): Int? {
        if (view == null) return null
        return when (rating) {
            in 2.0..2.4 -> ContextCompat.getColor(view.context, R.color.yellow_shade_3)
            in 2.5..2.9 -> ContextCompat.getColor(view.context, R.color.yellow_shade_4)
            in 3.0..3.4 -> ContextCompat.getColor(view.context, R.color.green_shade_25)
            in 3.5..3.9 -> ContextCompat.getColor(view.context, R.color.green_shade_26)
            in 4.0..4.4 -> ContextCompat.getColor(view.context, R.color.green_bg)
            in 4.5..5.0 -> ContextCompat.getColor(view.context, R.color.green_shade_27)
            else -> ContextCompat.getColor(view.context, R.color.gray_shade_10)
        }
    }

    /**
     * Chooses a podium drawable for city ranks 1, 2 and 3, and a default background for any other
     * value, including zero or negative ranks.
     */
    fun restaurantRankDrawable(view: View?): Drawable? {
        if (view == null) return null

        return when (city_rank) {
            1 -> view.context.getDrawable(R.drawable.position_first)
            2 -> view.context.getDrawable(R.drawable.position_second)
            3 -> view.context.getDrawable(R.drawable.position_third)
            else -> view.context.getDrawable(R.drawable.rest_pos_default_bg)
        }
    }

    /**
     * Falls back to the default server background both when the badge or its type is null and when
     * the type is none of the four known names.
     */
    fun serverRankDrawable(view: View?): Drawable? {
        if (view == null) return null
        // The type is lowercased here, so "Golden" matches. The color and drawable helpers below
        // lowercase it the same way.
        return if (badge?.type?.lowercase(Locale.ROOT) != null) {
            when (badge?.type?.lowercase(Locale.ROOT)) {
                "golden" -> view.context.getDrawable(R.drawable.server_pos_gold_bg)
                "orange" -> view.context.getDrawable(R.drawable.server_pos_orange_bg)
                "black" -> view.context.getDrawable(R.drawable.server_pos_black_bg)
                "platinum" -> view.context.getDrawable(R.drawable.server_pos_platinum_bg)
                else -> {
                    view.context.getDrawable(R.drawable.server_pos_default_bg)
                }
            }
        } else
            view.context.getDrawable(R.drawable.server_pos_default_bg)
    }

    /**
     * Unlike the other view helpers, returns -1 instead of null when no view is given. A missing
     * or unknown badge type maps to gray_shade_10.
     */
    fun badgeBackgroundColor(view: View?): Int? {
        if (view == null) return -1
        return if (badge?.type != null) {
            when (badge?.type?.lowercase(Locale.ROOT)) {
                "golden" -> ContextCompat.getColor(view.context, R.color.golden_badge)
                "orange" -> ContextCompat.getColor(view.context, R.color.orange_badge)
                "black" -> ContextCompat.getColor(view.context, R.color.black_badge)
                "platinum" -> ContextCompat.getColor(view.context, R.color.platinum_badge)
                else -> {
                    ContextCompat.getColor(view.context, R.color.gray_shade_10)
                }
            }
        } else
            ContextCompat.getColor(view.context, R.color.gray_shade_10)
    }


    /**
     * Returns null, not a fallback drawable, for a missing badge, a null type or an unrecognized
     * type.
     */
    fun badgeDrawable(view: View?): Drawable? {
        if (view == null) return null
        return if (badge?.type != null) {
            when (badge?.type?.lowercase(Locale.ROOT)) {
                "golden" -> view.context.getDrawable(R.drawable.badge_golden)
                "orange" -> view.context.getDrawable(R.drawable.badge_orange)
                "black" -> view.context.getDrawable(R.drawable.badge_black)
                "platinum" -> view.context.getDrawable(R.drawable.badge_platinum)
                else -> {
                    null
                }
            }
        } else
            null
    }

    /**
     * Yields the badge text, or "" when the badge is null or StringUtils.isNullOrEmpty rejects its
     * text. The !! operators rely on that check.
     */
    fun badgeText(): String {
        return if (badge != null && !StringUtils.isNullOrEmpty(badge?.text)) badge!!.text!! else ""
    }

    /**
     * Badge type and text as sent in the JSON. The helpers above lowercase type with Locale.ROOT
     * before matching, so its case does not matter.
     */
    data class Badge(
        @SerializedName("type") val type: String?,
        @SerializedName("text") val text: String?
    ) : Serializable
}
