/*
 * Turns clicks on explore-screen content into analytics events and then into screen navigation.
 * Each public handler first fills an ordered map of ClickParams from its model, and passes it to
 * trackExploreClick so a single event-building path is shared. It then dispatches on the
 * case-insensitive action type to deep links, message display, web screens or restaurant, chain
 * and trend listings. Listing types parse the action link as a query string into filters plus a
 * raw query, and hand them to openRestaurantListing or openChainListing. No state is kept between
 * calls; every value comes from the arguments, SharedPref or string resources.
 */
package com.seltafen.zenvovio.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.adapter.ExploreAdapter
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.fragment.ExploreFragment
import com.seltafen.zenvovio.fragment.ExplorePagerFragment
import com.seltafen.zenvovio.fragment.NewBookingDetailFragment
import com.seltafen.zenvovio.fragment.UploadBillsFragment
import com.seltafen.zenvovio.model.BadgeDetail
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.model.ExploreData
import com.seltafen.zenvovio.model.SelectableFilter
import com.seltafen.zenvovio.network.EDUrl
import com.renlato.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object ExploreNavigator {
    @JvmStatic
    fun trackExploreClick(context: Context?, params: LinkedHashMap<ExploreAdapter.ClickParams, String?>) {
        // LinkedHashMap keeps insertion order, so event properties appear in the order the checks
        // below add them.
        val map = LinkedHashMap<String, Any?>()
        // Each optional property is added only when its key is present and its value is non-empty,
        // so blank params are left out of the event rather than sent empty.
        if (params.containsKey(ExploreAdapter.ClickParams.LAYOUT_TYPE)) {
            if (!StringUtils.isNullOrEmpty(params[ExploreAdapter.ClickParams.LAYOUT_TYPE]))
                map["Element Type"] = params[ExploreAdapter.ClickParams.LAYOUT_TYPE]
        }
        if (params.containsKey(ExploreAdapter.ClickParams.POSITION)) {
            if (!StringUtils.isNullOrEmpty(params[ExploreAdapter.ClickParams.POSITION]))
                // POSITION and SUB_POSITION are stored as strings but sent as Int, so they must
                // hold decimal text; for example "3" is sent as 3, while "3a" makes toInt throw.
                map["Element Position"] = params[ExploreAdapter.ClickParams.POSITION]!!.toInt()
        }
        if (params.containsKey(ExploreAdapter.ClickParams.SUB_POSITION)) {
            if (!StringUtils.isNullOrEmpty(params[ExploreAdapter.ClickParams.SUB_POSITION]))
                map["Element Sub-Position"] = params[ExploreAdapter.ClickParams.SUB_POSITION]!!.toInt()
        }
        if (params.containsKey(ExploreAdapter.ClickParams.COLLECTION_TITLE)) {
            if (!StringUtils.isNullOrEmpty(params[ExploreAdapter.ClickParams.COLLECTION_TITLE]))
                map["Element Collection Title"] = params[ExploreAdapter.ClickParams.COLLECTION_TITLE]
        }
        if (params.containsKey(ExploreAdapter.ClickParams.CODE)) {
            if (!StringUtils.isNullOrEmpty(params[ExploreAdapter.ClickParams.CODE]))
                map["Element Link Clicked"] = params[ExploreAdapter.ClickParams.CODE]
        }
        if (params.containsKey(ExploreAdapter.ClickParams.TITLE)) {
            if (!StringUtils.isNullOrEmpty(params[ExploreAdapter.ClickParams.TITLE]))
                map["Element Text"] = params[ExploreAdapter.ClickParams.TITLE]
        }
        if (params.containsKey(ExploreAdapter.ClickParams.TYPE)) {
            if (!StringUtils.isNullOrEmpty(params[ExploreAdapter.ClickParams.TYPE]))
                map["Element Link Category"] = params[ExploreAdapter.ClickParams.TYPE]
        }
        // These context properties are added on every call, whatever the click params hold.
        map["Area"] = SharedPref.getLocationName()
        map["Area Code"] = SharedPref.getAreaCode()
        map["City"] = SharedPref.getCityCode()
        map["Customer Type"] = if (SharedPref.isPrime()) "Prime" else "Standard"
        map["Customer Logged-In"] = SharedPref.isLoggedIn()
        // With a null context, Source and the event name both end up null, though the map is still
        // passed on.
        map["Source"] = context?.getString(R.string.source_home)

        // Only step that sends the event; every handler in this object reaches it through
        // trackExploreClick, except the bucket, ad, trend and restaurant events below.
        TrackingUtils.Builder().setContext(context).enrichAndTrack(map, context?.getString(R.string.event_element_clicked), true)

    }

    /**
     * Routes a link either within the home pager or out through DeeplinkHandler; bundle carries
     * listing extras such as pageTitle to the target screen.
     */
    private fun openDeepLink(fragment: Fragment, deepLink: String?, bundle: Bundle? = null) {
        val uri = Uri.parse(deepLink)
        // A home_tab query parameter means "switch home tab" rather than "open another screen";
        // for example a link with ?home_tab=2 passes "2" to selectPageByNumber.
        if (uri.getQueryParameter("home_tab") == null) {
            val act = fragment.activity
            // If the host activity is not a BaseActivity the link is silently dropped.
            if (act is BaseActivity) {
                val deeplinkHandler = DeeplinkHandler(act)
                deeplinkHandler.handleDeeplink(uri, bundle)
            }
        } else if (fragment is ExplorePagerFragment) {
            // When the fragment is neither the pager nor an ExploreFragment, a home_tab link does
            // nothing; an ExploreFragment must sit inside an ExplorePagerFragment for the cast
            // below to hold.
            fragment.selectPageByNumber(uri.getQueryParameter("home_tab"))
        } else if (fragment is ExploreFragment) {
            (fragment.parentFragment as ExplorePagerFragment).selectPageByNumber(
                    uri.getQueryParameter(
                            "home_tab"
                    )
            )
        }
    }

    @JvmStatic
    fun handleExploreClick(frag: BaseFragment, data: ExploreData) {
        // Items without an action are not tracked and do not navigate.
        if (data.action == null){
            return
        }
        val clickParams = LinkedHashMap<ExploreAdapter.ClickParams, String?>()
        // Filling the map is wrapped so any exception while reading the model only gets printed,
        // and tracking still runs with whatever entries were set.
        try {
            clickParams[ExploreAdapter.ClickParams.LAYOUT_TYPE] = data.layout_type
            clickParams[ExploreAdapter.ClickParams.CODE] = data.action!!.link
            clickParams[ExploreAdapter.ClickParams.TITLE] = data.title
            clickParams[ExploreAdapter.ClickParams.TYPE] = data.action!!.type

            // Position params are added only when the item carries explore_positions, so
            // trackExploreClick then skips them.
            data.explore_positions?.let {
                clickParams[ExploreAdapter.ClickParams.POSITION] = it.position
                clickParams[ExploreAdapter.ClickParams.SUB_POSITION] = it.sub_position
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

        // Tracking happens before navigation; requireContext needs the fragment to be attached at
        // click time.
        trackExploreClick(frag.requireContext(), clickParams)

        // Types are matched ignoring case and in order; any other type, "webview" included, is
        // tracked but leads nowhere.
        when {
            "deeplink".equals(data.action!!.type, ignoreCase = true) -> {
                val bundle = Bundle()
                // Listing title and header image go into the bundle only when set, so a target
                // screen can tell missing from empty.
                data.action?.listingTitle?.let { bundle.putString("pageTitle" , it) }
                data.action?.listingImage?.let { bundle.putString("pageHeaderImage" , it) }

                openDeepLink(frag, data.action!!.link, bundle)
            }
            "browser".equals(data.action!!.type, ignoreCase = true) -> {
                // The link is handed to the activity's showMessage, and only when the host is a
                // BaseActivity.
                val link = data.action!!.link
                val act = frag.activity
                if (act is BaseActivity) {
                    act.showMessage(link)
                }
            }
            "web-view".equals(data.action!!.type, ignoreCase = true) -> {
                // The item's tracking_code goes in as "type", so the web screen receives the same
                // code used for the layout.
                val link = data.action!!.link
                val bundle = Bundle()
                bundle.putString("title", data.action!!.title)
                bundle.putString("url", link)
                bundle.putString("type", data.tracking_code)
                frag.openGenericFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
            }
            "restaurant-listing".equals(data.action!!.type, ignoreCase = true) -> {
                // Prefixing "?" lets UrlQuerySanitizer read the link as a query; a link
                // "cuisine=x&sort=y" becomes "?cuisine=x&sort=y" and yields the pairs cuisine and
                // sort.
                val query = "?" + data.action!!.link
                val map = UrlQuerySanitizer(query).parameterList
                val nFilter = Utils.parseFilters(map)
                val rawQuery = Utils.buildQueryString(map, nFilter)
                val title = data.action!!.listingTitle
                val mImage = data.action!!.listingImage
                // parseFilters must return a list here, and buildQueryString gets both the raw
                // pairs and those filters to rebuild the query sent as "url".
                openRestaurantListing(frag, nFilter!!, title, mImage, rawQuery)
            }
        }
    }
    /**
     * Tracks a booking card click and opens BookingDetailActivity, either on the bill upload
     * screen or on the booking detail screen.
     */
    @JvmStatic
    fun openBookingDetail(frag: BaseFragment ,data: ExploreData?,booking: Booking,isNoFEReview:Boolean,billList:java.util.ArrayList<*>?) {
        // Ids of zero or below are treated as no booking, so nothing is tracked or opened.
        if (booking.id <= 0) {
            return
        }
        val clickParams = LinkedHashMap<ExploreAdapter.ClickParams, String?>()
        try {
            clickParams[ExploreAdapter.ClickParams.LAYOUT_TYPE] = data?.layout_type
            clickParams[ExploreAdapter.ClickParams.COLLECTION_TITLE] = data?.title
            clickParams[ExploreAdapter.ClickParams.CODE] = booking.action_url
            // The booking id becomes the tracked text; id 42 is sent as "42", and TYPE is fixed to
            // "booking" for every booking click.
            clickParams[ExploreAdapter.ClickParams.TITLE] = booking.id.toString()
            clickParams[ExploreAdapter.ClickParams.TYPE] = "booking"

            data?.explore_positions?.let {
                clickParams[ExploreAdapter.ClickParams.POSITION] = it.position
                clickParams[ExploreAdapter.ClickParams.SUB_POSITION] = it.sub_position
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

        trackExploreClick(frag.requireContext(), clickParams)
        val intent: Intent
        val bundle = Bundle()
        bundle.putString("restaurantName", booking.restaurant_name)
        bundle.putString("actionUrl", booking.action_url)
        bundle.putString("id", booking.id.toString())
        // Common extras for both modes; the target activity reads "fragment", set below, to pick
        // its content.
        bundle.putInt("type", 2)
        bundle.putBoolean("OVERRIDE_BACK", false)
        bundle.putBoolean("MAIN_ACTIVITY_CALL", true)
        // Upload mode passes the bill list and booking details and names the fragment by simple
        // name, while detail mode uses the fully qualified class name; the receiving side must
        // expect each form.
        if(isNoFEReview){
            bundle.putSerializable("upload_bills" , billList)
            bundle.putString("from", ExploreFragment::class.java.simpleName)
            bundle.putBoolean(KeyConstants.IS_REVIEW_SUBMITTED_KEY, booking.isReviewSubmitted)
            bundle.putString("Restaurant ID", booking.restaurant_id.toString())
            bundle.putInt("Booking ID", booking.id)
            bundle.putString( "Pax" , booking.pax.toString())
            bundle.putString("fragment" , UploadBillsFragment::class.java.simpleName)
        }else{
            bundle.putString("fragment" , NewBookingDetailFragment::class.java.name )
        }
        // frag.context may be null here, unlike the requireContext used for tracking above.
        intent = Intent(frag.context, BookingDetailActivity::class.java)
        intent.putExtras(bundle)
        // Only upload mode waits for a result, under request code 878, so the calling fragment's
        // onActivityResult can pick out that reply.
        if(isNoFEReview){
            frag.startActivityForResult(intent , 878)
        }else frag.startActivity(intent)
    }
    /**
     * Handles a click on one item inside a collection; the collection supplies layout, title,
     * tracking code and positions, and the item supplies action and text.
     */
    @JvmStatic
    fun handleExploreItemClick(frag: BaseFragment, data: ExploreData, itemData: ExploreData.ExploreItems) {
        if (itemData.action == null){
            return
        }
        val clickParams = LinkedHashMap<ExploreAdapter.ClickParams, String?>()
        try {
            clickParams[ExploreAdapter.ClickParams.LAYOUT_TYPE] = data.layout_type
            clickParams[ExploreAdapter.ClickParams.COLLECTION_TITLE] = data.title
            // The link is tracked as CODE and itemData.text as TITLE, whereas the deeplink bundle
            // below uses itemData.title.
            clickParams[ExploreAdapter.ClickParams.CODE] = itemData.action!!.link
            clickParams[ExploreAdapter.ClickParams.TITLE] = itemData.text
            clickParams[ExploreAdapter.ClickParams.TYPE] = itemData.action!!.type

            data.explore_positions?.let {
                clickParams[ExploreAdapter.ClickParams.POSITION] = it.position
                clickParams[ExploreAdapter.ClickParams.SUB_POSITION] = it.sub_position
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

        trackExploreClick(frag.requireContext(), clickParams)

        when {
            "deeplink".equals(itemData.action!!.type, ignoreCase = true) -> {
                val bundle = Bundle()
                // Deep links from items also carry "Explore" as source and the collection and item
                // titles, so the opened listing can report where it came from.
                bundle.putString("source", "Explore")
                bundle.putString("listing_source_heading", data.title)
                bundle.putString("listing_source_bucket_title", itemData.title)
                itemData.action?.listingTitle?.let { bundle.putString("pageTitle" , it) }
                itemData.action?.listingImage?.let { bundle.putString("pageHeaderImage" , it) }

                openDeepLink(frag, itemData.action!!.link, bundle)
            }
            "browser".equals(itemData.action!!.type, ignoreCase = true) -> {
                val link = itemData.action!!.link
                val act = frag.activity
                if (act is BaseActivity) {
                    act.showMessage(link)
                }
            }
            "web-view".equals(itemData.action!!.type, ignoreCase = true) || "webview".equals(itemData.action!!.type, ignoreCase = true) -> {
                // Accepts both "web-view" and "webview" spellings; the other handlers in this
                // object accept only "web-view".
                val link = itemData.action!!.link
                val bundle = Bundle()
                bundle.putString("title", itemData.action!!.title)
                bundle.putString("url", link)
                bundle.putString("type", data.tracking_code)
                frag.openGenericFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
            }
            "restaurant-listing".equals(itemData.action!!.type, ignoreCase = true) -> {
                val query = "?" + itemData.action!!.link
                val map = UrlQuerySanitizer(query).parameterList
                val nFilter = Utils.parseFilters(map)
                val rawQuery = Utils.buildQueryString(map, nFilter)
                val title = itemData.action!!.listingTitle
                val mImage = itemData.action!!.listingImage
                openRestaurantListing(frag, nFilter!!, title, mImage, rawQuery)
            }
        }
    }

    /**
     * Handles a click on a restaurant inside a collection; the restaurant name is tracked as the
     * element text.
     */
    @JvmStatic
    fun handleRestaurantItemClick(frag: BaseFragment, data: ExploreData, itemData: ExploreData.RestaurantItems) {
        if (itemData.action == null)
            return

        val clickParams = LinkedHashMap<ExploreAdapter.ClickParams, String?>()
        try {
            clickParams[ExploreAdapter.ClickParams.LAYOUT_TYPE] = data.layout_type
            clickParams[ExploreAdapter.ClickParams.COLLECTION_TITLE] = data.title
            clickParams[ExploreAdapter.ClickParams.CODE] = itemData.action!!.link
            clickParams[ExploreAdapter.ClickParams.TITLE] = itemData.name
            clickParams[ExploreAdapter.ClickParams.TYPE] = itemData.action!!.type

            // The collection's positions are used, so every restaurant in one collection reports
            // the same position and sub-position.
            data.explore_positions?.let { explorePositions ->
                clickParams[ExploreAdapter.ClickParams.POSITION] = explorePositions.position
                clickParams[ExploreAdapter.ClickParams.SUB_POSITION] = explorePositions.sub_position
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

        trackExploreClick(frag.requireContext(), clickParams)

        when {
            "deeplink".equals(itemData.action!!.type, ignoreCase = true) -> {
                val bundle = Bundle()
                // Only the "because_you_viewed" collection, matched ignoring case, marks the deep
                // link with FROM_BYV_LIST.
                if (StringUtils.isNotNullOrEmpty(data.tracking_code) && data.tracking_code.equals("because_you_viewed", ignoreCase = true)) {
                    bundle.putBoolean("FROM_BYV_LIST", true)
                }
                // Page title and header image come from the collection's action, not the
                // restaurant's, and are added only when the collection has an action.
                data.action?.listingTitle?.let { bundle.putString("pageTitle" , it) }
                data.action?.listingImage?.let { bundle.putString("pageHeaderImage" , it) }
                openDeepLink(frag, itemData.action!!.link, bundle)
            }
            "browser".equals(itemData.action!!.type, ignoreCase = true) -> {
                val link = itemData.action!!.link
                val act = frag.activity
                if (act is BaseActivity) {
                    act.showMessage(link)
                }
            }
            "web-view".equals(itemData.action!!.type, ignoreCase = true) -> {
                val link = itemData.action!!.link
                val bundle = Bundle()
                bundle.putString("title", itemData.action!!.title)
                bundle.putString("url", link)
                bundle.putString("type", data.tracking_code)
                frag.openGenericFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
            }
            "restaurant-listing".equals(itemData.action!!.type, ignoreCase = true) -> {
                val query = "?" + itemData.action!!.link
                val map = UrlQuerySanitizer(query).parameterList
                val nFilter = Utils.parseFilters(map)
                val rawQuery = Utils.buildQueryString(map, nFilter)
                val title = itemData.action!!.listingTitle
                val mImage = itemData.action!!.listingImage
                openRestaurantListing(frag, nFilter!!, title, mImage, rawQuery)
            }
        }
    }

    /**
     * Dispatcher driven purely by a params map: tracks the click, tracks an ad when extras carry
     * "id", then branches on TYPE. Most branches navigate and return, but a few types fall through
     * to the generic restaurant listing at the end, which uses the bundle made first. When
     * isCarousal is true, the extra restaurant and bucket events are skipped while navigation
     * still happens.
     */
    @JvmStatic
    fun handleParamsClick(frag: BaseFragment, clickParams: LinkedHashMap<ExploreAdapter.ClickParams, String?>, extras: LinkedHashMap<String, String?>?, isCarousal: Boolean) {
        // This bundle is used only by types that reach the generic listing at the end;
        // early-returning branches build their own.
        val bundle = Bundle()
        bundle.putString("id", clickParams[ExploreAdapter.ClickParams.CODE])

        trackExploreClick(frag.requireContext(), clickParams)
        // The ad event is independent of isCarousal and needs only an "id" key in extras, even
        // when its value is null.
        if (extras != null) {
            if (extras.containsKey("id"))
                trackAdClicked(frag, extras["id"], clickParams[ExploreAdapter.ClickParams.TYPE])
        }

        // Kotlin's nullable equals returns false for a null TYPE against any literal here, so a
        // null TYPE matches no branch and ends at the generic listing.
        if (clickParams[ExploreAdapter.ClickParams.TYPE].equals("restaurant-detail", ignoreCase = true)) {
            // For a restaurant click, a restaurant event with user info is sent in addition to the
            // generic click event; Bookable and Restaurant Subtype are added only when their keys
            // exist.
            if (!isCarousal) {
                val paramsObj: LinkedHashMap<String, Any?> = LinkedHashMap()
                paramsObj["Restaurant ID"] = clickParams[ExploreAdapter.ClickParams.CODE]
                paramsObj["Restaurant Name"] = clickParams[ExploreAdapter.ClickParams.TITLE]
                paramsObj["Area"] = SharedPref.getLocationName()
                paramsObj["City"] = SharedPref.getCityCode()
                paramsObj["Collection Name"] = clickParams[ExploreAdapter.ClickParams.COLLECTION_TITLE]
                paramsObj["Source"] = frag.getString(R.string.source_home)
                paramsObj["Deal Name"] = clickParams[ExploreAdapter.ClickParams.DEAL_NAME]

                if (clickParams.containsKey(ExploreAdapter.ClickParams.BOOKABLE))
                    paramsObj["Bookable"] = clickParams[ExploreAdapter.ClickParams.BOOKABLE]
                if (clickParams.containsKey(ExploreAdapter.ClickParams.RESTAURANT_SUBTYPE))
                    paramsObj["Restaurant Subtype"] = clickParams[ExploreAdapter.ClickParams.RESTAURANT_SUBTYPE]
                TrackingUtils.Builder().setContext(frag.activity).trackWithUserInfo(frag.getString(R.string.event_restaurant_clicked), paramsObj, true)
            }
            // Restaurant detail gets only id and title, taken from CODE and TITLE.
            val resDetBundle = Bundle()
            resDetBundle.putString("id", clickParams[ExploreAdapter.ClickParams.CODE])
            resDetBundle.putString("title", clickParams[ExploreAdapter.ClickParams.TITLE])
            frag.openGenericFragment(resDetBundle, GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT)
            return
        } else if (clickParams[ExploreAdapter.ClickParams.TYPE].equals("restaurant-listing", ignoreCase = true)) {
            // Listing, wallet and chain clicks log a bucket event with CODE as bucket id, except
            // wallet, which logs the PREPAID key.
            if (!isCarousal) trackBucketOpened(
                    frag,
                    clickParams[ExploreAdapter.ClickParams.CODE],
                    clickParams[ExploreAdapter.ClickParams.TYPE],
                    clickParams[ExploreAdapter.ClickParams.TITLE],
                    clickParams[ExploreAdapter.ClickParams.COLLECTION_TITLE]
            )

            // CODE holds a query string here; it is parsed the same way as action links in the
            // other handlers.
            val query = "?" + clickParams[ExploreAdapter.ClickParams.CODE]
            val map = UrlQuerySanitizer(query).parameterList
            val nFilter = Utils.parseFilters(map)
            val rawQuery = Utils.buildQueryString(map, nFilter)
            // A "See All" tile takes its collection's name as page title; TITLE "See All" in
            // collection "Top Picks" opens a listing titled "Top Picks".
            val title = if (clickParams[ExploreAdapter.ClickParams.TITLE].equals("See All", ignoreCase = true)) {
                clickParams[ExploreAdapter.ClickParams.COLLECTION_TITLE]
            } else {
                clickParams[ExploreAdapter.ClickParams.TITLE]
            }
            openRestaurantListing(frag, nFilter!!, title, null, rawQuery)
            return
        } else if (clickParams[ExploreAdapter.ClickParams.TYPE].equals("user-wallet", ignoreCase = true)) {
            if (!isCarousal) trackBucketOpened(
                    frag,
                    RestaurantSearch.PREPAID.key,
                    clickParams[ExploreAdapter.ClickParams.TYPE],
                    clickParams[ExploreAdapter.ClickParams.TITLE],
                    clickParams[ExploreAdapter.ClickParams.COLLECTION_TITLE]
            )

            // Wallet opens the listing with a single PREPAID filter that is switched on and no raw
            // query, so no "url" is passed.
            val filter = SelectableFilter(RestaurantSearch.PREPAID, true)
            val filterList = ArrayList<SelectableFilter>()
            filterList.add(filter)
            openRestaurantListing(frag, filterList, clickParams[ExploreAdapter.ClickParams.TITLE], null, null)
            return
        } else if (clickParams[ExploreAdapter.ClickParams.TYPE].equals("primary_cuisines", ignoreCase = true)) {
            // Cuisine clicks fall through to the generic listing with type 1 and CODE as id.
            bundle.putInt("type", 1)
        } else if (clickParams[ExploreAdapter.ClickParams.TYPE].equals("destination", ignoreCase = true)) {
            // Destination clicks are tracked, ad and click, but open nothing.
            return
        } else if (clickParams[ExploreAdapter.ClickParams.TYPE].equals("subscription", ignoreCase = true)) {
            // Subscription clicks fall through to the generic listing with type 3.
            bundle.putInt("type", 3)
        } else if (clickParams[ExploreAdapter.ClickParams.TYPE].equals("static", ignoreCase = true)) {
            // Only the three known static codes return early; any other static code falls through
            // to the generic listing.
            if (clickParams[ExploreAdapter.ClickParams.CODE].equals("amex", ignoreCase = true)) {
                val gsonObj = Gson()
                val listType: Type = object : TypeToken<java.util.ArrayList<BadgeDetail?>?>() {}.type
                // Customer badges are read from SharedPref as a JSON array; the loop below
                // requires this to give a list.
                val list = gsonObj.fromJson<java.util.ArrayList<BadgeDetail>>(SharedPref.getCustomerBadges(), listType)

                // The loop stops at the first badge whose id equals "6", ignoring case.
                var isBadge = false
                for (detail in list) {
                    if (detail.id.equals("6", ignoreCase = true)) {
                        isBadge = true
                        break
                    }
                }
                bundle.putString("title", frag.getString(R.string.amex_title))
                bundle.putString("url", EDUrl.amexUrl())
                // The same URL is stored under one of two keys, and the web screen can tell the
                // two cases apart by which key is present.
                if (isBadge) bundle.putString("amex_success", EDUrl.amexUrl())
                else bundle.putString("amex_pay", EDUrl.amexUrl())

                frag.openGenericFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
                return
            } else if (clickParams[ExploreAdapter.ClickParams.CODE].equals("citi", ignoreCase = true)) {
                frag.openGenericFragment(null, GenericActivity.AttachFragment.CITI_PROMO_FRAGMENT)
                return
            } else if (clickParams[ExploreAdapter.ClickParams.CODE].equals("indusind", ignoreCase = true)) {
                val filterBundle = Bundle()
                // The partner screen gets a filter built from a fixed destination query rather
                // than from the click params.
                filterBundle.putSerializable("Filter", SelectableFilter.getFilter("?destination=indusind-privilege-members"))
                frag.openGenericFragment(filterBundle, GenericActivity.AttachFragment.PARTNER_EXPERIENCE_FRAGMENT)
                return
            }
        } else if (clickParams[ExploreAdapter.ClickParams.TYPE].equals("web", ignoreCase = true)) {
            // This branch reads the URL from extras, so callers sending "web" must supply extras
            // with a "url" entry.
            val url = extras!!["url"]

            val act = frag.activity
            if (act is BaseActivity) {
                DeeplinkHandler(act).handleDeeplink(Uri.parse(url), Bundle())
            }
            return
        } else if (clickParams[ExploreAdapter.ClickParams.TYPE].equals("deeplink", ignoreCase = true)) {
            // No bundle is passed, so the target gets no listing title or image, unlike the
            // model-based handlers.
            openDeepLink(frag, clickParams[ExploreAdapter.ClickParams.CODE])
            return
        } else if (clickParams[ExploreAdapter.ClickParams.TYPE].equals("browser", ignoreCase = true)) {
            val url = clickParams[ExploreAdapter.ClickParams.CODE]
            val act = frag.activity
            if (act is BaseActivity) {
                act.showMessage(url)
            }
            return
        } else if (clickParams[ExploreAdapter.ClickParams.TYPE].equals("web-view", ignoreCase = true)) {
            // Prime web views start GenericActivity directly so a result can come back; other
            // sources open through openGenericFragment.
            if (clickParams.containsKey(ExploreAdapter.ClickParams.SOURCE) && !StringUtils.isNullOrEmpty(clickParams[ExploreAdapter.ClickParams.SOURCE])
                    && clickParams[ExploreAdapter.ClickParams.SOURCE].equals("prime", ignoreCase = true)) {
                val url: String? = clickParams[ExploreAdapter.ClickParams.CODE]
                val webBundle = Bundle()
                webBundle.putString("title", clickParams[ExploreAdapter.ClickParams.TITLE])
                webBundle.putString("url", url)
                webBundle.putString("type", clickParams[ExploreAdapter.ClickParams.SOURCE])
                // GenericActivity gets the web bundle under "bundle" and the fragment to attach by
                // its fragmentName.
                val intent = Intent(frag.activity, GenericActivity::class.java)
                intent.putExtra("bundle", webBundle)
                intent.putExtra("fragment", GenericActivity.AttachFragment.WEB_FRAGMENT.fragmentName)
                intent.putExtra("animator", true)
                // Request code 255 lets this fragment's onActivityResult recognise the return from
                // the prime web view.
                frag.startActivityForResult(intent, 255)
            } else {
                val url: String? = clickParams[ExploreAdapter.ClickParams.CODE]
                val webBundle = Bundle()
                webBundle.putString("title", clickParams[ExploreAdapter.ClickParams.TITLE])
                webBundle.putString("url", url)
                // "type" is set only when SOURCE was supplied, so the web screen may get no type
                // at all.
                if (clickParams.containsKey(ExploreAdapter.ClickParams.SOURCE)) webBundle.putString(
                        "type",
                        clickParams[ExploreAdapter.ClickParams.SOURCE]
                )
                frag.openGenericFragment(webBundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
            }
            return
        } else if (clickParams[ExploreAdapter.ClickParams.TYPE].equals("profile", ignoreCase = true)) {
            (frag.activity as MainActivity).getViewPager()
                    .setCurrentItem(4, true)
            // For "profile", the host must be a MainActivity; its pager is switched with smooth
            // scrolling to page index 4.
            return
        } else if (clickParams[ExploreAdapter.ClickParams.TYPE].equals("refer", ignoreCase = true)) {
            frag.openGenericFragment(null, GenericActivity.AttachFragment.REFER_FRIEND_FRAGMENT)
            return
        } else if (clickParams[ExploreAdapter.ClickParams.TYPE].equals("food-trend", ignoreCase = true)) {
            // Trend clicks send their own trend-viewed event before opening the trend screen.
            openFoodTrend(
                    frag,
                    clickParams[ExploreAdapter.ClickParams.TITLE],
                    clickParams[ExploreAdapter.ClickParams.CODE]
            )
            return
        } else if (clickParams[ExploreAdapter.ClickParams.TYPE].equals("chains", ignoreCase = true)) {
            // Chains use the same title and query handling as restaurant listings but open the
            // chain listing, which needs a non-null raw query.
            if (!isCarousal) trackBucketOpened(
                    frag,
                    clickParams[ExploreAdapter.ClickParams.CODE],
                    clickParams[ExploreAdapter.ClickParams.TYPE],
                    clickParams[ExploreAdapter.ClickParams.TITLE],
                    clickParams[ExploreAdapter.ClickParams.COLLECTION_TITLE]
            )

            val query = "?" + clickParams[ExploreAdapter.ClickParams.CODE]
            val map = UrlQuerySanitizer(query).parameterList
            val nFilter = Utils.parseFilters(map)
            val rawQuery = Utils.buildQueryString(map, nFilter)
            val title = if (clickParams[ExploreAdapter.ClickParams.TITLE].equals("See All", ignoreCase = true)) {
                clickParams[ExploreAdapter.ClickParams.COLLECTION_TITLE]
            } else {
                clickParams[ExploreAdapter.ClickParams.TITLE]
            }
            openChainListing(frag, nFilter!!, title, null, rawQuery!!)
            return
        }

        // Reached by cuisine, subscription, unmatched static codes and any unlisted type; all of
        // them open the plain restaurant listing.
        if (!isCarousal) trackBucketOpened(
                frag,
                clickParams[ExploreAdapter.ClickParams.CODE],
                clickParams[ExploreAdapter.ClickParams.TYPE],
                clickParams[ExploreAdapter.ClickParams.TITLE],
                clickParams[ExploreAdapter.ClickParams.COLLECTION_TITLE]
        )
        bundle.putString("pageTitle", clickParams[ExploreAdapter.ClickParams.TITLE])
        // outletCount is always sent as the string "0" from this path.
        bundle.putString("outletCount", "0")
        frag.openGenericFragment(bundle, GenericActivity.AttachFragment.RESTAURANT_LISTING_FRAGMENT)
    }

    /**
     * Builds the chain listing bundle; title and image are put only when present, so missing keys
     * stay absent rather than null.
     */
    private fun openChainListing(frag: BaseFragment, filter: java.util.ArrayList<*>, title: String?, mImage: String?, rawQuery: String) {
        val bundle = Bundle()
        // An empty raw query is not sent, so the listing then relies on the serialized filter
        // alone.
        if (!StringUtils.isNullOrEmpty(rawQuery)) bundle.putString("url", rawQuery)
        bundle.putSerializable("Filter", filter)
        if (title != null) bundle.putString("pageTitle", title)
        if (mImage != null) bundle.putString("pageHeaderImage", mImage)
        frag.openGenericFragment(bundle, GenericActivity.AttachFragment.CHAIN_RESTAURANT_LISTING_FRAGMENT)
    }

    /**
     * Unlike the chain version, title and image keys are always written, with null values when
     * absent.
     */
    private fun openRestaurantListing(frag: BaseFragment, filter: java.util.ArrayList<*>, title: String?, mImage: String?, rawQuery: String?) {
        val bundle = Bundle()
        bundle.putString("pageTitle", title)
        bundle.putString("pageHeaderImage", mImage)
        // Only a non-empty raw query is passed as "url"; the filter list is serialized whatever
        // its size.
        if (!StringUtils.isNullOrEmpty(rawQuery)) bundle.putString("url", rawQuery)
        bundle.putSerializable("Filter", filter)
        frag.openGenericFragment(bundle, GenericActivity.AttachFragment.RESTAURANT_LISTING_FRAGMENT)
    }

    private fun openFoodTrend(frag: BaseFragment, title: String?, id: String?) {
        // The trend event carries only id, name and the explore source, without the location and
        // customer fields of click events.
        val paramsObj: HashMap<String, Any?> = HashMap()
        paramsObj["Trend ID"] = id
        paramsObj["Name"] = title
        paramsObj["Source"] = frag.getString(R.string.source_explore)
        TrackingUtils.Builder().setContext(frag.activity).track(
                frag.getString(R.string.event_trend_viewed), paramsObj
        )

        // The trend screen receives the same id and title that were just tracked.
        val bundle = Bundle()
        bundle.putString("id", id)
        bundle.putString("title", title)
        frag.openGenericFragment(bundle, GenericActivity.AttachFragment.TREND_DETAIL_FRAGMENT)
    }

    /**
     * Bucket events report the explore source, whereas trackExploreClick reports the home source.
     */
    private fun trackBucketOpened(frag: BaseFragment, code: String?, type: String?, title: String?, collectionTitle: String?) {
        val paramsObj: HashMap<String, Any?> = HashMap()
        paramsObj["Bucket ID"] = code
        paramsObj["Type"] = type
        paramsObj["Name"] = title
        paramsObj["Collection Name"] = collectionTitle
        paramsObj["Source"] = frag.getString(R.string.source_explore)
        TrackingUtils.Builder().setContext(frag.activity).track(
                frag.getString(R.string.event_bucket_opened), paramsObj
        )
    }

    /**
     * Ad events add location name and city id from SharedPref next to the ad id and click type.
     */
    private fun trackAdClicked(frag: BaseFragment, code: String?, type: String?) {
        val paramsObj: HashMap<String, Any?> = HashMap()
        paramsObj["Ad ID"] = code
        paramsObj["Location Name"] = SharedPref.getLocationName()
        paramsObj["City ID"] = SharedPref.getCityCode()
        paramsObj["Type"] = type
        paramsObj["Source"] = frag.getString(R.string.source_explore)
        TrackingUtils.Builder().setContext(frag.activity).track(
                frag.getString(R.string.event_ad_clicked), paramsObj
        )
    }

    fun openBookingFromSheet(fragment: BaseFragment?, data: BottomSheetData?) {
        // A null sheet or a null or empty booking_id stops here before any tracking.
        if (data?.booking_id.isNullOrEmpty()) return
        val clickParams = LinkedHashMap<ExploreAdapter.ClickParams, String?>()
        try {

            clickParams[ExploreAdapter.ClickParams.COLLECTION_TITLE] = data?.sub_title
            clickParams[ExploreAdapter.ClickParams.CODE] = data?.action_url
            // No layout type or positions exist for sheet clicks, so those properties are left out
            // of the event.
            clickParams[ExploreAdapter.ClickParams.TITLE] = data?.booking_id.toString()
            clickParams[ExploreAdapter.ClickParams.TYPE] = "booking"

        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        // Tracking runs only when the fragment has a context; otherwise the activity below is not
        // started either.
        fragment?.context?.let { trackExploreClick(it, clickParams) }

        val intent: Intent
        val bundle = Bundle()
        bundle.putString("restaurantName", data?.restaurant_name)
        bundle.putString("currency", data?.currency)
        bundle.putString("actionUrl", data?.action_url)
        bundle.putBoolean("OVERRIDE_BACK", false)
        bundle.putString("upload_bill_eazypoints", data?.special_text)
        bundle.putString("Restaurant ID", data?.restaurant_id)
        bundle.putBoolean("OVERRIDE_BACK", false)
        bundle.putString( "Pax" , data?.pax.toString())
        // The booking id is sent as an Int; "57" becomes 57, and text that is not a number becomes
        // 0.
        bundle.putInt("id" , data?.booking_id?.toIntOrNull() ?: 0)
        bundle.putString("from", ExploreFragment::class.java.simpleName)
        bundle.putString("fragment" , UploadBillsFragment::class.java.simpleName)
        // Unlike openBookingDetail, this starts the activity without asking for a result, even
        // though it opens the upload screen.
        if(fragment != null && fragment.context != null) {
            intent = Intent(fragment.context, BookingDetailActivity::class.java)
            intent.putExtras(bundle)
            fragment.startActivity(intent)
        }

    }
}
