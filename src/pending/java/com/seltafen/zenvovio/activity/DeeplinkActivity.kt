package com.seltafen.zenvovio.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.TextUtils
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.fragment.NewBookingDetailFragment
import com.seltafen.zenvovio.model.SelectableFilter
import com.seltafen.zenvovio.model.WhitelistDeeplinks
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.payment.payment_handlers.dortarix.HyperServiceHolder
import com.seltafen.zenvovio.payment.payment_handlers.dortarix.DortarixHelper
import com.seltafen.zenvovio.task.ApplyForCardTask
import com.seltafen.zenvovio.task.SettingsTask
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.RestaurantSearch
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.ToastMaker
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.renlato.R
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DeeplinkActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Initiated with a holder bound to this activity and the key from resources, before any
        // routing and whether or not a link is present.
        DortarixHelper.initiate(HyperServiceHolder(this@DeeplinkActivity), getString(R.string.dortarix_key))

        val intent = intent
        // Without a data URI nothing else happens and finish() is never called, so the activity
        // stays open. With one, the settings task is queued before routing starts.
        if (intent.data != null) {
            // Submitted to the shared executor and not awaited, so the settings work runs in the
            // background while routing continues.
            AppExecutors.getExecutor().submit(SettingsTask().createTask(false))
            handleCustomDeepLink(intent)
        }
    }

    /**
     * Resolves the link to one destination. It returns early after handing off to the ignore-list,
     * setup or whitelist routes; otherwise it clears the stored intent at the end.
     */
    private fun handleCustomDeepLink(intent: Intent) {

        // A missing URI ends handling. The variable is reassigned when a wrapper link carries its
        // real target.
        var uri: Uri = intent.data ?: return

        // zenvovio:// links carry the real target after "action=" or "url="
        if (uri.scheme.equals("zenvovio",true)) {


            // Because && binds tighter than ||, this reads as (a url parameter is present) or (the
            // link starts with DEEPLINK_ACTION). A null scheme fails the equals check above, so
            // scheme-less URIs are never unwrapped.
            if (uri.queryParameterNames != null && uri.queryParameterNames.contains("url") || uri.toString()
                    .startsWith(DEEPLINK_ACTION)
            ) {
                val s = if (uri.toString().startsWith(DEEPLINK_ACTION)) {
                    uri.toString().substring(uri.toString().indexOf("action=") + 7)
                } else {
                    uri.toString().substring(uri.toString().indexOf("url=") + 4)
                }

                // From here on the unwrapped target is routed, while the tracking calls below
                // still report the original intent.data.
                uri = Uri.parse(s)
            }
        }

        try {
            // The ignore list is a JSON array of URI prefixes kept in SharedPref. A JSON error is
            // printed and routing continues.
            val ignoredDeeplinks = JSONArray(SharedPref.getIgnoredDeeplinks())
            for (i in 0 until ignoredDeeplinks.length()) {
                val ignoredDeeplink = ignoredDeeplinks.getString(i)
                // Empty entries are skipped because every string starts with the empty string,
                // which would send every link out.
                if (!StringUtils.isEmptyString(ignoredDeeplink) &&
                    uri.toString().startsWith(ignoredDeeplink)
                ) {
                    // An ignored link leaves the app before the setup checks, so it opens even for
                    // a logged-out user. The intent is cleared so the same data is not read again.
                    openInExternalApp(uri)
                    this.intent = Intent()
                    return
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // When setup is incomplete, the helper has already launched the next screen and finished
        // this one. The link is stored as pending JSON {"Type":"deeplink","$deeplink_path":<uri>};
        // the \$ escape keeps Kotlin from reading $deeplink_path as a template. This return skips
        // the intent reset at the end.
        if (redirectIfSetupIncomplete()) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("Type", "deeplink")
                jsonObject.put("\$deeplink_path", uri.toString())
                SharedPref.setPendingDeeplink(jsonObject.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return
        }


        // Without an Application the method returns before matching and without finishing.
        val app = application ?: return
        // The cast requires the application class to be ZenvoVio. A null uriMatcher makes match
        // null, and when(null) falls to the else branch just like an unregistered URI, for which
        // UriMatcher returns NO_MATCH.
        val uriMatcher = (app as ZenvoVio).uriMatcher
        val match = uriMatcher?.match(uri)
        val bundle = Bundle()
        // codes registered in the application's UriMatcher
        when (match) {
            // Destination listing: the last path segment becomes a single DESTINATION filter, so a
            // path ending in "/goa" filters on "goa".
            4 -> {

                trackDeepLinkOpened("Destination", intent.data.toString())
                val location = uri.lastPathSegment

                val filters = ArrayList<SelectableFilter>()
                filters.add(SelectableFilter(RestaurantSearch.DESTINATION, location))

                bundle.putSerializable("Filter", filters)
                attachFragment(
                    bundle,
                    GenericActivity.AttachFragment.RESTAURANT_FRAGMENT
                )
                // Each branch finishes after attaching, so this activity does not remain once the
                // target screen is started.
                finish()
            }

            5 -> {

                trackDeepLinkOpened("Chain", intent.data.toString())
                val chain = uri.lastPathSegment

                val filters = ArrayList<SelectableFilter>()
                filters.add(SelectableFilter(RestaurantSearch.CHAIN, chain))

                bundle.putSerializable("Filter", filters)
                attachFragment(
                    bundle,
                    GenericActivity.AttachFragment.CHAIN_RESTAURANT_FRAGMENT
                )
                finish()
            }

            111 -> {

                trackDeepLinkOpened("EazyPoint Redemption", intent.data.toString())
                // Dubai users get the redemption page as a web view of EDUrl.getCurrentUrl().
                // Other cities get the native points pager with no arguments.
                if (SharedPref.getCityCode().equals("dubai", ignoreCase = true)) {
                    bundle.putString("title", getString(R.string.redeem))
                    bundle.putString("url", EDUrl.getCurrentUrl())
                    attachFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
                } else {
                    attachFragment(
                        null,
                        GenericActivity.AttachFragment.EAZYPOINTS_PAGER_FRAGMENT
                    )
                }
                finish()
            }

            115 -> {

                trackDeepLinkOpened("Eazy Point History", intent.data.toString())
                attachFragment(
                    bundle,
                    GenericActivity.AttachFragment.POINTS_HISTORY_FRAGMENT
                )
                finish()
            }

            3 -> {

                trackDeepLinkOpened("Trend Detail", intent.data.toString())
                // The trend id is the raw last path segment, with no format check.
                bundle.putString("id", uri.lastPathSegment)
                attachFragment(
                    bundle,
                    GenericActivity.AttachFragment.TREND_DETAIL_FRAGMENT
                )
                finish()
            }

            109 -> {

                attachFragment(
                    bundle,
                    GenericActivity.AttachFragment.FOOD_TREND_FRAGMENT
                )
                finish()
            }

            2 -> {

                trackDeepLinkOpened("Restaurant Detail", intent.data.toString())
                // The !! makes a matched URI with no path segments throw a NullPointerException.
                val path: String = uri.lastPathSegment!!
                // Splitting "olive-garden-1234" on "-" gives a last piece "1234", which the check
                // below requires to be all digits. trim() tolerates spaces around that piece.
                val pathSegments =
                    path.split("-".toRegex()).toTypedArray()
                // a restaurant code ends with its numeric id
                if (pathSegments.isNotEmpty() && pathSegments[pathSegments.size - 1].trim().matches("[0-9]+".toRegex())) {
                    // The id is the whole path minus its leading slash, plus the still-encoded
                    // query: "/city/olive-1234?pax=2" becomes "city/olive-1234?pax=2".
                    bundle.putString(
                        "id",
                        (if (uri.path!!.startsWith("/")) uri.path!!.substring(1) else uri.path)
                                + if (StringUtils.isEmptyString(uri.encodedQuery)) "" else "?" + uri.encodedQuery
                    )

                    if (uri.queryParameterNames.contains("title")) {
                        bundle.putString("title", uri.getQueryParameter("title"))
                    }

                    if (uri.queryParameterNames.contains("pax")) {
                        val value = uri.getQueryParameter("pax")
                        // A pax value that is not a valid Int, such as "two" or an empty string,
                        // is dropped rather than stored.
                        value?.toIntOrNull()?.let { bundle.putInt("Pax", it) }
                    }

                    putDateAndTimeExtras(bundle, uri)
                    // FROM_BYV_LIST is copied from the launching intent only when present, so an
                    // absent key is not turned into false.
                    if (intent.extras?.containsKey("FROM_BYV_LIST") == true)
                        bundle.putBoolean("FROM_BYV_LIST", intent.extras!!.getBoolean("FROM_BYV_LIST"))


                    // A digital-menu type with a non-empty action opens the menu listing. Any
                    // other restaurant link opens the detail screen with the raw query pairs
                    // attached.
                    if ("digital-menu".equals(
                            uri.getQueryParameter("type"),
                            ignoreCase = true
                        ) && !StringUtils
                            .isEmptyString(uri.getQueryParameter("action"))
                    ) {
                        bundle.putString("digitalMenuType", uri.getQueryParameter("action"))
                        attachFragment(
                            bundle,
                            GenericActivity.AttachFragment.MENU_LISTING_FRAGMENT
                        )
                    } else {
                        putUtmParameters(uri, bundle)
                        attachFragment(
                            bundle, GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT)
                    }
                } else if (uri.lastPathSegment == "reviews") {
                    // review list of the restaurant whose code precedes "/reviews"
                    val rid =
                        uri.path!!.substring(0, uri.path!!.indexOf("/reviews"))
                    // For "/city/olive-1234/reviews" the prefix is "/city/olive-1234", and only
                    // the trailing "1234" is passed as Restaurant ID. indexOf takes the first
                    // "/reviews" in the path.
                    val segments: Array<String> = rid.split("-".toRegex()).toTypedArray()
                    if (segments.isNotEmpty() && segments[segments.size - 1].matches("[0-9]+".toRegex())) {
                        val reviewBundle = Bundle()
                        reviewBundle.putString(
                            "Restaurant ID",
                            segments[segments.size - 1]
                        )
                        attachFragment(
                            reviewBundle,
                            GenericActivity.AttachFragment.REVIEW_LIST_FRAGMENT
                        )
                    } else if (handleWhitelistedDeeplink(uri)) {
                        // On a whitelist hit, the web view has already opened and finished this
                        // activity, so the intent is cleared and the method returns. On a miss,
                        // the link was sent to an external app and execution reaches finish()
                        // below.
                        this.intent = Intent()
                        return
                    }

                } else if (uri.lastPathSegment == "menu") {
                    // menu gallery of the restaurant whose code precedes "/menu"
                    var rid =
                        uri.path!!.substring(0, uri.path!!.indexOf("/menu"))
                    val menuSegments: Array<String> = rid.split("-".toRegex()).toTypedArray()
                    if (menuSegments.isEmpty() || !menuSegments[menuSegments.size - 1].matches("[0-9]+".toRegex())) {
                        if (handleWhitelistedDeeplink(uri)) {
                            this.intent = Intent()
                            return
                        }
                    } else {
                        // Unlike the reviews route, the menu route passes the full restaurant path
                        // as code. replaceFirst drops only the leading slash, so
                        // "/city/olive-1234/menu" gives "city/olive-1234".
                        if (rid.startsWith("/")) {
                            rid = rid.replaceFirst("/", "", ignoreCase = true)
                        }
                        val menuBundle = Bundle()
                        menuBundle.putString("code", rid)
                        menuBundle.putBoolean("FROM_MENU", true)
                        attachFragment(
                            menuBundle,
                            GenericActivity.AttachFragment.GALLERY_VIEW_FRAGMENT
                        )
                    }
                } else {
                    // Any other last segment under a restaurant path is handled only through the
                    // whitelist or an external app.
                    if (handleWhitelistedDeeplink(uri)) {
                        this.intent = Intent()
                        return
                    }
                }
                finish()
            }

            110 -> {

                trackDeepLinkOpened("Prime Landing", intent.data.toString())
                val queryParameterNames = uri.queryParameterNames
                // raw_query holds the decoded query string and is set only when at least one
                // parameter exists.
                if (queryParameterNames.size > 0) {
                    val rawQuery = uri.query
                    bundle.putString("raw_query", rawQuery)
                }

                putUtmParameters(uri, bundle)
                bundle.putString("source", getString(R.string.source_link))

                // The presence of prime_user_detail, whatever its value, picks the member screen
                // over the landing screen.
                if (queryParameterNames.contains("prime_user_detail")) {
                    attachFragment(bundle, GenericActivity.AttachFragment.MY_PRIME_FRAGMENT)
                } else {
                    attachFragment(
                        bundle,
                        GenericActivity.AttachFragment.PRIME_LANDING_FRAGMENT
                    )
                }
                finish()
            }

            113 -> {

                trackDeepLinkOpened("Payeazy Summary", intent.data.toString())
                // Uses its own bundle. Concatenating with "" turns each nullable parameter into a
                // String.
                val payEazyBundle = Bundle()
                if (uri.queryParameterNames.contains("booking_id")) {
                    payEazyBundle.putString("Booking ID", "" + uri.getQueryParameter("booking_id"))
                }

                if (uri.queryParameterNames.contains("ref_id")) {
                    payEazyBundle.putString("ref_id", "" + uri.getQueryParameter("ref_id"))
                }
                // Without restaurant_id the landing screen opens with a null bundle, so the
                // booking_id and ref_id collected above are not passed on.
                if (uri.queryParameterNames.contains("restaurant_id")) {
                    val bundleIntent: Bundle? = intent.extras
                    if (uri.queryParameterNames.contains("type_internal")) {
                        payEazyBundle.putString("type_internal", uri.getQueryParameter("type_internal"))
                    }
                    if (bundleIntent != null) {
                        // Source, URL and Features come from extras of the launching intent under
                        // renamed keys (source, url, feature). Source defaults to "Deeplink" when
                        // that extra, or all extras, are missing.
                        if (bundleIntent.containsKey("source")) {
                            payEazyBundle.putString("Source", bundleIntent.getString("source"))
                        } else {
                            payEazyBundle.putString("Source", "Deeplink")
                        }

                        if (bundleIntent.containsKey("url")) {
                            payEazyBundle.putString("URL", bundleIntent.getString("url"))
                        }

                        if (bundleIntent.containsKey("feature")) {
                            payEazyBundle.putString("Features", bundleIntent.getString("feature"))
                        }
                    } else {
                        payEazyBundle.putString("Source", "Deeplink")
                    }


                    payEazyBundle.putString(
                        "Restaurant ID",
                        uri.getQueryParameter("restaurant_id")
                    )



                    putUtmParameters(uri, payEazyBundle)

                    attachFragment(payEazyBundle, GenericActivity.AttachFragment.PAYEAZY_FRAGMENT)
                } else {
                    attachFragment(
                        null,
                        GenericActivity.AttachFragment.PAYEAZY_LANDING_FRAGMENT
                    )
                }
                finish()
            }

            1 -> {

                trackDeepLinkOpened("Restaurant Listing", intent.data.toString())

                // Every query pair is read in order with UrlQuerySanitizer, then Utils turns the
                // pairs into filters and a parameter URL.
                val sanitizer = UrlQuerySanitizer(uri.toString())
                val paramMap: List<UrlQuerySanitizer.ParameterValuePair> = sanitizer.parameterList

                val filters = Utils.extractFilters(paramMap)
                val url = Utils.buildParameterUrl(paramMap, filters)

                // Only a link with neither filters nor a parameter URL falls back to the path. A
                // path containing a "deals" segment adds a DEAL_TYPE filter from its last segment,
                // so "/deals/buffet" gives "buffet".
                if (filters.size == 0 && url.isEmpty()) {
                    val path: List<String> = uri.pathSegments
                    if (path.contains("deals")) {
                        val lastPathSegment = uri.lastPathSegment
                        filters.add(SelectableFilter(RestaurantSearch.DEAL_TYPE, lastPathSegment))
                    }
                }
                if (uri.queryParameterNames.contains("title")) {
                    bundle.putString("pageTitle", uri.getQueryParameter("title"))
                }

                if (url.isNotEmpty()) {
                    bundle.putString("url", url)
                }
                bundle.putSerializable("Filter", filters)
                // Either chains or its array form chains[] switches to the chain listing. The same
                // bundle is used in both cases.
                if ((uri.queryParameterNames.contains("chains") ||
                            uri.queryParameterNames.contains("chains[]"))
                ) {
                    attachFragment(
                        bundle,
                        GenericActivity.AttachFragment.CHAIN_RESTAURANT_FRAGMENT
                    )
                } else {
                    attachFragment(
                        bundle,
                        GenericActivity.AttachFragment.RESTAURANT_FRAGMENT
                    )
                }
                finish()
            }

            107 -> {

                trackDeepLinkOpened("Thank You Re-engage", intent.data.toString())
                // Checked in priority order: a submission id, then a restaurant_id. With neither,
                // the user only sees an expiry toast.
                if (!StringUtils.isEmptyString(uri.getQueryParameter("id"))) {
                    bundle.putString("submission_id", uri.getQueryParameter("id"))
                    attachFragment(
                        bundle,
                        GenericActivity.AttachFragment.REVIEW_PAGER_FRAGMENT
                    )
                } else if (!StringUtils.isEmptyString(uri.getQueryParameter("restaurant_id"))) {
                    val reviewBundle = Bundle()
                    reviewBundle.putString("restaurant_id", uri.getQueryParameter("restaurant_id"))

                    val bookingIdValue = uri.getQueryParameter("booking_id")
                    // booking_id is stored as an Int only when it is all digits: "5521" gives 5521
                    // with set "thankyou". A digit string beyond Int range still passes
                    // isDigitsOnly, and toInt() then throws. A missing or non-numeric id gives
                    // "thankyou_openreview".
                    if (StringUtils.isNotEmptyString(bookingIdValue) && TextUtils.isDigitsOnly(
                            bookingIdValue
                        )
                    ) {
                        reviewBundle.putInt("booking_id", bookingIdValue!!.toInt())
                        reviewBundle.putString("set", "thankyou")
                    } else
                        reviewBundle.putString("set", "thankyou_openreview")

                    attachFragment(
                        reviewBundle,
                        GenericActivity.AttachFragment.REVIEW_PAGER_FRAGMENT
                    )
                } else {
                    ToastMaker.showToast(this@DeeplinkActivity, "Link has expired")
                }
                finish()
            }

            108 -> {

                // Tab is copied from the launching intent's extras, defaulting to 0.
                if (intent != null && intent.hasExtra("Tab")) bundle.putInt(
                    "Tab",
                    intent.getIntExtra("Tab", 0)
                )
                attachFragment(bundle, GenericActivity.AttachFragment.LEADERBOARD_FRAGMENT)
                finish()
            }

            114 -> {

                attachFragment(bundle, GenericActivity.AttachFragment.SPIN_WHEEL_FRAGMENT)
                finish()
            }

            112 -> {

                if (uri.queryParameterNames.size > 0) {
                    val queryParameterNames: Set<String> = uri.queryParameterNames
                    if (queryParameterNames.contains("productinfo")) {
                        bundle.putString("product_info", uri.getQueryParameter("productinfo"))
                    }
                    if (queryParameterNames.contains("id")) {
                        bundle.putString("id", uri.getQueryParameter("id"))
                    }
                }
                attachFragment(
                    bundle,
                    GenericActivity.AttachFragment.PAYMENT_CONFIRMATION_FRAGMENT
                )
                finish()
            }

            118 -> {

                // Card holders go straight to their card screen. Others start ApplyForCardTask
                // with the card_type parameter (or "") and see the landing screen with the decoded
                // raw query.
                if (SharedPref.hasCard()) {
                    attachFragment(bundle, GenericActivity.AttachFragment.CARD_USER_FRAGMENT)
                    finish()
                } else {
                    var cardType = ""
                    if (uri.queryParameterNames.size > 0 && uri.queryParameterNames.contains("card_type")) {
                        cardType = uri.getQueryParameter("card_type") ?: ""
                    }
                    bundle.putString("raw_query", uri.query)
                    ApplyForCardTask().execute(cardType, "")
                    attachFragment(
                        bundle,
                        GenericActivity.AttachFragment.CARD_LANDING_FRAGMENT
                    )
                    finish()
                }
            }

            119 -> {


                    // Same split as match code 118, but the task always gets an empty card type
                    // and no raw query is passed.
                    if (SharedPref.hasCard()) {
                        attachFragment(bundle, GenericActivity.AttachFragment.CARD_USER_FRAGMENT)
                        finish()
                    } else {
                        ApplyForCardTask().execute("", "")
                        attachFragment(bundle, GenericActivity.AttachFragment.CARD_LANDING_FRAGMENT)
                        finish()
                    }


            }

            101 -> {

                // MainActivity opens on page 1 with no BOOKING_TAB extra.
                val mainIntent = Intent(this@DeeplinkActivity, MainActivity::class.java)
                mainIntent.putExtra("PAGE_NUMBER", 1)
                startActivity(mainIntent)
                finish()
            }

            124 -> {

                // This local intent shadows the method parameter. Page 3 receives the action
                // parameter as Actions when it is present.
                val intent = Intent(
                    this@DeeplinkActivity,
                    MainActivity::class.java
                )
                intent.putExtra("PAGE_NUMBER", 3)
                if (uri.queryParameterNames.contains("action")) {
                    intent.putExtra("Actions", uri.getQueryParameter("action"))
                }
                startActivity(intent)
                finish()
            }

            120 -> {

                val bookingsIntent = Intent(this@DeeplinkActivity, MainActivity::class.java)
                bookingsIntent.putExtra("PAGE_NUMBER", 1)
                bookingsIntent.putExtra("BOOKING_TAB", 1)
                startActivity(bookingsIntent)
                finish()
            }

            102 -> {

                val bookingIntent = Intent(this@DeeplinkActivity, BookingDetailActivity::class.java)
                // All extras of the current intent are forwarded first. actionUrl is the path with
                // every "/user" removed, so "/user/bookings/77" becomes "/bookings/77". The
                // fragment extra carries NewBookingDetailFragment's simple class name.
                this.intent?.extras?.let { bookingIntent.putExtras(it) }
                val path: String = uri.path!!
                bookingIntent.putExtra("actionUrl", Uri.parse(path.replace("/user", "")).toString())
                bookingIntent.putExtra("fragment", NewBookingDetailFragment::class.java.simpleName)
                startActivity(bookingIntent)
                finish()
            }

            122 -> {

                openActivity(
                    PromoCodeActivity::class.java,
                    null, true
                )
                finish()
            }

            106 -> {

                val mBundle = Bundle()
                val mType = uri.getQueryParameter("type")
                // type is forwarded only when non-empty, while source is always the link source
                // string.
                if (!StringUtils.isEmptyString(mType))
                    mBundle.putString("type", mType)
                mBundle.putString("source", getString(R.string.source_link))
                attachFragment(
                    mBundle, GenericActivity.AttachFragment.ACTIVATE_GIFT_CARDS_FRAGMENT)
                finish()
            }

            6 -> {

                trackDeepLinkOpened("Referral", intent.data.toString())

                val referralType = uri.lastPathSegment
                // Only a last segment equal to "rewards" (in any case) opens the rewards screen.
                // Anything else, including no segment, opens the new referral screen, and the
                // referral click is tracked either way.
                if (StringUtils.isNotEmptyString(referralType) && referralType!!.equals("rewards", ignoreCase = true)) {
                    attachFragment(
                        Bundle(),
                        GenericActivity.AttachFragment.REFERRAL_REWARDS_FRAGMENT
                    )
                } else {
                    attachFragment(
                        Bundle(),
                        GenericActivity.AttachFragment.NEW_REFERRAL_FRAGMENT
                    )
                }

                trackReferFriendsClicked()
                finish()
            }

            7 -> {

                trackDeepLinkOpened("Collections", intent.data.toString())
                // Collections reuse the DESTINATION filter with the last segment, so they land on
                // the same listing as match code 4 but are tracked under a different type.
                val collection = uri.lastPathSegment
                val filterList = ArrayList<SelectableFilter>()
                filterList.add(SelectableFilter(RestaurantSearch.DESTINATION, collection))
                bundle.putSerializable("Filter", filterList)
                attachFragment(
                    bundle,
                    GenericActivity.AttachFragment.RESTAURANT_FRAGMENT
                )
                finish()

            }

            121 -> {

                val txnId = uri.lastPathSegment
                if (StringUtils.isNotEmptyString(txnId)) {
                    // An all-digit last segment such as "48213" opens that transaction with
                    // fromDeepLink set. A non-numeric or missing segment opens the passbook
                    // instead.
                    if (txnId!!.matches("[0-9]+".toRegex())) {
                        val transactionBundle = Bundle()
                        transactionBundle.putString("transaction_details", txnId)
                        transactionBundle.putBoolean("fromDeepLink", true)
                        attachFragment(
                            transactionBundle,
                            GenericActivity.AttachFragment.TRANSACTION_DETAIL_FRAGMENT
                        )
                    } else
                        attachFragment(
                            bundle,
                            GenericActivity.AttachFragment.PAYEAZY_PASSBOOK_FRAGMENT
                        )
                } else
                    attachFragment(
                        bundle,
                        GenericActivity.AttachFragment.PAYEAZY_PASSBOOK_FRAGMENT
                    )

                finish()
            }

            123 -> {

                attachFragment(
                    bundle,
                    GenericActivity.AttachFragment.FESTIVE_REG_LANDING_FRAGMENT
                )
                finish()
            }

            116 -> {

                // openInExternalApp finishes the activity itself, and execution then reaches the
                // intent reset below.
                openInExternalApp(uri)
            }

            117 -> {

                // Login state is checked again here. When logged out, the pending link stored is
                // EDUrl.getCurrentUrl(), not the incoming URI.
                if (!SharedPref.isLoggedIn()) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("Type", "deeplink")
                        jsonObject.put("\$deeplink_path", EDUrl.getCurrentUrl())
                        SharedPref.setPendingDeeplink(jsonObject.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    AppLog.logInfo("Navigation", "Navigate to Account Activity")
                    startActivityWithAnimation(
                        AccountActivity::class.java,
                        null, R.animator.slide_in_up, R.animator.slide_out_up
                    )
                    finish()
                } else if ("dubai".equals(SharedPref.getCityCode(), ignoreCase = true)) {
                    bundle.putString("title", getString(R.string.redeem))
                    bundle.putString("url", EDUrl.getCurrentUrl())
                    attachFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
                } else {
                    attachFragment(
                        null,
                        GenericActivity.AttachFragment.EAZYPOINTS_PAGER_FRAGMENT
                    )
                }
                finish()
            }

            else -> {
                // Fallback for unmatched URIs. With a path, the last segment selects a partner
                // page or the whitelist; without one, a home_tab parameter or the splash screen
                // decides.
                if (uri.lastPathSegment != null) {
                    // Both partner segments compare case-insensitively and are attached with a
                    // back stack.
                    if (uri.lastPathSegment.equals("citi", true)) {
                        trackDeepLinkOpened("Citi", intent.data.toString())
                        attachFragmentWithBackStack(
                            null,
                            GenericActivity.AttachFragment.CITI_PROMO_FRAGMENT, true)
                    } else if (uri.lastPathSegment.equals("indusind", true)) {
                        trackDeepLinkOpened("IndusInd", intent.data.toString())
                        val bundleLocal = Bundle()
                        // This filter is built from a fixed destination query, not from the
                        // incoming URI.
                        bundleLocal.putSerializable(
                            "Filter",
                            SelectableFilter.getFilter("?destination=indusind-privilege-members")
                        )
                        attachFragmentWithBackStack(
                            bundleLocal,
                            GenericActivity.AttachFragment.PARTNER_EXPERIENCE_FRAGMENT, true
                        )
                    } else {
                        trackDeepLinkOpened("Other", intent.data.toString())
                        if (handleWhitelistedDeeplink(uri)) {
                            this.intent = Intent()
                            return
                        }
                    }
                } else if (uri.queryParameterNames.contains("home_tab")) {
                    trackDeepLinkOpened("tabDeepLink", intent.data.toString())
                    val bundleIntent = Bundle()
                    // explore-tab-position is set only for a non-empty home_tab, and MainActivity
                    // is opened with clear-top.
                    if(StringUtils.isNotEmptyString(uri.getQueryParameter("home_tab")))
                        bundleIntent.putString("explore-tab-position",uri.getQueryParameter("home_tab"))
                    openActivityClearTop(MainActivity::class.java,bundleIntent,true)
                } else {
                    trackDeepLinkOpened("Other", intent.data.toString())
                    // Anything else restarts from the splash screen.
                    startActivity(Intent(this@DeeplinkActivity, SplashActivity::class.java))
                }
                finish()
            }
        }
        // Reached by every branch that does not return early. Replacing the intent with an empty
        // one means later reads of intent see no data.
        this.intent = Intent()
    }

    /**
     * Null arguments become "" so the property map holds only non-null strings. The event is
     * tracked under the deep-link-opened name from resources.
     */
    private fun trackDeepLinkOpened(
        featureName: String?,
        url: String?
    ) {
        val properties: MutableMap<String, String> = HashMap()
        properties["URL"] = url ?: ""
        properties["Type"] = featureName ?: ""
        TrackingUtils.Builder().setContext(this).track(getString(R.string.event_deep_link_opened), properties)
    }

    private fun trackReferFriendsClicked() {
        // LinkedHashMap keeps Source before City ID. City ID is added only when a city code is
        // set.
        val trackEventMap: MutableMap<String, String> = LinkedHashMap()
        val source = getString(R.string.source_deep_linked)
        trackEventMap["Source"] = source
        if (!StringUtils.isEmptyString(SharedPref.getCityCode()))
            trackEventMap["City ID"] = SharedPref.getCityCode()
        TrackingUtils.Builder().setContext(this)
            .track(getString(R.string.event_refer_friends_clicked), trackEventMap)
    }

    private fun putUtmParameters(uri: Uri, bundle: Bundle) {

        // Every raw encoded query pair is stored under "utm", not only utm_ ones:
        // "a=1&utm_source=x" gives ["a=1","utm_source=x"]. Values stay percent-encoded, and a URI
        // without a query stores nothing.
        val params: List<String>? = uri.encodedQuery?.split("&")

        if (!params.isNullOrEmpty()) {
            bundle.putStringArray("utm", params.toTypedArray())
        }
    }

    /**
     * Returns true only after the web fragment route is taken; on false, the original URI has
     * already been sent to an external app. Both routes finish the activity, so callers only
     * decide whether to clear the intent and return.
     */
    private fun handleWhitelistedDeeplink(uri: Uri): Boolean {

        val url = findWhitelistedUrl(uri)

        if (StringUtils.isNotEmptyString(url)) {
            val mUri: Uri = Uri.parse(url)
            openWebFragment(mUri)
            return true
        } else {
            openInExternalApp(uri)
            return false
        }
    }

    /**
     * The whitelist JSON is parsed on every call, and a null JSON string gives a null list and so
     * null. Entries are scanned in order: the first whose deeplink is a prefix of the URI, or
     * contains the whole URI string, wins. Null entries or empty deeplinks are skipped.
     */
    private fun findWhitelistedUrl(uri: Uri): String? {
        val list: ArrayList<WhitelistDeeplinks?>? = Gson().fromJson(
            SharedPref.getWhitelistDeeplinksJson(), WhitelistDeeplinksTypeToken().type)
        if (list != null) {
            for (whitelistDeeplink in list) {
                if (StringUtils.isNotEmptyString(whitelistDeeplink?.deeplink)) {
                    val deeplink = whitelistDeeplink?.deeplink ?: ""
                    if (uri.toString().startsWith(deeplink) || whitelistDeeplink?.deeplink?.contains(uri.toString()) == true) {
                        var queryString = ""
                        // {loc_code} is replaced by the stored location code, or by "" when none
                        // is set. A null actionUrl becomes "".
                        var mActionUrl = whitelistDeeplink!!.actionUrl?.replace(
                            "{loc_code}",
                            if (StringUtils.isEmptyString(SharedPref.getLocationCode())) "" else SharedPref.getLocationCode()) ?: ""
                        // The action URL's own query is split off only when the incoming URI has
                        // parameters, so it can be re-added after the URI's remainder.
                        if (mActionUrl.contains("?") && uri.queryParameterNames.size > 0) {
                            queryString = mActionUrl.substring(mActionUrl.indexOf("?") + 1)
                            mActionUrl = mActionUrl.substring(0, mActionUrl.indexOf("?"))
                        }

                        // When the entry contains the whole URI, the action URL is used alone; on
                        // a prefix match, the rest of the URI is appended. With deeplink "P",
                        // action "W?app=1" and URI "P/spa?x=2", the result is "W/spa?x=2&app=1".
                        val mUrl = if (whitelistDeeplink.deeplink!!.contains(uri.toString())) {
                            StringBuilder(mActionUrl)
                        } else {
                            StringBuilder(mActionUrl + uri.toString().substring(deeplink.length))
                        }

                        if (uri.queryParameterNames.size > 0 && queryString.isNotEmpty()) {
                            mUrl.append(if (mUrl.contains("?")) "&" else "?").append(queryString)
                        }
                        return mUrl.toString()
                    }
                }
            }
        }
        return null
    }

    private fun openWebFragment(uri: Uri) {

        // Without a location code the web view is skipped and the splash screen opens instead.
        // Otherwise the URL opens in a web fragment with a fixed title and a back stack, and this
        // activity finishes.
        if (StringUtils.isEmptyString(SharedPref.getLocationCode())) {
            startActivity(Intent(this@DeeplinkActivity, SplashActivity::class.java))
            finish()
            return
        }
        val bundle = Bundle()
        bundle.putString("title", "TableBook")
        bundle.putString("url", uri.toString())
        attachFragmentWithBackStack(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT, true)
        finish()
    }

    private fun openInExternalApp(uri: Uri) {
        // If Utils.openUrl throws ActivityNotFoundException, the user is sent to the splash
        // screen. Either way this activity finishes.
        try {
            Utils.openUrl(
                this@DeeplinkActivity,
                uri.toString()
            )
            finish()
        } catch (exception: ActivityNotFoundException) {
            startActivity(Intent(this@DeeplinkActivity, SplashActivity::class.java))
            finish()
        }
    }

    /**
     * Checks login, then permissions, then location code. The first unmet step is opened with a
     * slide-up animation, this activity finishes and true is returned, so the caller only has to
     * store the link.
     */
    private fun redirectIfSetupIncomplete(): Boolean {

        if (!SharedPref.isLoggedIn()) {
            AppLog.logInfo("Navigation", "Navigate to Account Activity")
            startActivityWithAnimation(
                AccountActivity::class.java,
                null, R.animator.slide_in_up, R.animator.slide_out_up
            )
            finish()
            return true
        } else if (!SharedPref.isPermissionsAccepted()) {
            val bundle = Bundle()
            attachFragmentWithAnimation(
                bundle,
                GenericActivity.AttachFragment.PERMISSIONS_FRAGMENT, R.animator.slide_in_up, R.animator.slide_out_up
            )
            finish()
            return true
        } else if (StringUtils.isEmptyString(SharedPref.getLocationCode()) &&
            SharedPref.isPermissionsAccepted()
        ) {
            val bundle = Bundle()
            attachFragmentWithAnimation(
                bundle,
                GenericActivity.AttachFragment.ALLOW_LOCATION_FRAGMENT, R.animator.slide_in_up, R.animator.slide_out_up
            )
            finish()
            return true
        }
        return false
    }

    private fun putDateAndTimeExtras(bundle: Bundle, uri: Uri) {

        // Does nothing without a query. The date must match yyyy-MM-dd and becomes a Calendar at
        // the start of that day in the default time zone. The time value is stored as the raw
        // string.
        if (StringUtils.isEmptyString(uri.encodedQuery)) return
        try {
            val paramsTypes = uri.queryParameterNames
            if (paramsTypes.contains("date")) {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val date = sdf.parse(uri.getQueryParameter("date"))
                val calender: Calendar = Calendar.getInstance()
                    .apply {
                        time = date
                    }

                bundle.putSerializable("calendar", calender)
            }
            if (paramsTypes.contains("time")) {
                bundle.putSerializable("time", uri.getQueryParameter("time"))

            }
        } catch (e: Exception) {
            // Any failure, such as an unparsable date, is logged and skips the remaining steps, so
            // a bad date also drops the time extra. The caller still attaches its screen
            // afterwards.
            e.printStackTrace()
            AppLog.logError(
                DeeplinkActivity::class.java.simpleName,
                e.message
            , null)
        }
    }

    companion object {
        /**
         * Prefix of wrapper links whose target follows "action=". The offset of 7 used above is
         * the length of "action=".
         */
        private const val DEEPLINK_ACTION = "zenvovio://action="
    }
}
