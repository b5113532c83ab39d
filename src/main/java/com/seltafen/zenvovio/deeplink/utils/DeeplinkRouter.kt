/*
 * Routes an incoming deeplink Uri to an app screen. Each public open* method reads path segments
 * and query parameters, copies what it needs into a Bundle, and starts the matching screen through
 * the BaseActivity's startGenericActivity or a direct Intent. After starting the screen it usually
 * finishes the calling activity unless skipFinish is set. routePath handles paths whose last
 * dash-separated piece is numeric, plus the photos, menu, about and reviews subpaths. Links it
 * cannot parse go to resolveCleanUrl, which first checks the whitelist JSON kept in SharedPref and
 * then asks CleanUrlTask for a canonical link to dispatch again. The only mutable state the object
 * holds is skipFinish.
 */
package com.seltafen.zenvovio.deeplink.utils

import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.TextUtils

import com.seltafen.zenvovio.activity.AccountActivity
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity.AttachFragment
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.deeplink.activity.DeeplinkActivity
import com.seltafen.zenvovio.deeplink.network.CleanUrlTask
import com.seltafen.zenvovio.fragment.NewBookingDetailFragment
import com.seltafen.zenvovio.model.SelectableFilter
import com.seltafen.zenvovio.model.WhitelistDeeplinks
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.task.ApplyForCardTask
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.RestaurantSearch
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.renlato.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import unnamed.QuickFilterItem
import unnamed.SortItem

/**
 * As a Kotlin object this is a process-wide singleton, so a value written to skipFinish stays in
 * effect for every later call until someone resets it.
 */
object DeeplinkRouter {
    // When set, handlers leave the calling activity open instead of finishing it.
    var skipFinish = false

