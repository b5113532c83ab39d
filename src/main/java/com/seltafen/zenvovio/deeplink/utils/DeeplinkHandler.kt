/*
 * Routes incoming links and in-app actions to the right screen of the app. If a link's text starts
 * with one of the configured deeplink domains, it is first resolved through the Branch URL API on
 * a network executor, and the result is routed back on the UI thread. Other links go straight to
 * routing. Routing unwraps app-scheme wrappers and checks stored external-link patterns. It saves
 * the link as deferred data while login, permissions or location are missing; otherwise it maps
 * the path through a shared UriMatcher to a numeric code that picks the target screen. The static
 * DeeplinkRouter.skipFinish flag, set when a handler is built, decides whether the host activity
 * finishes after navigating.
 */
package com.seltafen.zenvovio.deeplink.utils

import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.net.toUri
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.activity.AccountActivity
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.activity.PromoCodeActivity
import com.seltafen.zenvovio.deeplink.activity.DeeplinkActivity
import com.seltafen.zenvovio.deeplink.model.BranchDataModel
import com.seltafen.zenvovio.model.Action
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.renlato.R
import com.google.gson.Gson
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps the activity it is given; the constructor casts it to BaseActivity, so passing any other
 * Activity throws ClassCastException.
 */
class DeeplinkHandler(act: Activity) {
    val activity: BaseActivity = act as BaseActivity

    init {
        // Forces the lazy matcher to be built up front
        cachedMatcher
        // skipFinish is false only when the handler is built on DeeplinkActivity, so only that
        // activity finishes itself after routing. The flag is static, so the handler created last
        // sets it for every handler.
        DeeplinkRouter.skipFinish = act !is DeeplinkActivity
    }

    /**
     * Dispatches a server-defined action by its type, compared without case. A deeplink goes
     * through the full link pipeline with an empty bundle, browser opens the URL in a custom tab,
     * and webview opens the web fragment with title and URL. Any other type, a null action or a
     * finishing activity does nothing.
     */
    fun handleAction(action: Action?) {
        if (action == null || this.activity.isFinishing()) {
            return
        }
        if ("deeplink".equals(action.action_type, ignoreCase = true)) {
            this.handleDeeplink(action.action_url?.toUri(), Bundle())
        } else if ("browser".equals(action.action_type, ignoreCase = true)) {
            this.openExternal(action.action_url?.toUri())
        } else if ("webview".equals(action.action_type, ignoreCase = true)) {
            Bundle().run {
                this.putString("title", action.text)
                // A missing URL is passed as an empty string.
                this.putString("url", action.action_url ?: "")
                this@DeeplinkHandler.activity.startGenericActivity(this, GenericActivity.AttachFragment.WEB_FRAGMENT)
            }
        }
    }

    /**
     * Entry point for a launch intent: its data URI and extras feed handleDeeplink.
     */
    fun handleIntent(intent: Intent) {
        this.handleDeeplink(intent.data, intent.extras)
    }

    /**
     * Chooses between remote resolution and direct routing. Example: if any string in the domains
     * array is a prefix of the link, ignoring case, the link goes to the Branch lookup; otherwise
     * routeUri runs at once on the calling thread. A null URI is ignored.
     */
    fun handleDeeplink(uri: Uri?, bundle: Bundle?) {
        if (uri == null) return

        val domains = this.activity.resources.getStringArray(R.array.deeplink_domains)
        for (domain in domains) {
            if (uri.toString().startsWith(domain, ignoreCase = true)) {
                // Short links are resolved through the Branch API off the main thread
                val executor = (this.activity.application as? ZenvoVio)?.appExecuters?.networkIO()
                // If the application is not ZenvoVio or gives no executor, the safe calls yield
                // null and the link is dropped, because the method still returns below.
                executor?.execute {
                    this.resolveAndRoute(uri, bundle)
                }
                // Returns after the first matching domain, so each link is resolved at most once.
                return
            }
        }
        this.routeUri(uri, bundle)
    }

    /**
     * Sends the deep-link-opened event with the full URL and a readable type label; each routed
     * case below passes its own label.
     */
    fun trackDeepLinkOpened(type: String, url: String) {
        val map = HashMap<String, String?>()
        map["URL"] = url
        map["Type"] = type
        TrackingUtils.Builder().setContext(this.activity)
            .track(this.activity.getString(R.string.event_deep_link_opened), map)
    }

    private fun resolveAndRoute(uri: Uri, bundle: Bundle?) {
        this.fetchBranchLink(uri.toString(), bundle)
    }

    /**
     * Builds a GET request to the Branch URL lookup, with the link percent-encoded as a query
     * value and the Branch key taken from resources, then queues it on the shared Volley queue. If
     * encoding fails, no request is sent and the home page is routed on the UI thread.
     */
    private fun fetchBranchLink(link: String, bundle: Bundle?) {
        val encodedUrl = try {
            URLEncoder.encode(link, "UTF-8")
        } catch (e: Exception) {
            AppLog.logError(Companion.javaClass.simpleName, "Failed to URL encode branchLinkUrl: $link", e)
            activity.runOnUiThread { fallbackToHome(bundle) }
            return
        }

        // The key is appended to the request URL but left out of the logged URL below.
        val url = EDUrl.backendUrl(
            "https://api2.branch.io/v1/url?url=$encodedUrl&branch_key=${activity.getString(R.string.branch_key)}")
        AppLog.logInfo(Companion.javaClass.simpleName, "Querying Branch API: https://api2.branch.io/v1/url?url=$encodedUrl")
        // Both the success and the error callback end in routeUri on the UI thread, so a finished
        // lookup leads to some navigation.
        val request = StringRequest(
            com.android.volley.Request.Method.GET,
            url,
            { response: String -> handleBranchResponse(bundle, response) },
            { error: VolleyError -> handleBranchError(bundle, error) }
        )
        Network.getRequestQueue().add(request)
    }

    /**
     * Turns the Branch reply into a target URI and a bundle. The data object is mapped to
     * BranchDataModel and stored under branch_data, so routeUri can read the web-only and deferred
     * details. A non-empty deeplinkPath becomes the target; an empty one sends the user to the
     * home page.
     */
    private fun handleBranchResponse(bundle: Bundle?, response: String?) {
        AppLog.logInfo(Companion.javaClass.simpleName, "Branch API Response: $response")
        var finalTargetUri: Uri? = null
        // Copies the caller's bundle so that adding branch_data leaves the original unchanged.
        val routedBundle = Bundle(bundle ?: Bundle())

        try {
            val jsonObj = JSONObject(response)
            val data = jsonObj.optJSONObject("data")
            if (data != null) {
                val branchData = Gson().fromJson(
                    data.toString(),
                    com.seltafen.zenvovio.deeplink.model.BranchDataModel::class.java
                )
                if (StringUtils.isNotEmpty(branchData?.deeplinkPath)) {
                    branchData?.deeplinkPath?.let { finalTargetUri = it.toUri() }
                } else {
                    finalTargetUri = "https://www.table-app.example".toUri()
                }
                routedBundle.putSerializable("branch_data", branchData)
            } else {
                Log.w("DeeplinkUtils", "Branch API response does not contain 'data' object.")
            }
        } catch (e: JSONException) {
            AppLog.logError(Companion.javaClass.simpleName, "Error parsing Branch API JSON response", e)
        } finally {
            activity.runOnUiThread {
                // Copies the var into a val so that the null check smart-casts inside the lambda.
                val targetUri = finalTargetUri
                if (targetUri != null) {
                    routeUri(targetUri, routedBundle)
                } else {
                    Log.w("DeeplinkUtils", "Failed to get a valid deep link from Branch. Falling back.")
                    routeUri("https://www.table-app.example".toUri(), routedBundle)
                }
            }
        }
    }

    /**
     * A network or HTTP failure routes to the home page and keeps the original extras.
     */
    private fun handleBranchError(bundle: Bundle?, error: VolleyError) {
        Log.e("DeeplinkUtils", "Branch API Request Error: ${error.message}", error)
        activity.runOnUiThread {
            fallbackToHome(bundle)
        }
    }