    /**
     * With no stored location code the resolved URL is not used at all and MainActivity opens
     * instead. Otherwise the URL loads in the web fragment with the fixed title "ZenvoVio" and the
     * animated start.
     */
    private fun openFallback(uri: Uri, activity: BaseActivity) {
        if (StringUtils.isEmpty(SharedPref.getLocationCode())) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            if (!skipFinish)
                activity.finish()
        } else {
            val bundle = Bundle()
            bundle.putString("title", "ZenvoVio")
            bundle.putString("url", uri.toString())
            activity.startGenericActivityAnimated(
                bundle, AttachFragment.WEB_FRAGMENT, true
            )
            if (!skipFinish)
                activity.finish()
        }
    }

    /**
     * Returns true only when the whitelist yields a non-empty URL, which is then opened through
     * openFallback. On a miss with fallbackToExternal set, the original uri goes to
     * deeplinkHandler.openExternal and false is still returned. resolveCleanUrl passes false so
     * that a miss falls through to the network lookup.
     */
    private fun tryOpenWhitelisted(
        uri: Uri, deeplinkHandler: DeeplinkHandler, fallbackToExternal: Boolean
    ): Boolean {
        val fallbackUrl: String? = resolveWhitelistedUrl(uri)
        if (StringUtils.isNotEmpty(fallbackUrl)) {
            openFallback(Uri.parse(fallbackUrl), deeplinkHandler.activity)
            return true
        }
        if (fallbackToExternal) deeplinkHandler.openExternal(uri)
        return false
    }

    /**
     * "date" must be yyyy-MM-dd and is stored as a Calendar under "calendar". "time" is stored as
     * its raw string. Both reads share one try block, so a date that fails to parse, or a "date"
     * key with no value, also skips "time"; the error is only logged.
     */
    private fun addDateTimeParams(bundle: Bundle, uri: Uri) {
        // A link with no query adds nothing.
        if (StringUtils.isEmpty(uri.encodedQuery)) return
        try {
            val keysList = uri.queryParameterNames

            if (keysList.contains("date")) {
                // Locale.US keeps the numeric pattern parsing the same whatever the device
                // language.
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val calendar = Calendar.getInstance()
                calendar.time = format.parse(uri.getQueryParameter("date"))

                bundle.putSerializable("calendar", calendar)
            }
            if (keysList.contains("time")) {
                bundle.putSerializable("time", uri.getQueryParameter("time"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.logDebug(
                DeeplinkRouter::class.java.simpleName, e.message
            )
        }
    }

    /**
     * Starts MainActivity only when nothing would otherwise be left behind the deeplink screen. It
     * does nothing if the current activity is MainActivity. It also does nothing if the current
     * activity is a DeeplinkActivity whose second-to-last entry in list is MainActivity. For
     * example, a list of [MainActivity, DeeplinkActivity] has size 2 and index 0 is MainActivity,
     * so no new start happens.
     */
    private fun goToMainIfNeeded(deeplinkHandler: DeeplinkHandler, list: List<*>) {
        if (deeplinkHandler.activity is MainActivity) return
        if (deeplinkHandler.activity is DeeplinkActivity) {
            val activitiesList = list
            if (activitiesList.size > 1 && activitiesList[activitiesList.size - 2] is MainActivity) return
        }
        val intent = Intent(deeplinkHandler.activity, MainActivity::class.java)
        deeplinkHandler.activity.startActivity(intent)
    }

    /**
     * Stores each still-encoded key=value pair under "utm". For example, "a=1&b=2" becomes ["a=1",
     * "b=2"]. With no query the split result is null and nothing is stored.
     */
    private fun addUtmParams(uri: Uri, bundle: Bundle) {
        val query = uri.encodedQuery
        val queries = query?.split("&")
        if (!queries.isNullOrEmpty()) bundle.putStringArray(
            "utm", queries.toTypedArray()
        )
    }

    // Maps a whitelisted deeplink to its stored action URL, keeping the incoming query.
    private fun resolveWhitelistedUrl(uri: Uri): String? {
        // The whitelist is a JSON array string kept in SharedPref. If it parses to null, the loop
        // is skipped and the method returns null.
        val list: ArrayList<WhitelistDeeplinks?>? = Gson().fromJson(
            SharedPref.getWhiteDeeplink(),
            object : TypeToken<ArrayList<WhitelistDeeplinks?>?>() {}.type
        )
        // An entry matches in either direction: the incoming link contains the entry's deeplink,
        // or the entry contains the whole link. The first match in list order returns. Entries
        // with an empty deeplink never match.
        list?.forEach { deeplinks ->
            if (StringUtils.isNotEmpty(deeplinks?.deeplink) && (uri.toString()
                    .contains(deeplinks?.deeplink.orEmpty()) || deeplinks?.deeplink?.contains(
                    uri.toString()
                ) == true)
            ) {
                val actionUrl: String? = deeplinks!!.actionUrl
                // The stored location code fills the {loc_code} placeholder in the action URL; it
                // is empty when none is stored.
                var locationCode: String = if (StringUtils.isEmpty(SharedPref.getLocationCode())) ""
                else SharedPref.getLocationCode()
                var url = actionUrl?.replace("{loc_code}", locationCode) ?: ""
                var query = ""
                // When the action URL has its own query and the incoming link has parameters, the
                // action query is split off so the incoming parameters come first and the action
                // parameters are appended after "&". For example, action "h/p?x=1" with incoming
                // "...?a=2" gives url "h/p" and query "x=1". Without incoming parameters the
                // action URL keeps its query untouched.
                if (url.contains("?") && uri.queryParameterNames.size > 0) {
                    query = url.substring(url.indexOf("?") + 1)
                    url = url.substring(0, url.indexOf("?"))
                }
                // If the entry contains the whole link, the result is the action URL plus the
                // incoming encoded query, e.g. "h/p?a=2". Otherwise the matched entry text inside
                // the link is replaced by the action URL, so anything before or after that text,
                // including the query, is kept.
                val stringBuilder: StringBuilder =
                    if (deeplinks.deeplink?.contains(uri.toString()) == true) {
                        StringBuilder(if (uri.encodedQuery.isNullOrEmpty()) url else "$url?${uri.encodedQuery}")
                    } else {
                        StringBuilder(uri.toString().replace(deeplinks.deeplink ?: "", url))
                    }

                if (uri.queryParameterNames.size > 0 && query.isNotEmpty()) {
                    stringBuilder.append("&$query")
                }
                return stringBuilder.toString()

            }
        }
        return null
    }

    /**
     * Logs the open as "Other" before any lookup. The activity stack is captured before the async
     * call, so goToMainIfNeeded later judges the stack as it was on entry. Every path through this
     * method returns true, so the callers' "if" branches always return early, and finishing then
     * happens in the observer callback.
     */
    private fun resolveCleanUrl(deeplinkHandler: DeeplinkHandler, uri: Uri, bundle: Bundle?): Boolean {
        deeplinkHandler.trackDeepLinkOpened("Other", uri.toString())

        val initialStack = ActivityStackTracker.getActivities()

        if (tryOpenWhitelisted(uri, deeplinkHandler, false)) {
            // Replacing the activity's intent with an empty Intent means a later read of
            // activity.intent no longer carries the incoming deeplink.
            deeplinkHandler.activity.intent = Intent()
            return true
        }

        // The result arrives through observe with the activity as owner, so routing and finish run
        // in the callback, after this method has already returned.
        CleanUrlTask().fetchCleanUrl(uri.toString())
            .observe(deeplinkHandler.activity) { response ->
                if (response?.isSuccess == true && StringUtils.isNotEmpty(
                        response.type
                    ) && StringUtils.isNotEmpty(response.deeplink)
                ) {
                    // The "deeplink" type and any unrecognised type both send the returned link
                    // through a new DeeplinkHandler with the same bundle. Only "webview" loads it
                    // in the web fragment under the "url" key.
                    when (response.type) {
                        "deeplink" -> DeeplinkHandler(deeplinkHandler.activity).handleDeeplink(
                            Uri.parse(response.deeplink), bundle
                        )

                        "webview" -> {
                            bundle?.putString("url", response.deeplink)
                            deeplinkHandler.activity.startGenericActivity(
                                bundle, AttachFragment.WEB_FRAGMENT
                            )
                        }

                        else -> DeeplinkHandler(deeplinkHandler.activity).handleDeeplink(
                            Uri.parse(response.deeplink), bundle
                        )
                    }
                } else {
                    // An unsuccessful response, or one missing type or deeplink, falls back to the
                    // home screen only when goToMainIfNeeded finds none behind.
                    goToMainIfNeeded(deeplinkHandler, initialStack)
                }
                // Runs after both success and failure, so the deeplink screen is finished once the
                // lookup completes.
                if (!skipFinish)
                    deeplinkHandler.activity.finish()
            }

        return true
    }

    /**
     * Only payEazyBundle reaches the fragment. Its keys, such as "Booking ID" and "Restaurant ID",
     * differ from the query names. Without restaurant_id the landing fragment opens, and the
     * collected booking and ref ids are not passed.
     */
    fun openPayEazy(uri: Uri, bundle: Bundle, sourceBundle: Bundle?, deeplinkHandler: DeeplinkHandler) {
        val payEazyBundle = Bundle()
        // "" + value turns a null result into the text "null" rather than leaving the key absent.
        if (uri.queryParameterNames.contains("booking_id")) payEazyBundle.putString(
            "Booking ID", "" + uri.getQueryParameter("booking_id")
        )
        if (uri.queryParameterNames.contains("ref_id")) payEazyBundle.putString(
            "ref_id", "" + uri.getQueryParameter("ref_id")
        )
        if (uri.queryParameterNames.contains("restaurant_id")) {
            if (uri.queryParameterNames.contains("type_internal")) payEazyBundle.putString(
                "type_internal", uri.getQueryParameter("type_internal")
            )
            // "Source" is taken from sourceBundle's "source" when present and otherwise defaults
            // to "Deeplink". "URL" and "Features" are copied only when sourceBundle has them.
            if (sourceBundle != null) {
                if (sourceBundle.containsKey("source")) {
                    payEazyBundle.putString("Source", sourceBundle.getString("source"))
                } else {
                    payEazyBundle.putString("Source", "Deeplink")
                }
                if (sourceBundle.containsKey("url")) payEazyBundle.putString("URL", sourceBundle.getString("url"))
                if (sourceBundle.containsKey("feature")) payEazyBundle.putString(
                    "Features", sourceBundle.getString("feature")
                )
            } else payEazyBundle.putString("Source", "Deeplink")

            payEazyBundle.putString("Restaurant ID", uri.getQueryParameter("restaurant_id"))
            addUtmParams(uri, payEazyBundle)
            deeplinkHandler.activity.startGenericActivity(
                payEazyBundle, AttachFragment.PAYEAZY_FRAGMENT
            )
        } else {
            deeplinkHandler.activity.startGenericActivity(null, AttachFragment.PAYEAZY_LANDING_FRAGMENT)
        }
        if (!skipFinish)
            deeplinkHandler.activity.finish()
    }

    /**
     * Opens reservation history with BOOKING_TAB set to 1. No link data is used.
     */
    fun openReservationHistory(activity: BaseActivity) {
        val bundle = Bundle()
        bundle.putInt("BOOKING_TAB", 1)
        activity.startGenericActivity(bundle, AttachFragment.RESERVATION_HISTORY_FRAGMENT)
        if (!skipFinish)
            activity.finish()
    }

    /**
     * Only "productinfo" (stored as "product_info") and "id" are copied from the query. Other
     * parameters are ignored, and the screen opens even with no query.
     */
    fun openPaymentConfirmation(uri: Uri, bundle: Bundle, activity: BaseActivity) {
        if (0 < uri.queryParameterNames.size) {
            val keysList = uri.queryParameterNames
            if (keysList.contains("productinfo")) bundle.putString(
                "product_info", uri.getQueryParameter("productinfo")
            )
            if (keysList.contains("id")) bundle.putString("id", uri.getQueryParameter("id"))
        }
        activity.startGenericActivity(bundle, AttachFragment.PAYMENT_CONFIRMATION_FRAGMENT)
        if (!skipFinish)
            activity.finish()
    }

    /**
     * "raw_query" holds the decoded query, while "utm" holds the encoded pairs. The mere presence
     * of "prime_user_detail", whatever its value, selects the user-detail screen over the landing
     * page.
     */
    fun openPrime(uri: Uri, bundle: Bundle, deeplinkHandler: DeeplinkHandler) {
        val keysList = uri.queryParameterNames
        if (keysList.size > 0) {
            bundle.putString("raw_query", uri.query)
        }
        addUtmParams(uri, bundle)
        bundle.putString("source", deeplinkHandler.activity.getString(R.string.source_link))
        if (keysList.contains("prime_user_detail")) {
            deeplinkHandler.activity.startGenericActivity(
                bundle, AttachFragment.MY_PRIME_FRAGMENT
            )
        } else {
            deeplinkHandler.activity.startGenericActivity(
                bundle, AttachFragment.PRIME_LANDING_FRAGMENT
            )
        }
        if (!skipFinish)
            deeplinkHandler.activity.finish()
    }

    fun openProfile(activity: BaseActivity) {
        activity.startGenericActivity(Bundle(), AttachFragment.PROFILE_FRAGMENT)
        if (!skipFinish)
            activity.finish()
    }

    /**
     * The city check ignores case. Only the web branch uses the passed bundle; the pager branch
     * receives null.
     */
    fun openRedeem(bundle: Bundle, activity: BaseActivity) {
        if ("dubai".equals(SharedPref.getCityCode(), true)) {
            bundle.putString("title", activity.getString(R.string.redeem))
            bundle.putString("url", EDUrl.getRedemptionAppUrl())
            activity.startGenericActivity(bundle, AttachFragment.WEB_FRAGMENT)
        } else {
            activity.startGenericActivity(null, AttachFragment.EAZYPOINTS_PAGER_FRAGMENT)
        }
        if (!skipFinish)
            activity.finish()
    }

    /**
     * A last segment of "rewards" in any case opens referral rewards. Any other segment, or none,
     * opens the new referral screen.
     */
    fun openReferral(uri: Uri, activity: BaseActivity) {
        val lastPath = uri.lastPathSegment
        if (StringUtils.isNotEmpty(lastPath) && lastPath.equals(
                "rewards", ignoreCase = true
            )
        ) {
            activity.startGenericActivity(
                Bundle(), AttachFragment.REFERRAL_REWARDS_FRAGMENT
            )
        } else {
            activity.startGenericActivity(Bundle(), AttachFragment.NEW_REFERRAL_FRAGMENT)
        }
        if (!skipFinish)
            activity.finish()
    }

    /**
     * Requires at least one path segment, because !! throws when there is none. The route is
     * chosen by the last segment. If its final dash-separated piece is all digits, the restaurant
     * detail screen opens. The literal subpaths photos, menu, about and reviews each need the path
     * before them to end in digits. Everything else goes to resolveCleanUrl.
     */
    fun routePath(uri: Uri, bundle: Bundle, sourceBundle: Bundle?, deeplinkHandler: DeeplinkHandler) {
        val lastPath = uri.lastPathSegment!!
        val split = lastPath.split("-")
        val last = split[split.size - 1]
        // trim with "<= ' '" strips spaces and control characters. The regex must match the whole
        // piece and needs at least one digit.
        if (last.trim { it <= ' ' }.matches(Regex("[0-9]+"))) {

            // The id is the path without its leading slash, plus the encoded query. For example,
            // "/city/name-area-123?pax=2" gives id "city/name-area-123?pax=2" and Pax 2.
            val id = (if (uri.path!!.startsWith("/")) uri.path!!.substring(1)
            else uri.path) + if (StringUtils.isEmpty(uri.encodedQuery)) ""
            else "?${uri.encodedQuery}"
            bundle.putString("id", id)
            if (uri.queryParameterNames.contains("title")) {
                bundle.putString("title", uri.getQueryParameter("title"))
            }
            if (uri.queryParameterNames.contains("pax")) {
                val paxCountStr = uri.getQueryParameter("pax")
                if (paxCountStr != null) {
                    // A non-numeric or out-of-range pax is dropped instead of failing the route.
                    paxCountStr.toIntOrNull()?.let { bundle.putInt("Pax", it) }
                }
            }
            addDateTimeParams(bundle, uri)
            if (sourceBundle != null) {
                // Only the FROM_BYV_LIST flag is carried over from sourceBundle.
                if (sourceBundle.containsKey("FROM_BYV_LIST")) bundle.putBoolean(
                    "FROM_BYV_LIST", sourceBundle.getBoolean("FROM_BYV_LIST")
                )
            }
            addUtmParams(uri, bundle)
            deeplinkHandler.activity.startGenericActivity(
                bundle, AttachFragment.RESTAURANT_DETAIL_FRAGMENT
            )
        } else if ("photos" == uri.lastPathSegment) {
            // The code is everything before the first "/photos", with the leading slash removed.
            // For example, "/city/name-42/photos" gives "city/name-42", and its tail "42" passes
            // the digit check.
            var code = uri.path!!.substring(0, uri.path!!.indexOf("/photos"))
            if (code.startsWith("/")) {
                code = code.replaceFirst("/", "")
            }
            val split = code.split("-")
            if (split.isNotEmpty()) {
                val idString: String = split[split.size - 1]
                if (idString.matches(Regex("[0-9]+"))) {
                    bundle.putString("code", code)
                    bundle.putString("Restaurant Code", code)
                    bundle.putString("Source", "fromDeepLink")
                    deeplinkHandler.activity.startGenericActivity(
                        bundle, AttachFragment.GALLERY_VIEW_FRAGMENT
                    )
                    if (!skipFinish)
                        deeplinkHandler.activity.finish()
                    return
                }
            }
            // resolveCleanUrl always returns true, so this branch returns here and never reaches
            // the finish at the end of the method. The same holds for the menu, about, reviews and
            // fallback branches below.
            if (resolveCleanUrl(deeplinkHandler, uri, bundle)) {
                deeplinkHandler.activity.intent = Intent()
                return
            }
        } else if ("menu" == uri.lastPathSegment) {
            var code = uri.path!!.substring(0, uri.path!!.indexOf("/menu"))
            if (code.startsWith("/")) {
                code = code.replaceFirst("/", "")
            }
            val split = code.split("-")
            if (split.isNotEmpty()) {
                val idString: String = split[split.size - 1]
                if (idString.matches(Regex("[0-9]+"))) {
                    // A fresh bundle is used, so nothing in the incoming bundle reaches the menu
                    // view. FROM_MENU marks this case apart from photos, which use the same
                    // gallery fragment.
                    val menuBundle = Bundle()
                    menuBundle.putString("code", code)
                    menuBundle.putString("Restaurant Code", code)
                    menuBundle.putBoolean("FROM_MENU", true)
                    menuBundle.putString("Source", "fromDeepLink")
                    deeplinkHandler.activity.startGenericActivity(
                        menuBundle, AttachFragment.GALLERY_VIEW_FRAGMENT
                    )
                    if (!skipFinish)
                        deeplinkHandler.activity.finish()
                    return
                }
            }
            if (resolveCleanUrl(deeplinkHandler, uri, bundle)) {
                deeplinkHandler.activity.intent = Intent()
                return
            }
        } else if ("about" == uri.lastPathSegment) {
            // substring(1, ...) drops the first character, which is the path's leading slash.
            // Unlike the numeric branch, the id here carries no query string.
            val code = uri.path!!.substring(1, uri.path!!.indexOf("/about"))
            val split = code.split("-")
            if (split.isNotEmpty()) {
                val idString: String = split[split.size - 1]
                if (idString.matches(Regex("[0-9]+"))) {
                    bundle.putString("id", code)
                    if (uri.queryParameterNames.contains("title")) {
                        bundle.putString("title", uri.getQueryParameter("title"))
                    }
                    if (uri.queryParameterNames.contains("pax")) {
                        val paxCountStr = uri.getQueryParameter("pax")
                        if (paxCountStr != null) {
                            paxCountStr.toIntOrNull()?.let { bundle.putInt("Pax", it) }
                        }
                    }
                    addDateTimeParams(bundle, uri)
                    addUtmParams(uri, bundle)
                    deeplinkHandler.activity.startGenericActivity(
                        bundle, AttachFragment.RESTAURANT_DETAIL_FRAGMENT
                    )
                    if (!skipFinish)
                        deeplinkHandler.activity.finish()
                    return
                }
            }
            if (resolveCleanUrl(deeplinkHandler, uri, bundle)) {
                deeplinkHandler.activity.intent = Intent()
                return
            }
        } else if ("reviews" == uri.lastPathSegment) {
            var code = uri.path!!.substring(0, uri.path!!.indexOf("/reviews"))
            if (code.startsWith("/")) {
                code = code.replaceFirst("/", "")
            }
            val split = code.split("-")
            if (split.isNotEmpty()) {
                val idString: String = split[split.size - 1]
                if (idString.matches(Regex("[0-9]+"))) {
                    // The Restaurant ID is the numeric tail alone, e.g. "42" from "city/name-42",
                    // while Restaurant Code keeps the full prefix.
                    val id = split[split.size - 1]
                    val reviewsBundle = Bundle()
                    reviewsBundle.putString("Restaurant ID", id)
                    reviewsBundle.putString("Restaurant Code", code)
                    reviewsBundle.putString("Source", "fromDeepLink")
                    deeplinkHandler.activity.startGenericActivity(
                        reviewsBundle, AttachFragment.REVIEW_LIST_FRAGMENT
                    )
                    if (!skipFinish) {
                        deeplinkHandler.activity.finish()
                    }
                    return
                }
            }
            if (resolveCleanUrl(deeplinkHandler, uri, bundle)) {
                deeplinkHandler.activity.intent = Intent()
                return
            }
        } else {
            if (resolveCleanUrl(deeplinkHandler, uri, bundle)) {
                deeplinkHandler.activity.intent = Intent()
                return
            }
        }
        // Only the numeric restaurant-detail branch reaches this point; every other branch has
        // already returned.
        if (!skipFinish)
            deeplinkHandler.activity.finish()
    }

    /**
     * UrlQuerySanitizer parses the whole link into a parameter list. Filters come from
     * Utils.parseFilters, and a query string is built from the same list by
     * Utils.buildQueryString.
     */
    fun openRestaurantListing(uri: Uri, bundle: Bundle?, activity: BaseActivity) {
        val uriSanitizer = UrlQuerySanitizer(uri.toString())
        val parameterList = uriSanitizer.parameterList
        val filters = Utils.parseFilters(parameterList)
        val queryString = Utils.buildQueryString(parameterList, filters)

        // A link with neither filters nor query but with a "deals" path segment uses its last
        // segment as the deal type. For example, "/deals/happy-hour" adds the filter "happy-hour".
        if (filters.size == 0 && queryString.isEmpty() && uri.pathSegments.contains("deals")) {
            val lastPathSegment = uri.lastPathSegment
            filters.add(SelectableFilter(RestaurantSearch.DEAL_TYPE, lastPathSegment))
        }

        if (uri.queryParameterNames.contains("title") && bundle != null) {
            bundle.putString("pageTitle", uri.getQueryParameter("title"))
        }

        if (queryString.isNotEmpty() && bundle != null) {
            bundle.putString("url", queryString)
        }

        // With a null bundle none of these keys are stored, but the listing still starts with
        // null.
        if (bundle != null) {
            bundle.putSerializable("Filter", filters)
        }

        if (bundle != null) {
            bundle.putString("page_url", uri.toString())
        }
        // Either spelling of the chains parameter, "chains" or "chains[]", selects the chain
        // listing.
        if (uri.queryParameterNames.contains("chains") || uri.queryParameterNames.contains("chains[]")) {
            activity.startGenericActivity(
                bundle, AttachFragment.CHAIN_RESTAURANT_LISTING_FRAGMENT
            )
        } else {
            activity.startGenericActivity(
                bundle, AttachFragment.RESTAURANT_LISTING_FRAGMENT
            )
        }
        if (!skipFinish)
            activity.finish()
    }

    /**
     * "id" wins and opens the submission in the review pager with the passed bundle. Otherwise
     * "restaurant_id" builds a new bundle, and the passed one is not used. With neither parameter,
     * only an "expired" toast is shown before finishing.
     */
    fun openReview(uri: Uri, bundle: Bundle, activity: BaseActivity) {
        if (!StringUtils.isEmpty(uri.getQueryParameter("id"))) {
            bundle.putString("submission_id", uri.getQueryParameter("id"))
            activity.startGenericActivity(bundle, AttachFragment.REVIEW_PAGER_FRAGMENT)
        } else if (!StringUtils.isEmpty(uri.getQueryParameter("restaurant_id"))) {
            val bundle = Bundle()
            bundle.putString("restaurant_id", uri.getQueryParameter("restaurant_id"))
            val bookingStr = uri.getQueryParameter("booking_id")
            // A digits-only booking_id selects the "thankyou" set. A missing or non-numeric one
            // selects "thankyou_openreview". A digit string beyond Int range makes toInt throw,
            // and nothing here catches it.
            if (StringUtils.isNotEmpty(bookingStr) && TextUtils.isDigitsOnly(bookingStr)) {
                bundle.putInt("booking_id", bookingStr!!.toInt())
                bundle.putString("set", "thankyou")
            } else {
                bundle.putString("set", "thankyou_openreview")
            }
            val ratingStr = uri.getQueryParameter("rating")
            // The rating is stored only when it is non-empty and digits-only. Otherwise the review
            // screen opens without a preset rating.
            if (!(ratingStr == null || 0 == ratingStr.length) && TextUtils.isDigitsOnly(ratingStr)) {
                bundle.putInt("reviewRating", ratingStr.toInt())
            }
            activity.startGenericActivity(bundle, AttachFragment.REVIEW_PAGER_FRAGMENT)
        } else {
            MessageUtils.showToast(activity, "Link has expired")
        }
        if (!skipFinish)
            activity.finish()
    }

    /**
     * A null or non-numeric path opens the passbook with the passed bundle. A digits-only path
     * opens that transaction in a fresh bundle flagged fromDeepLink.
     */
    fun openTransactionDetail(path: String?, bundle: Bundle, activity: BaseActivity) {
        if (path == null || !path.matches(Regex("[0-9]+"))) {
            activity.startGenericActivity(bundle, AttachFragment.PAYEAZY_PASSBOOK_FRAGMENT)
        } else {
            val bundle = Bundle()
            bundle.putString("transaction_details", path)
            bundle.putBoolean("fromDeepLink", true)
            activity.startGenericActivity(bundle, AttachFragment.TRANSACTION_DETAIL_FRAGMENT)
        }
        if (!skipFinish)
            activity.finish()
    }

    fun openBookingDetail(uri: Uri, bundle: Bundle?, activity: BaseActivity) {
        val intent = Intent(activity, BookingDetailActivity::class.java)
        val extra = bundle ?: Bundle()
        // The flag is set only when festive_mode is present. getBooleanQueryParameter reads
        // "false" or "0" as false and any other value as true.
        if (null != uri.getQueryParameter("festive_mode")) {
            extra.putBoolean(
                "is_festive_mode", uri.getBooleanQueryParameter("festive_mode", false)
            )
        }
        intent.putExtras(extra)
        // Every "/user" is removed from the path. For example, "/user/booking/55" becomes
        // "/booking/55". The query is not included.
        intent.putExtra("actionUrl", Uri.parse(uri.path!!.replace("/user", "")).toString())

        intent.putExtra(
            "fragment", NewBookingDetailFragment::class.java.simpleName
        )
        activity.startActivity(intent)
        if (!skipFinish)
            activity.finish()
    }

    /**
     * Card users go straight to their landing page, and the link parameters are ignored. Other
     * users have card_type (or "" when it is absent) passed to ApplyForCardTask before the card
     * landing opens.
     */
    fun openCardWithUri(uri: Uri, bundle: Bundle?, activity: BaseActivity) {
        if (SharedPref.isCardUser()) {
            activity.startGenericActivity(bundle, AttachFragment.CARD_USER_LANDING_FRAGMENT)
            if (!skipFinish)
                activity.finish()
        } else {
            var cardType = ""
            if (uri.queryParameterNames.size > 0) {
                val keysList = uri.queryParameterNames
                if (keysList.contains("card_type")) {
                    cardType = uri.getQueryParameter("card_type") ?: ""
                }
            }
            // raw_query and utm are added only when a bundle is supplied.
            if (bundle != null) {
                bundle.putString("raw_query", uri.query)
                addUtmParams(uri, bundle)
            }
            ApplyForCardTask().applyCard(cardType, "")
            activity.startGenericActivity(bundle, AttachFragment.CARD_LANDING_FRAGMENT)
            if (!skipFinish)
                activity.finish()
        }
    }

    /**
     * Same split as openCardWithUri but with no link data, so the card type sent is always "".
     */
    fun openCard(bundle: Bundle, activity: BaseActivity) {
        if (SharedPref.isCardUser()) {
            activity.startGenericActivity(bundle, AttachFragment.CARD_USER_LANDING_FRAGMENT)
            if (!skipFinish)
                activity.finish()
        } else {
            ApplyForCardTask().applyCard("", "")
            activity.startGenericActivity(bundle, AttachFragment.CARD_LANDING_FRAGMENT)
            if (!skipFinish)
                activity.finish()
        }
    }

    /**
     * The four celebration openers differ only in the fragment they attach, and each starts it
     * with an empty bundle.
     */
    fun openCelebrationOptions(activity: BaseActivity) {
        activity.startGenericActivity(
            Bundle(), AttachFragment.CELEBRATION_OPTION_FRAGMENT
        )
        if (!skipFinish)
            activity.finish()
    }

    fun openCelebrationLanding(activity: BaseActivity) {
        activity.startGenericActivity(
            Bundle(), AttachFragment.CELEBRATION_LANDING_FRAGMENT
        )
        if (!skipFinish)
            activity.finish()
    }

    fun openCelebrationCoupons(activity: BaseActivity) {
        activity.startGenericActivity(
            Bundle(), AttachFragment.CELEBRATION_COUPONS_FRAGMENT
        )
        if (!skipFinish)
            activity.finish()
    }

    fun openCelebrationSubscription(activity: BaseActivity) {
        activity.startGenericActivity(
            Bundle(), AttachFragment.CELEBRATION_SUBSCRIPTION_FRAGMENT
        )
        if (!skipFinish)
            activity.finish()
    }


    /**
     * The last path segment becomes the only CHAIN filter, replacing any "Filter" already in the
     * bundle.
     */
    fun openChainListing(uri: Uri, bundle: Bundle, activity: BaseActivity) {
        val lastPathSegment = uri.lastPathSegment

        val filters = ArrayList<SelectableFilter>()
        filters.add(SelectableFilter(RestaurantSearch.CHAIN, lastPathSegment))
        bundle.putSerializable("Filter", filters)
        activity.startGenericActivity(
            bundle, AttachFragment.CHAIN_RESTAURANT_LISTING_FRAGMENT
        )
        if (!skipFinish)
            activity.finish()
    }

    /**
     * A null destination leaves "Filter" unset, and the listing opens with the bundle as given.
     */
    fun openDestinationListing(destination: String?, bundle: Bundle, activity: BaseActivity) {
        if (destination != null) {
            val filter = SelectableFilter(RestaurantSearch.DESTINATION, destination)
            val filters = ArrayList<SelectableFilter>()
            filters.add(filter)
            bundle.putSerializable("Filter", filters)
        }
        activity.startGenericActivity(bundle, AttachFragment.RESTAURANT_LISTING_FRAGMENT)
        if (!skipFinish)
            activity.finish()
    }

    /**
     * Unlike openDestinationListing, the filter is always set, even when the last segment is null.
     */
    fun openDestinationPath(uri: Uri, bundle: Bundle, activity: BaseActivity) {
        val destination = uri.lastPathSegment
        val filter = SelectableFilter(RestaurantSearch.DESTINATION, destination)
        val filters = ArrayList<SelectableFilter>()
        filters.add(filter)
        bundle.putSerializable("Filter", filters)
        activity.startGenericActivity(
            bundle, AttachFragment.RESTAURANT_LISTING_FRAGMENT
        )
        if (!skipFinish)
            activity.finish()
    }

    /**
     * Logged-out users get deferred data stored in SharedPref, with Type "deeplink" and the
     * redemption URL. AccountActivity then opens sliding up. Logged-in users get the same city
     * split as openRedeem.
     */
    fun openEazyPoints(bundle: Bundle, activity: BaseActivity) {
        if (!SharedPref.isLoggedIn()) {
            val deferredDataJson = JSONObject()
            try {
                deferredDataJson.put(
                    "Type", "deeplink"
                )
                // The backslash escapes the Kotlin template, so the key literally starts with "$".
                deferredDataJson.put(
                    "\$deeplink_path", EDUrl.getRedemptionAppUrl()
                )
                SharedPref.setDeferredData(deferredDataJson.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            AppLog.logInfo("Navigation", "Navigate to Account Activity")
            activity.startActivityWithAnimation(
                AccountActivity::class.java, null, R.animator.slide_in_up, R.animator.slide_out_up
            )
            if (!skipFinish)
                activity.finish()
        } else {
            if ("dubai".equals(SharedPref.getCityCode(), true)) {
                bundle.putString("title", activity.getString(R.string.redeem))
                bundle.putString("url", EDUrl.getRedemptionAppUrl())
                activity.startGenericActivity(bundle, AttachFragment.WEB_FRAGMENT)
            } else {
                activity.startGenericActivity(null, AttachFragment.EAZYPOINTS_PAGER_FRAGMENT)
            }
        }
        if (!skipFinish)
            activity.finish()
    }

    /**
     * The route is chosen by the last segment: "citi" and "indusind" (any case) open their partner
     * screens, and any other segment goes to resolveCleanUrl. With no segment, a home_tab
     * parameter reopens MainActivity cleared to top. Otherwise the code only makes sure
     * MainActivity exists behind.
     */
    fun openPartnerPromo(uri: Uri, deeplinkHandler: DeeplinkHandler, bundle: Bundle?) {
        if (uri.lastPathSegment != null) {
            if (uri.lastPathSegment.equals("citi", ignoreCase = true)) {
                deeplinkHandler.trackDeepLinkOpened("Citi", uri.toString())
                deeplinkHandler.activity.startGenericActivityAnimated(
                    null, AttachFragment.CITI_PROMO_FRAGMENT, true
                )
            } else if (uri.lastPathSegment.equals("indusind", ignoreCase = true)) {
                deeplinkHandler.trackDeepLinkOpened("IndusInd", uri.toString())

                val bundle = Bundle()
                val filters =
                    SelectableFilter.getFilter("?destination=indusind-privilege-members")
                bundle.putSerializable("Filter", filters)
                deeplinkHandler.activity.startGenericActivityAnimated(
                    bundle, AttachFragment.PARTNER_EXPERIENCE_FRAGMENT, true
                )
            } else {
                // resolveCleanUrl always returns true, so this returns before the finish below.
                // Finishing happens in its callback instead.
                if (resolveCleanUrl(deeplinkHandler, uri, bundle)) {
                    return
                }
            }
        } else if (uri.queryParameterNames.contains("home_tab")) {
            deeplinkHandler.trackDeepLinkOpened("tabDeepLink", uri.toString())

            val tabBundle = Bundle()
            // An empty home_tab still reopens MainActivity, just without a tab position.
            if (StringUtils.isNotEmpty(uri.getQueryParameter("home_tab"))) {
                tabBundle.putString(
                    "explore-tab-position", uri.getQueryParameter("home_tab")
                )
            }
            deeplinkHandler.activity.startActivityClearTop(MainActivity::class.java, tabBundle, true)
        } else {
            deeplinkHandler.trackDeepLinkOpened("Other", uri.toString())

            val list = ActivityStackTracker.getActivities()
            // This is the same test as goToMainIfNeeded, but it reads the live stack at this
            // moment rather than a snapshot.
            if (deeplinkHandler.activity !is MainActivity && (deeplinkHandler.activity !is DeeplinkActivity || list.size <= 1 || list[list.size - 2] !is MainActivity)) {
                val intent = Intent(deeplinkHandler.activity, MainActivity::class.java)
                deeplinkHandler.activity.startActivity(intent)
            }
        }
        if (!skipFinish)
            deeplinkHandler.activity.finish()
    }

    /**
     * Both the activity and the bundle may be null. With a null activity nothing starts or
     * finishes. The last segment is stored as "transaction_details".
     */
    fun openEventBookingStatus(uri: Uri, bundle: Bundle?, activity: BaseActivity?) {
        bundle?.putString("transaction_details", uri.lastPathSegment)
        activity?.startGenericActivity(bundle, AttachFragment.EVENT_BOOKING_STATUS_FRAGMENT)
        if (!skipFinish)
            activity?.finish()
    }

    /**
     * A numeric tail on the last segment, e.g. "jazz-night-88", opens the event with event_id
     * "88". Otherwise resolveCleanUrl takes over, and finishing is left to its callback.
     */
    fun openEventDetail(uri: Uri, bundle: Bundle, deeplinkHandler: DeeplinkHandler) {
        val lastPath = uri.lastPathSegment!!
        val split = lastPath.split("-")
        if (split.isNotEmpty()) {
            val idString: String = split[split.size - 1]
            if (idString.trim { it <= ' ' }.matches(Regex("[0-9]+"))) {
                val id = split[split.size - 1]
                if (id.trim().matches(Regex("[0-9]+"))) bundle.putString("event_id", id)
                deeplinkHandler.activity.startGenericActivity(
                    bundle, AttachFragment.EVENTS_DETAIL_FRAGMENT
                )
                if (!skipFinish)
                    deeplinkHandler.activity.finish()
                return
            }
        }
        if (resolveCleanUrl(deeplinkHandler, uri, bundle)) deeplinkHandler.activity.intent =
            Intent()
    }

    /**
     * Page 1 is the target in all three cases. A DeeplinkActivity directly above MainActivity
     * switches that existing MainActivity and finishes itself. A MainActivity switches in place
     * and is not finished. Anything else starts a new MainActivity with PAGE_NUMBER 1 and an
     * optional "Actions" value.
     */
    fun openHomeTab(uri: Uri, activity: BaseActivity) {
        val list = ActivityStackTracker.getActivities()
        if (activity is DeeplinkActivity && list.size > 1 && list[list.size - 2] is MainActivity) {
            (list[list.size - 2] as MainActivity).navigateToPage(1, true)
            if (!skipFinish)
                activity.finish()
        } else if (activity is MainActivity) {
            activity.navigateToPage(1, true)
        } else {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("PAGE_NUMBER", 1)
            if (uri.queryParameterNames.contains("action")) {
                intent.putExtra("Actions", uri.getQueryParameter("action"))
            }
            activity.startActivity(intent)
            if (!skipFinish)
                activity.finish()
        }
    }

    fun openEventsListing(uri: Uri, bundle: Bundle, activity: BaseActivity) {
        val sort = ArrayList<SortItem>()
        val quickFilter = ArrayList<QuickFilterItem>()

        val keys = uri.queryParameterNames
        // queryParameterNames is a set, so a repeated key yields one item, holding its first
        // value. A key present with no value gives "", so the !! does not throw for listed keys.
        // "sort" becomes a SortItem, and every other key becomes a QuickFilterItem.
        for (key in keys) {
            if ("sort" == key) {
                sort.add(SortItem(uri.getQueryParameter(key), key))
            } else {
                quickFilter.add(QuickFilterItem(uri.getQueryParameter(key)!!, key, key))
            }
        }
        bundle.putSerializable("Filter", quickFilter)
        bundle.putSerializable("Sort", sort)
        activity.startGenericActivity(
            bundle, AttachFragment.EVENTS_LISTING_FRAGMENT
        )
        if (!skipFinish)
            activity.finish()
    }

    fun openActivateGiftCards(uri: Uri, activity: BaseActivity) {
        val bundle = Bundle()
        // type is copied only when non-empty. source is always the resource label for links.
        val giftCardType = uri.getQueryParameter("type")
        if (!StringUtils.isEmpty(giftCardType))
            bundle.putString("type", giftCardType)
        bundle.putString("source", activity.getString(R.string.source_link))
        activity.startGenericActivity(bundle, AttachFragment.ACTIVATE_GIFT_CARDS_FRAGMENT)
        if (!skipFinish)
            activity.finish()
    }
}