    /**
     * Home-page fallback; a null bundle becomes an empty one, so routeUri always gets a bundle.
     */
    private fun fallbackToHome(bundle: Bundle?) {
        routeUri("https://www.table-app.example".toUri(), bundle ?: Bundle())
    }

    /**
     * Reads a JSON array of substrings from preferences and skips empty entries. The first entry
     * found anywhere in the link sends it to an external custom tab and returns true. Example:
     * with the pattern /blog/, any link containing /blog/ opens outside the app. A malformed array
     * is printed and counts as no match.
     */
    private fun redirectFromSavedUrls(uri: Uri): Boolean {
        try {
            val patterns = JSONArray(SharedPref.getExternalLinkPatterns())
            for (i in 0 until patterns.length()) {
                val pattern = patterns.getString(i)
                if (!StringUtils.isEmpty(pattern)) {
                    if (uri.toString().contains(pattern)) {
                        openExternal(uri)
                        // Replaces the activity's intent with an empty one, so the link data is no
                        // longer on it once handled.
                        this.activity.intent = Intent()
                        return true
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Core router. Its steps run in a fixed order: unwrap the app-scheme wrapper, honour
     * external-link patterns, gate on readiness, open web-only Branch links externally, then
     * dispatch on the matcher code. If the readiness gate ran after dispatch, users without login
     * or permissions would be navigated to the target screen.
     */
    private fun routeUri(uri: Uri, bundle: Bundle?) {
        val resolvedUri = unwrapZenvovioUri(uri)

        if (redirectFromSavedUrls(resolvedUri)) return

        // By the time this returns true, redirectIfNotReady has already started the prerequisite
        // screen, so only saving remains here.
        if (redirectIfNotReady(bundle)) {
            // Keep the link so it can be opened once onboarding is done
            try {
                var deferredData = JSONObject()
                // Branch data is stored whole as JSON; a plain link is stored as Type deeplink,
                // with the resolved URI under $deeplink_path. If branch_data holds a different
                // type, the cast throws and the outer catch logs and saves nothing.
                if (bundle != null && bundle.containsKey("branch_data")) {
                    val dataObj = bundle.getSerializable("branch_data") as BranchDataModel
                    val dataObjStr = Gson().toJson(dataObj)
                    deferredData = JSONObject(dataObjStr)
                } else {
                    deferredData.put("Type", "deeplink")
                    deferredData.put("\$deeplink_path", resolvedUri.toString())
                }
                SharedPref.setDeferredData(deferredData.toString())
                // Copies the Branch channel, feature and campaign into UTM source, medium and
                // campaign; optString turns missing keys into empty strings.
                val map = LinkedHashMap<String, String?>()
                try {
                    map["utm_source"] = deferredData.optString("~channel")
                    map["utm_medium"] = deferredData.optString("~feature")
                    map["utm_campaign"] = deferredData.optString("~campaign")
                } catch (e: JSONException) {
                }
                SharedPref.saveUtmDetails(map)
                return
            } catch (e: Exception) {
                AppLog.logDebug(Companion.javaClass.simpleName, e.message)
                return
            }
        }

        // Branch links flagged webOnly skip in-app routing and open androidUrl externally.
        var webOnlyUri: Uri? = null
        // The type check comes first, so the cast in the pre-33 branch below cannot fail.
        if (bundle != null && bundle.containsKey("branch_data") &&
            bundle.getSerializable("branch_data") is BranchDataModel
        ) {
            // API 33 and later use the typed getSerializable overload; older versions use the
            // untyped one with a cast.
            val branchData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable("branch_data", BranchDataModel::class.java)
            else bundle.getSerializable("branch_data") as BranchDataModel?

            if (branchData != null && branchData.webOnly) {
                webOnlyUri = branchData.androidUrl?.toUri()
                openExternal(webOnlyUri)
                return
            }
        }

        val extras = Bundle()
        // UriMatcher ignores the scheme, so http, https and app-scheme links with the app's host
        // map the same way. The code is kept in lastMatch for other classes to read.
        val matchedUri = cachedMatcher.match(resolvedUri)
        lastMatch = matchedUri

        // Most cases track the link type, then either call a DeeplinkRouter helper or start a
        // GenericActivity fragment and finish when skipFinish is false. A few cases open without
        // tracking. Any other code, including NO_MATCH (-1), goes to the partner-promo handler
        // with the bundle.
        when (matchedUri) {
            6 -> {
                trackDeepLinkOpened("Referral", resolvedUri.toString())
                trackReferralClick()
                DeeplinkRouter.openReferral(resolvedUri, activity)
            }
            // Uses the restaurant_id query value when present. Otherwise it picks one of two fixed
            // restaurant IDs, depending on whether the stored city ID is 7.
            127 -> {
                if (resolvedUri.queryParameterNames.contains("restaurant_id")) {
                    extras.putString("Restaurant ID", resolvedUri.getQueryParameter("restaurant_id"))
                } else {
                    if (SharedPref.getCityId() == 7) {
                        extras.putString("Restaurant ID", "dubai/demo-restaurant-671812")
                    } else {
                        extras.putString("Restaurant ID", "delhi-ncr/test-do-not-book-cyber-hub-gurgaon-121015")
                    }
                }
                this.activity.startGenericActivity(extras, GenericActivity.AttachFragment.COUPONS_FRAGMENT)
                if (!DeeplinkRouter.skipFinish) this.activity.finish()
            }
            1 -> {
                trackDeepLinkOpened("Restaurant Listing", resolvedUri.toString())
                DeeplinkRouter.openRestaurantListing(resolvedUri, bundle, this.activity)
            }
            2 -> {
                trackDeepLinkOpened("Restaurant Detail", resolvedUri.toString())
                // Restaurant detail receives this handler rather than the activity, as do the
                // PayEazy, Prime and event-detail routes.
                DeeplinkRouter.routePath(resolvedUri, extras, bundle, this)
            }
            3 -> {
                trackDeepLinkOpened("Trend Detail", resolvedUri.toString())
                extras.putString("id", resolvedUri.lastPathSegment)
                this.activity.startGenericActivity(extras, GenericActivity.AttachFragment.TREND_DETAIL_FRAGMENT)
                if (!DeeplinkRouter.skipFinish) this.activity.finish()
            }
            4 -> {
                trackDeepLinkOpened("Destination", resolvedUri.toString())
                DeeplinkRouter.openDestinationPath(resolvedUri, extras, this.activity)
            }
            5 -> {
                trackDeepLinkOpened("Chain", resolvedUri.toString())
                DeeplinkRouter.openChainListing(resolvedUri, extras, this.activity)
            }
            7 -> {
                trackDeepLinkOpened("Collections", resolvedUri.toString())
                DeeplinkRouter.openDestinationListing(resolvedUri.lastPathSegment, extras, this.activity)
            }
            102 -> DeeplinkRouter.openBookingDetail(resolvedUri, bundle, this.activity)
            101 -> {
                activity.startGenericActivity(extras, GenericActivity.AttachFragment.RESERVATION_HISTORY_FRAGMENT)
                if (!DeeplinkRouter.skipFinish) activity.finish()
            }
            106 -> DeeplinkRouter.openActivateGiftCards(resolvedUri, activity)
            107 -> {
                trackDeepLinkOpened("Thank You Re-engage", resolvedUri.toString())
                DeeplinkRouter.openReview(resolvedUri, extras, activity)
            }
            113 -> {
                trackDeepLinkOpened("Payeazy Summary", resolvedUri.toString())
                DeeplinkRouter.openPayEazy(resolvedUri, extras, bundle, this)
            }
            110 -> {
                trackDeepLinkOpened("Prime Landing", resolvedUri.toString())
                DeeplinkRouter.openPrime(resolvedUri, extras, this)
            }
            109 -> {
                this.activity.startGenericActivity(extras, GenericActivity.AttachFragment.FOOD_TREND_FRAGMENT)
                if (!DeeplinkRouter.skipFinish) {
                    this.activity.finish()
                }
            }
            // Forwards a Tab index from the incoming bundle when the key is present; getInt gives
            // 0 if the stored value is not an int.
            108 -> {
                if (bundle != null && bundle.containsKey("Tab")) {
                    extras.putInt("Tab", bundle.getInt("Tab", 0))
                }
                this.activity.startGenericActivity(extras, GenericActivity.AttachFragment.LEADERBOARD_FRAGMENT)
                if (!DeeplinkRouter.skipFinish) this.activity.finish()
            }
            111 -> {
                trackDeepLinkOpened("EazyPoint Redemption", resolvedUri.toString())
                DeeplinkRouter.openRedeem(extras, this.activity)
            }
            115 -> {
                trackDeepLinkOpened("Eazy Point History", resolvedUri.toString())
                activity.startGenericActivity(extras, GenericActivity.AttachFragment.POINTS_HISTORY_FRAGMENT)
                if (!DeeplinkRouter.skipFinish) activity.finish()
            }
            112 -> DeeplinkRouter.openPaymentConfirmation(resolvedUri, extras, activity)
            114 -> {
                activity.startGenericActivity(extras, GenericActivity.AttachFragment.SPIN_WHEEL_FRAGMENT)
                if (!DeeplinkRouter.skipFinish) this.activity.finish()
            }
            // Booking-detail web links are shown in a custom tab rather than inside the app.
            116 -> this.openExternal(resolvedUri)
            117 -> DeeplinkRouter.openEazyPoints(extras, this.activity)
            118 -> DeeplinkRouter.openCardWithUri(resolvedUri, bundle, this.activity)
            119 -> DeeplinkRouter.openCard(extras, this.activity)
            120 -> DeeplinkRouter.openReservationHistory(this.activity)
            121 -> DeeplinkRouter.openTransactionDetail(resolvedUri.lastPathSegment, extras, this.activity)
            122 -> {
                activity.openActivity(PromoCodeActivity::class.java, null, true)
                if (!DeeplinkRouter.skipFinish) activity.finish()
            }
            123 -> {
                activity.startGenericActivity(extras, GenericActivity.AttachFragment.FESTIVE_REG_LANDING_FRAGMENT)
                if (!DeeplinkRouter.skipFinish) activity.finish()
            }
            124 -> DeeplinkRouter.openProfile(this.activity)
            125 -> {
                activity.startGenericActivity(extras, GenericActivity.AttachFragment.INDIGO_BLU_CHIPS_LANDING_FRAGMENT)
                if (!DeeplinkRouter.skipFinish) activity.finish()
            }
            126 -> {
                activity.startGenericActivity(extras, GenericActivity.AttachFragment.EDIT_PROFILE_FRAGMENT)
                if (!DeeplinkRouter.skipFinish) activity.finish()
            }
            128 -> {
                trackDeepLinkOpened("Event Home", resolvedUri.toString())
                DeeplinkRouter.openHomeTab(resolvedUri, this.activity)
            }
            129 -> {
                trackDeepLinkOpened("Event Listing", resolvedUri.toString())
                DeeplinkRouter.openEventsListing(resolvedUri, extras, this.activity)
            }
            130 -> {
                trackDeepLinkOpened("Event Detail", resolvedUri.toString())
                DeeplinkRouter.openEventDetail(resolvedUri, extras, this)
            }
            131 -> {
                trackDeepLinkOpened("Event Booking Detail", resolvedUri.toString())
                DeeplinkRouter.openEventBookingStatus(resolvedUri, extras, this.activity)
            }
            132 -> {
                DeeplinkRouter.openCelebrationSubscription(this.activity)
            }
            133 -> {
                DeeplinkRouter.openCelebrationOptions(this.activity)
            }
            134 -> {
                DeeplinkRouter.openCelebrationCoupons(this.activity)
            }
            135 -> {
                DeeplinkRouter.openCelebrationLanding(this.activity)
            }
            136 -> {
                activity.startGenericActivity(extras, GenericActivity.AttachFragment.PRIVACY_POLICY_FRAGMENT)
                if (!DeeplinkRouter.skipFinish) activity.finish()
            }
            137 -> {
                extras.putString("Actions", "Support")
                activity.startGenericActivity(extras, GenericActivity.AttachFragment.PROFILE_FRAGMENT)
                if (!DeeplinkRouter.skipFinish) activity.finish()
            }
            else -> DeeplinkRouter.openPartnerPromo(resolvedUri, this, bundle)
        }
        // Clears the activity's intent after dispatch. The early returns above skip this step, but
        // redirectFromSavedUrls clears the intent itself.
        this.activity.intent = Intent()
    }

    /**
     * Sends the user to the first missing prerequisite and returns true. The checks run in order:
     * login, then permissions, then a stored location longitude. The bundle is forwarded to the
     * account and permissions screens, but the location screen gets an empty one. Returns false
     * only when all three are in place.
     */
    private fun redirectIfNotReady(bundle: Bundle?): Boolean {
        if (!SharedPref.isLoggedIn()) {
            AppLog.logInfo("Navigation", "Navigate to Account Activity")
            this.activity.startActivityWithAnimation(AccountActivity::class.java, bundle, R.animator.slide_in_up, R.animator.slide_out_up)
            if (!DeeplinkRouter.skipFinish) {
                this.activity.finish()
            }
            return true
        }
        if (!SharedPref.isPermissions()) {
            this.activity.startGenericActivityCustomAnim(bundle ?: Bundle(), GenericActivity.AttachFragment.PERMISSIONS_FRAGMENT, R.animator.slide_in_up, R.animator.slide_out_up)
            if (!DeeplinkRouter.skipFinish) {
                this.activity.finish()
            }
            return true
        }
        if (StringUtils.isEmpty(SharedPref.getLocationLong()) && SharedPref.isPermissions()) {
            this.activity.startGenericActivityCustomAnim(Bundle(), GenericActivity.AttachFragment.ALLOW_LOCATION_FRAGMENT, R.animator.slide_in_up, R.animator.slide_out_up)
            if (!DeeplinkRouter.skipFinish) {
                this.activity.finish()
            }
            return true
        }
        return false
    }

    /**
     * Logs a referral-click event with the deep-linked source, and adds City ID only when a city
     * code is stored.
     */
    private fun trackReferralClick() {
        val map = LinkedHashMap<String, String?>()
        map["Source"] = this.activity.getString(R.string.source_deep_linked)
        if (!StringUtils.isEmpty(SharedPref.getCityCode())) {
            map["City ID"] = SharedPref.getCityCode()
        }
        TrackingUtils.Builder().setContext(this.activity).track(this.activity.getString(R.string.event_refer_friends_clicked), map)
    }

    /**
     * Opens the URI in a custom tab; when no activity can handle it, opens MainActivity instead.
     * In both paths the host finishes only when skipFinish is false.
     */
    fun openExternal(uri: Uri?) {
        try {
            Utils.openInCustomTab(this.activity, uri.toString())
            if (!DeeplinkRouter.skipFinish) {
                this.activity.finish()
            }
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(this.activity, MainActivity::class.java)
            this.activity.startActivity(intent)
            if (!DeeplinkRouter.skipFinish) {
                this.activity.finish()
            }
        }
    }

    /**
     * Unwraps links in the tableapp scheme that carry another link. When action= is present,
     * everything after its first occurrence is taken as is (7 is the length of action=). Otherwise
     * everything after the first url= is percent-decoded (4 is the length of url=). Example: a
     * tableapp link whose url parameter holds an encoded https link returns that https link, and
     * any parameters after it stay in the value. Other schemes, and tableapp links with neither
     * marker, come back unchanged.
     */
    private fun unwrapZenvovioUri(uri: Uri): Uri {
        if (!uri.scheme.equals("tableapp", ignoreCase = true)) {
            return uri
        }
        val isWrapped = uri.queryParameterNames?.contains("url") == true || 
                        uri.toString().contains("tableapp://action=")
        if (!isWrapped) {
            return uri
        }

        return if (uri.toString().contains("tableapp://action=")) {
            val uriString = uri.toString()
            val actionValue = uriString.substring(uriString.indexOf("action=") + 7)
            actionValue.toUri()
        } else {
            val uriString = uri.toString()
            val encodedUrl = uriString.substring(uriString.indexOf("url=") + 4)
            Uri.decode(encodedUrl).toUri()
        }
    }

    companion object {
        /**
         * Code of the most recent match, or -1 for none. It starts at 0 before any routing and
         * only this class can write it.
         */
        var lastMatch: Int = 0
            private set

        /**
         * Shared by every handler and built at most once per process, on first access.
         */
        private val cachedMatcher: UriMatcher by lazy { buildMatcher() }

        private fun buildMatcher(): UriMatcher {
            val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
            uriMatcher.addURI("www.table-app.example", "referral/*", 6)
            uriMatcher.addURI("www.table-app.example", "payment-offers", 127)
            uriMatcher.addURI("www.table-app.example", "invite-and-earn", 6)
            uriMatcher.addURI("www.table-app.example", "events/*", 130)
            uriMatcher.addURI("www.table-app.example", "food-trends/*", 3)
            uriMatcher.addURI("www.table-app.example", "food-trends/", 109)
            uriMatcher.addURI("www.table-app.example", "zenvovio-indusind-bank-credit-card", 118)
            uriMatcher.addURI("www.table-app.example", "user/indusind-card", 119)
            uriMatcher.addURI("www.table-app.example", "destinations/*", 4)
            uriMatcher.addURI("www.table-app.example", "restaurants", 1)
            uriMatcher.addURI("www.table-app.example", "user/bookings", 101)
            uriMatcher.addURI("www.table-app.example", "user/bookings/*", 102)
            uriMatcher.addURI("www.table-app.example", "user/gift-cards", 106)
            uriMatcher.addURI("www.table-app.example", "user/active-gift-cards", 122)
            uriMatcher.addURI("www.table-app.example", "user/events/listing", 129)
            uriMatcher.addURI("www.table-app.example", "user/event-bookings/*", 131)
            uriMatcher.addURI("www.table-app.example", "user/coupons/*", 102)
            uriMatcher.addURI("www.table-app.example", "thank-you/reengage", 107)
            uriMatcher.addURI("www.table-app.example", "premium-prime-dining", 110)
            uriMatcher.addURI("www.table-app.example", "leaderboard", 108)
            uriMatcher.addURI("www.table-app.example", "partner-rewards/indigo", 125)
            uriMatcher.addURI("www.table-app.example", "check-payment", 112)
            uriMatcher.addURI("www.table-app.example", "spin-the-wheel", 114)
            uriMatcher.addURI("www.table-app.example", "axis-dining-fest", 123)
            uriMatcher.addURI("www.table-app.example", "ed-payeazy", 113)
            uriMatcher.addURI("www.table-app.example", "user/points-summary", 115)
            uriMatcher.addURI("www.table-app.example", "static/redemption", 111)
            uriMatcher.addURI("www.table-app.example", "festive_pass", 132)
            uriMatcher.addURI("www.table-app.example", "festive_landing", 133)
            uriMatcher.addURI("www.table-app.example", "festive_scratch", 134)
            uriMatcher.addURI("www.table-app.example", "festive_pass_user", 135)
            uriMatcher.addURI("www.table-app.example", "redemption", 111)
            uriMatcher.addURI("www.table-app.example", "bookingdetails/*", 116)
            uriMatcher.addURI("www.table-app.example", "app-redemption", 117)
            uriMatcher.addURI("www.table-app.example", "user/eazypay-transaction", 120)
            uriMatcher.addURI("www.table-app.example", "user/eazypay-transaction/*", 121)
            uriMatcher.addURI("www.table-app.example", "events", 128)
            uriMatcher.addURI("www.table-app.example", "user", 124)
            uriMatcher.addURI("www.table-app.example", "user/edit-profile", 126)
            uriMatcher.addURI("www.table-app.example", "privacy-policy", 136)
            uriMatcher.addURI("www.table-app.example", "terms-and-conditions", 136)
            uriMatcher.addURI("www.table-app.example", "about-us", 136)
            uriMatcher.addURI("www.table-app.example", "contact-us", 137)
            uriMatcher.addURI("www.table-app.example", "*/deals/*", 1)
            uriMatcher.addURI("www.table-app.example", "*/chains/*", 5)
            uriMatcher.addURI("www.table-app.example", "*/collections/*", 7)
            uriMatcher.addURI("www.table-app.example", "*/*", 2)
            uriMatcher.addURI("www.table-app.example", "*/*/*", 2)
            return uriMatcher
        }
    }
}
