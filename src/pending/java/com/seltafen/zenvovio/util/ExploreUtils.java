/*
 * Turns taps on the explore screen's entries, their child items, restaurant cards, bookings and
 * prebuilt click-parameter maps into an analytics event followed by navigation. Each public
 * handler first fills a LinkedHashMap keyed by ExploreAdapter.ClickParams and passes it to
 * trackElementClick, which adds the location and user fields from SharedPref. It then dispatches
 * on an action-type string, compared without regard to case, to a deep link, the external browser,
 * an in-app web fragment, a restaurant listing or some other fragment or activity.
 * Restaurant-listing and chain links are bare query strings that are parsed into SelectableFilter
 * lists before the listing opens. The class holds no state of its own; everything it reads comes
 * from its arguments and SharedPref.
 */
package com.seltafen.zenvovio.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.seltafen.zenvovio.activity.BaseActivity;
import com.seltafen.zenvovio.activity.BookingDetailActivity;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.activity.MainActivity;
import com.seltafen.zenvovio.adapter.ExploreAdapter;
import com.seltafen.zenvovio.deeplink.utils.DeepLinkHandler;
import com.seltafen.zenvovio.fragment.BaseFragment;
import com.seltafen.zenvovio.fragment.ExploreFragment;
import com.seltafen.zenvovio.fragment.ExplorePagerFragment;
import com.seltafen.zenvovio.fragment.NewBookingDetailFragment;
import com.seltafen.zenvovio.fragment.UploadBillsFragment;
import com.seltafen.zenvovio.model.BadgeDetail;
import com.seltafen.zenvovio.model.Booking;
import com.seltafen.zenvovio.model.ExploreData;
import com.seltafen.zenvovio.model.SelectableFilter;
import com.seltafen.zenvovio.network.EDUrl;
import com.renlato.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Static helpers only, with no fields, so every call stands alone and needs a fragment that is
 * attached to an activity for its context, strings and navigation.
 */
public class ExploreUtils {

    /**
     * Builds the "element clicked" event from whichever click params are present and non-empty,
     * renaming each to a display property, then always appends area, city, membership and login
     * state and a home source. Callers may pass a partly filled map; any missing key simply leaves
     * its property out.
     */
    public static void trackElementClick(Context context, LinkedHashMap<ExploreAdapter.ClickParams, String> eventParams) {
        LinkedHashMap<String, Object> properties = new LinkedHashMap<>();

        if (eventParams.containsKey(ExploreAdapter.ClickParams.LAYOUT_TYPE) && !StringUtils.isNullOrEmpty(eventParams.get(ExploreAdapter.ClickParams.LAYOUT_TYPE)))
            properties.put("Element Type", eventParams.get(ExploreAdapter.ClickParams.LAYOUT_TYPE));

        if (eventParams.containsKey(ExploreAdapter.ClickParams.POSITION) && !StringUtils.isNullOrEmpty(eventParams.get(ExploreAdapter.ClickParams.POSITION))) {
            // POSITION and SUB_POSITION must be decimal strings when present: "3" becomes the
            // integer 3, while a non-numeric value makes parseInt throw out of this method before
            // anything is tracked.
            properties.put("Element Position", Integer.parseInt(eventParams.get(ExploreAdapter.ClickParams.POSITION)));
        }

        if (eventParams.containsKey(ExploreAdapter.ClickParams.SUB_POSITION) && !StringUtils.isNullOrEmpty(eventParams.get(ExploreAdapter.ClickParams.SUB_POSITION))) {
            properties.put("Element Sub-Position", Integer.parseInt(eventParams.get(ExploreAdapter.ClickParams.SUB_POSITION)));
        }

        if (eventParams.containsKey(ExploreAdapter.ClickParams.COLLECTION_TITLE) && !StringUtils.isNullOrEmpty(eventParams.get(ExploreAdapter.ClickParams.COLLECTION_TITLE))) {
            properties.put("Element Collection Title", eventParams.get(ExploreAdapter.ClickParams.COLLECTION_TITLE));
        }

        if (eventParams.containsKey(ExploreAdapter.ClickParams.CODE) && !StringUtils.isNullOrEmpty(eventParams.get(ExploreAdapter.ClickParams.CODE))) {
            properties.put("Element Link Clicked", eventParams.get(ExploreAdapter.ClickParams.CODE));
        }

        if (eventParams.containsKey(ExploreAdapter.ClickParams.TITLE) && !StringUtils.isNullOrEmpty(eventParams.get(ExploreAdapter.ClickParams.TITLE))) {
            properties.put("Element Text", eventParams.get(ExploreAdapter.ClickParams.TITLE));
        }

        if (eventParams.containsKey(ExploreAdapter.ClickParams.TYPE) && !StringUtils.isNullOrEmpty(eventParams.get(ExploreAdapter.ClickParams.TYPE))) {
            properties.put("Element Link Category", eventParams.get(ExploreAdapter.ClickParams.TYPE));
        }

        properties.put("Area", SharedPref.getLocationName());
        properties.put("Area Code", SharedPref.getLocationCode());
        properties.put("City", SharedPref.getCityId());
        // Membership is reduced to one of two labels, "Prime" when SharedPref reports a prime
        // member and "Standard" otherwise.
        properties.put("Customer Type", SharedPref.isPrimeMember() ? "Prime" : "Standard");
        properties.put("Customer Logged-In", SharedPref.isLoggedIn());

        properties.put("Source", context.getString(R.string.source_home));

        // The event name comes from a string resource, so the same event name is sent by every
        // caller of this method.
        new TrackingUtils.Builder().setContext(context).trackEventProperties(properties, context.getString(R.string.event_element_clicked));


    }

    /**
     * Shorthand for a deep link that carries no extra event parameters.
     */
    private static void openDeepLink(Fragment fragment, String link) {
        handleDeepLink(fragment, link, null);
    }

    /**
     * A link without a home_tab query parameter goes to DeepLinkHandler, and only when the host
     * activity is a BaseActivity; otherwise nothing happens. A link that has one is never sent to
     * DeepLinkHandler: for example "...?home_tab=abc" calls selectTab("abc") on the pager, reached
     * directly or through the parent of an ExploreFragment, and a fragment of any other type
     * ignores the link.
     */
    private static void handleDeepLink(Fragment fragment, String link, Bundle eventParams) {
        Uri uri = Uri.parse(link);

        // getQueryParameter returns null when the key is absent, which is what routes a link to
        // the general handler.
        if (uri.getQueryParameter("home_tab") == null) {
            if (fragment.getActivity() instanceof BaseActivity) {
                new DeepLinkHandler(fragment.getActivity()).handle(uri, eventParams);
            }
        } else if (fragment instanceof ExplorePagerFragment) {
            // A home_tab link only switches the tab of the explore pager
            ((ExplorePagerFragment) fragment).selectTab(uri.getQueryParameter("home_tab"));
        } else if (fragment instanceof ExploreFragment) {
            ((ExplorePagerFragment) fragment.getParentFragment()).selectTab(uri.getQueryParameter("home_tab"));
        }

    }


    /**
     * Handles a tap on a whole explore entry. An entry with no action is neither tracked nor
     * opened. Known action types are deeplink, browser, web-view and restaurant-listing; any other
     * type is tracked and then does nothing.
     */
    public static void handleExploreDataClick(BaseFragment baseFragment, ExploreData exploreData) {

        if (exploreData.getAction() == null) return;
        LinkedHashMap<ExploreAdapter.ClickParams, String> trackingParams = new LinkedHashMap<>();

        // Parameter collection sits in a try so that an exception from a getter is only printed;
        // whatever was already put is still tracked and navigation still runs.
        try {

            trackingParams.put(ExploreAdapter.ClickParams.LAYOUT_TYPE, exploreData.getLayout_type());

            trackingParams.put(ExploreAdapter.ClickParams.CODE, exploreData.getAction().getLink());
            trackingParams.put(ExploreAdapter.ClickParams.TITLE, exploreData.getTitle());
            trackingParams.put(ExploreAdapter.ClickParams.TYPE, exploreData.getAction().getType());
            // Positions are optional; without them the event has no position properties.
            if (exploreData.getExplore_positions() != null) {
                trackingParams.put(ExploreAdapter.ClickParams.POSITION, exploreData.getExplore_positions().getPosition());
                trackingParams.put(ExploreAdapter.ClickParams.SUB_POSITION, exploreData.getExplore_positions().getSub_position());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        trackElementClick(baseFragment.getContext(), trackingParams);

        // Calling equalsIgnoreCase on the literal means a null type matches no branch instead of
        // throwing.
        if ("deeplink".equalsIgnoreCase(exploreData.getAction().getType())) {
            openDeepLink(baseFragment, exploreData.getAction().getLink());

        } else if ("browser".equalsIgnoreCase(exploreData.getAction().getType())) {

            String url = exploreData.getAction().getLink();

            // The browser is opened only through a BaseActivity host; in any other host the click
            // is tracked but nothing opens.
            if (baseFragment.getActivity() instanceof BaseActivity) {
                ((BaseActivity) baseFragment.getActivity()).openBrowser(url);
            }

        } else if ("web-view".equalsIgnoreCase(exploreData.getAction().getType())) {
            String url = exploreData.getAction().getLink();
            Bundle bundle = new Bundle();
            bundle.putString("title", exploreData.getAction().getTitle());
            bundle.putString("url", url);
            // The web fragment receives the entry's tracking code under "type", not the action
            // type.
            bundle.putString("type", exploreData.getTracking_code());
            baseFragment.openFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT);

        } else if ("restaurant-listing".equalsIgnoreCase(exploreData.getAction().getType())) {

            String query = exploreData.getAction().getLink();

            // UrlQuerySanitizer reads parameters only from the text after a '?', and the link
            // holds just the query part, so the prefix is required: "a=1&b=2" becomes "?a=1&b=2"
            // and yields the pairs a=1 and b=2, while without the prefix no pairs would be found.
            String baseUrl = "?";

            UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(baseUrl + query);
            List<UrlQuerySanitizer.ParameterValuePair> params = sanitizer.getParameterList();

            // The same parameter list feeds both the filters and the rebuilt query string, so the
            // listing receives the filters and a URL derived from the same link.
            ArrayList<SelectableFilter> filters = Utils.parseFilters(params);
            String cleanUrl = Utils.buildQueryString(params, filters);
            openRestaurantListing(baseFragment, filters, exploreData.getAction().getTitle(), cleanUrl);
        }

    }

    /**
     * Opens a booking from an explore entry. A booking id of zero or less returns before any
     * tracking. The click is recorded with type "booking" and the booking id as its text, then
     * BookingDetailActivity starts with either the bill-upload screen or the booking detail
     * screen.
     */
    public static void openBookingDetail(BaseFragment baseFragment, ExploreData exploreData, Booking booking, boolean uploadBills, ArrayList<?> bills) {

        if (booking.getId() <= 0) {
            return;
        }

        LinkedHashMap<ExploreAdapter.ClickParams, String> trackingParams = new LinkedHashMap<>();

        // As in the other handlers, a failing getter only cuts the parameter map short; tracking
        // and the launch still go ahead.
        try {
            trackingParams.put(ExploreAdapter.ClickParams.LAYOUT_TYPE, exploreData.getLayout_type());
            trackingParams.put(ExploreAdapter.ClickParams.COLLECTION_TITLE, exploreData.getTitle());

            trackingParams.put(ExploreAdapter.ClickParams.CODE, booking.getAction_url());
            // Appending the empty string turns the numeric id into text, e.g. 42 becomes "42".
            trackingParams.put(ExploreAdapter.ClickParams.TITLE, booking.getId() + "");
            trackingParams.put(ExploreAdapter.ClickParams.TYPE, "booking");
            if (exploreData.getExplore_positions() != null) {
                trackingParams.put(ExploreAdapter.ClickParams.POSITION, exploreData.getExplore_positions().getPosition());
                trackingParams.put(ExploreAdapter.ClickParams.SUB_POSITION, exploreData.getExplore_positions().getSub_position());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        trackElementClick(baseFragment.getContext(), trackingParams);

        Bundle bundle = new Bundle();

        bundle.putString("restaurantName", booking.getRestaurant_name());
        bundle.putString("actionUrl", booking.getAction_url());
        bundle.putString("id", booking.getId() + "");
        bundle.putInt("type", 2);
        bundle.putBoolean("OVERRIDE_BACK", false);
        bundle.putBoolean("MAIN_ACTIVITY_CALL", true);

        // Bill upload needs the bills, the review flag and the restaurant, booking and pax values.
        // The "fragment" extra holds the simple class name in this case but the fully qualified
        // name for the detail screen, so the receiving activity must accept both forms.
        if (uploadBills) {
            bundle.putSerializable("upload_bills", bills);
            bundle.putString("from", ExploreFragment.class.getSimpleName());
            bundle.putBoolean("is-review-submitted", booking.isReviewSubmitted());
            bundle.putString("Restaurant ID", String.valueOf(booking.getRestaurant_id()));
            bundle.putInt("Booking ID", booking.getId());
            bundle.putString("Pax", String.valueOf(booking.getPax()));
            bundle.putString("fragment", UploadBillsFragment.class.getSimpleName());
        } else bundle.putString("fragment", NewBookingDetailFragment.class.getName());

        Intent mIntent = new Intent(baseFragment.getContext(), BookingDetailActivity.class);
        mIntent.putExtras(bundle);

        // Only the upload path starts for a result, so baseFragment's onActivityResult receives
        // request code 878 when that screen finishes; the detail path returns nothing.
        if (uploadBills) baseFragment.startActivityForResult(mIntent, 878);
        else baseFragment.startActivity(mIntent);

    }

    /**
     * Handles a tap on a child item inside an entry. Text, link and action come from the item,
     * while layout, collection title, positions and the web tracking code come from the parent
     * entry. It accepts both "web-view" and "webview" for the in-app web page; an item with no
     * action is ignored entirely.
     */
    public static void handleExploreItemClick(BaseFragment baseFragment, ExploreData exploreData, ExploreData.ExploreItems exploreItems) {

        if (exploreItems.getAction() == null) return;
        LinkedHashMap<ExploreAdapter.ClickParams, String> trackingParams = new LinkedHashMap<>();
        try {

            trackingParams.put(ExploreAdapter.ClickParams.LAYOUT_TYPE, exploreData.getLayout_type());

            trackingParams.put(ExploreAdapter.ClickParams.COLLECTION_TITLE, exploreData.getTitle());
            trackingParams.put(ExploreAdapter.ClickParams.CODE, exploreItems.getAction().getLink());
            trackingParams.put(ExploreAdapter.ClickParams.TITLE, exploreItems.getText());
            trackingParams.put(ExploreAdapter.ClickParams.TYPE, exploreItems.getAction().getType());
            if (exploreData.getExplore_positions() != null) {
                trackingParams.put(ExploreAdapter.ClickParams.POSITION, exploreData.getExplore_positions().getPosition());
                trackingParams.put(ExploreAdapter.ClickParams.SUB_POSITION, exploreData.getExplore_positions().getSub_position());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        trackElementClick(baseFragment.getContext(), trackingParams);

        // Types are checked in a fixed order and only the first match runs; an unknown type is
        // tracked but opens nothing.
        if ("deeplink".equalsIgnoreCase(exploreItems.getAction().getType())) {

            openDeepLink(baseFragment, exploreItems.getAction().getLink());

        } else if ("browser".equalsIgnoreCase(exploreItems.getAction().getType())) {

            String url = exploreItems.getAction().getLink();
            if (baseFragment.getActivity() instanceof BaseActivity) {
                ((BaseActivity) baseFragment.getActivity()).openBrowser(url);
            }

        } else if ("web-view".equalsIgnoreCase(exploreItems.getAction().getType()) || "webview".equalsIgnoreCase(exploreItems.getAction().getType())) {

            String url = exploreItems.getAction().getLink();
            Bundle bundle = new Bundle();
            bundle.putString("title", exploreItems.getAction().getTitle());
            bundle.putString("url", url);
            // The tracking code comes from the parent entry, because items supply only their own
            // action.
            bundle.putString("type", exploreData.getTracking_code());
            baseFragment.openFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT);

        } else if ("restaurant-listing".equalsIgnoreCase(exploreItems.getAction().getType())) {

            String query = exploreItems.getAction().getLink();

            String baseUrl = "?";
            UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(baseUrl + query);
            List<UrlQuerySanitizer.ParameterValuePair> params = sanitizer.getParameterList();

            ArrayList<SelectableFilter> filters = Utils.parseFilters(params);
            String cleanUrl = Utils.buildQueryString(params, filters);
            openRestaurantListing(baseFragment, filters, exploreItems.getAction().getTitle(), cleanUrl);
        }
    }

    /**
     * Handles a tap on a restaurant card. The event text is the restaurant name. For deep links it
     * passes a Bundle of event parameters that is always created, even when empty, so
     * DeepLinkHandler never receives null from this path.
     */
    public static void handleRestaurantItemClick(BaseFragment baseFragment, ExploreData exploreData, ExploreData.RestaurantItems restaurantItem) {

        if (restaurantItem.getAction() == null) return;
        LinkedHashMap<ExploreAdapter.ClickParams, String> trackingParams = new LinkedHashMap<>();

        try {
            trackingParams.put(ExploreAdapter.ClickParams.LAYOUT_TYPE, exploreData.getLayout_type());

            trackingParams.put(ExploreAdapter.ClickParams.COLLECTION_TITLE, exploreData.getTitle());

            trackingParams.put(ExploreAdapter.ClickParams.CODE, restaurantItem.getAction().getLink());
            trackingParams.put(ExploreAdapter.ClickParams.TITLE, restaurantItem.getName());
            trackingParams.put(ExploreAdapter.ClickParams.TYPE, restaurantItem.getAction().getType());
            if (exploreData.getExplore_positions() != null) {
                trackingParams.put(ExploreAdapter.ClickParams.POSITION, exploreData.getExplore_positions().getPosition());
                trackingParams.put(ExploreAdapter.ClickParams.SUB_POSITION, exploreData.getExplore_positions().getSub_position());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackElementClick(baseFragment.getContext(), trackingParams);

        if ("deeplink".equalsIgnoreCase(restaurantItem.getAction().getType())) {

            Bundle eventParams = new Bundle();
            // FROM_BYV_LIST is set only when the parent's tracking code is "because_you_viewed" in
            // any letter case; for every other list the bundle stays empty.
            if (StringUtils.isNotEmpty(exploreData.getTracking_code()) && exploreData.getTracking_code().equalsIgnoreCase("because_you_viewed")) {
                eventParams.putBoolean("FROM_BYV_LIST", true);
            }

            // handleDeepLink is called directly instead of through openDeepLink so that the event
            // bundle reaches DeepLinkHandler; a home_tab link still ignores it.
            handleDeepLink(baseFragment, restaurantItem.getAction().getLink(), eventParams);

        } else if ("browser".equalsIgnoreCase(restaurantItem.getAction().getType())) {

            String url = restaurantItem.getAction().getLink();
            if (baseFragment.getActivity() instanceof BaseActivity) {
                ((BaseActivity) baseFragment.getActivity()).openBrowser(url);
            }

        } else if ("web-view".equalsIgnoreCase(restaurantItem.getAction().getType())) {
            String url = restaurantItem.getAction().getLink();

            Bundle bundle = new Bundle();
            bundle.putString("title", restaurantItem.getAction().getTitle());
            bundle.putString("url", url);
            bundle.putString("type", exploreData.getTracking_code());
            baseFragment.openFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT);

        } else if ("restaurant-listing".equalsIgnoreCase(restaurantItem.getAction().getType())) {

            String query = restaurantItem.getAction().getLink();

            String baseUrl = "?";

            UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(baseUrl + query);
            List<UrlQuerySanitizer.ParameterValuePair> params = sanitizer.getParameterList();
            ArrayList<SelectableFilter> filters = Utils.parseFilters(params);
            String cleanUrl = Utils.buildQueryString(params, filters);
            openRestaurantListing(baseFragment, filters, restaurantItem.getAction().getTitle(), cleanUrl);
        }
    }

    /**
     * Routes a click described only by a parameter map. CODE serves as the restaurant id, the link
     * or the query, depending on TYPE. The element-click event always fires first, and an ad-click
     * event follows when sponsoredParam has an "id". When event_tracking is true, the
     * restaurant-clicked and bucket-opened events are skipped but navigation is unchanged.
     * Branches that fully handle a type return early; the others fall through to the generic
     * restaurant list at the end.
     */
    public static void routeExploreClick(BaseFragment baseFragment, LinkedHashMap<ExploreAdapter.ClickParams, String> trackingParams, LinkedHashMap<String, String> sponsoredParam, boolean event_tracking) {
        Bundle mBundle = new Bundle();
        // mBundle is shared: the restaurant-detail branch and the generic list at the end both
        // read this id, and some branches add a "type" to it before falling through.
        mBundle.putString("id", trackingParams.get(ExploreAdapter.ClickParams.CODE));

        trackElementClick(baseFragment.getContext(), trackingParams);

        if (sponsoredParam != null && sponsoredParam.containsKey("id")) {
            trackAdClicked(baseFragment, sponsoredParam.get("id"), trackingParams.get(ExploreAdapter.ClickParams.TYPE));
        }

        // TYPE must be present in the map, because every branch calls equalsIgnoreCase on it
        // directly.
        if (trackingParams.get(ExploreAdapter.ClickParams.TYPE).equalsIgnoreCase("restaurant-detail")) {

            if (!event_tracking) {

                LinkedHashMap<String, Object> properties = new LinkedHashMap<>();
                properties.put("Restaurant ID", trackingParams.get(ExploreAdapter.ClickParams.CODE));
                properties.put("Restaurant Name", trackingParams.get(ExploreAdapter.ClickParams.TITLE));
                properties.put("Area", SharedPref.getLocationName());
                properties.put("City", SharedPref.getCityId());
                properties.put("Collection Name", trackingParams.get(ExploreAdapter.ClickParams.COLLECTION_TITLE));
                properties.put("Source", baseFragment.getString(R.string.source_home));
                // Properties whose click params are absent, such as DEAL_NAME, are still put with
                // a null value, whereas BOOKABLE and RESTAURANT_SUBTYPE are added only when their
                // keys exist.
                properties.put("Deal Name", trackingParams.get(ExploreAdapter.ClickParams.DEAL_NAME));

                if (trackingParams.containsKey(ExploreAdapter.ClickParams.BOOKABLE))
                    properties.put("Bookable", trackingParams.get(ExploreAdapter.ClickParams.BOOKABLE));

                if (trackingParams.containsKey(ExploreAdapter.ClickParams.RESTAURANT_SUBTYPE))
                    properties.put("Restaurant Subtype", trackingParams.get(ExploreAdapter.ClickParams.RESTAURANT_SUBTYPE));

                new TrackingUtils.Builder().setContext(baseFragment.getActivity()).trackEvent(baseFragment.getString(R.string.event_restaurant_clicked), properties);

            }

            mBundle.putString("title", trackingParams.get(ExploreAdapter.ClickParams.TITLE));
            baseFragment.openFragment(mBundle, GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT);
            return;


        } else if (trackingParams.get(ExploreAdapter.ClickParams.TYPE).equalsIgnoreCase("restaurant-listing")) {

            if (!event_tracking)
                trackBucketOpened(baseFragment, trackingParams.get(ExploreAdapter.ClickParams.CODE), trackingParams.get(ExploreAdapter.ClickParams.TYPE), trackingParams.get(ExploreAdapter.ClickParams.TITLE), trackingParams.get(ExploreAdapter.ClickParams.COLLECTION_TITLE));

            String query = trackingParams.get(ExploreAdapter.ClickParams.CODE);
            String baseUrl = "?";
            UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(baseUrl + query);
            List<UrlQuerySanitizer.ParameterValuePair> params = sanitizer.getParameterList();
            ArrayList<SelectableFilter> filters = Utils.parseFilters(params);
            String cleanUrl = Utils.buildQueryString(params, filters);
            // A "See All" tile takes the collection's title as the page title: with TITLE "see
            // all" and COLLECTION_TITLE "Rooftops", the listing opens titled "Rooftops".
            openRestaurantListing(baseFragment, filters, trackingParams.get(ExploreAdapter.ClickParams.TITLE).equalsIgnoreCase("See All") ? trackingParams.get(ExploreAdapter.ClickParams.COLLECTION_TITLE) : trackingParams.get(ExploreAdapter.ClickParams.TITLE), cleanUrl);
            return;


        } else if (trackingParams.get(ExploreAdapter.ClickParams.TYPE).equalsIgnoreCase("user-wallet")) {

            if (!event_tracking)
                trackBucketOpened(baseFragment, RestaurantSearch.PREPAID.getKey(), trackingParams.get(ExploreAdapter.ClickParams.TYPE), trackingParams.get(ExploreAdapter.ClickParams.TITLE), trackingParams.get(ExploreAdapter.ClickParams.COLLECTION_TITLE));

            // The wallet tile opens a listing with one preselected PREPAID filter and a null URL,
            // so openRestaurantListing leaves "url" out of the bundle.
            SelectableFilter filter = new SelectableFilter(RestaurantSearch.PREPAID, true);
            ArrayList<SelectableFilter> filters = new ArrayList<>();
            filters.add(filter);

            openRestaurantListing(baseFragment, filters, trackingParams.get(ExploreAdapter.ClickParams.TITLE), null);
            return;

        } else if (trackingParams.get(ExploreAdapter.ClickParams.TYPE).equalsIgnoreCase("primary_cuisines")) {
            // Cuisine tiles only tag the bundle and then fall through to the generic list below.
            mBundle.putInt("type", 1);
        } else if (trackingParams.get(ExploreAdapter.ClickParams.TYPE).equalsIgnoreCase("destination")) {
            // Destination clicks stop after the element-click and ad events, opening nothing and
            // sending no bucket event.
            return;

        } else if (trackingParams.get(ExploreAdapter.ClickParams.TYPE).equalsIgnoreCase("subscription")) {
            mBundle.putInt("type", 3);

        } else if (trackingParams.get(ExploreAdapter.ClickParams.TYPE).equalsIgnoreCase("static")) {

            // Static tiles are told apart by CODE; a code other than the three handled here falls
            // through to the generic list, with the code as its id.
            if (trackingParams.get(ExploreAdapter.ClickParams.CODE).equalsIgnoreCase("amex")) {

                Gson gson = new Gson();
                // Badge details are stored in SharedPref as a JSON array and decoded into
                // BadgeDetail objects; the loop stops at the first badge whose id equals "6".
                ArrayList<BadgeDetail> details = gson.fromJson(SharedPref.getBadgeDetails(), new TypeToken<ArrayList<BadgeDetail>>() {
                }.getType());

                boolean has_Amex = false;

                for (BadgeDetail badgeDetail : details) {
                    if (badgeDetail.getId().equalsIgnoreCase("6")) {
                        has_Amex = true;
                        break;
                    }
                }

                mBundle.putString("title", baseFragment.getString(R.string.amex_title));
                mBundle.putString("url", EDUrl.getAmexUrl());

                // Both keys hold the same URL; only which key is present differs, depending on
                // whether that badge was found.
                if (has_Amex) mBundle.putString("amex_success", EDUrl.getAmexUrl());
                else mBundle.putString("amex_pay", EDUrl.getAmexUrl());

                baseFragment.openFragment(mBundle, GenericActivity.AttachFragment.WEB_FRAGMENT);

                return;
            } else if (trackingParams.get(ExploreAdapter.ClickParams.CODE).equalsIgnoreCase("citi")) {

                baseFragment.openFragment(null, GenericActivity.AttachFragment.CITI_PROMO_FRAGMENT);
                return;


            } else if (trackingParams.get(ExploreAdapter.ClickParams.CODE).equalsIgnoreCase("indusind")) {

                Bundle bundle = new Bundle();
                // The partner page gets a filter built from a fixed query string, not from the
                // click params.
                bundle.putSerializable("Filter", SelectableFilter.getFilter("?destination=indusind-privilege-members"));
                baseFragment.openFragment(bundle, GenericActivity.AttachFragment.PARTNER_EXPERIENCE_FRAGMENT);
                return;

            }
        } else if (trackingParams.get(ExploreAdapter.ClickParams.TYPE).equalsIgnoreCase("web")) {
            // The "web" type takes its URL from sponsoredParam instead of CODE, so the caller must
            // pass a map containing "url".
            String url = sponsoredParam.get("url");

            if (baseFragment.getActivity() instanceof BaseActivity) {
                new DeepLinkHandler(baseFragment.getActivity()).handle(Uri.parse(url), new Bundle());
            }
            return;
        } else {
            if (trackingParams.get(ExploreAdapter.ClickParams.TYPE).equalsIgnoreCase("deeplink")) {
                openDeepLink(baseFragment, trackingParams.get(ExploreAdapter.ClickParams.CODE));
                return;
            } else if (trackingParams.get(ExploreAdapter.ClickParams.TYPE).equalsIgnoreCase("browser")) {
                String url = trackingParams.get(ExploreAdapter.ClickParams.CODE);
                if (baseFragment.getActivity() instanceof BaseActivity) {
                    ((BaseActivity) baseFragment.getActivity()).openBrowser(url);
                }
                return;

            } else if (trackingParams.get(ExploreAdapter.ClickParams.TYPE).equalsIgnoreCase("web-view")) {

                // A web-view whose SOURCE is "prime" opens GenericActivity as a new activity for a
                // result, with request code 255 and the bundle nested under the "bundle" extra.
                // Any other source opens the web fragment through openFragment and returns
                // nothing.
                if (trackingParams.containsKey(ExploreAdapter.ClickParams.SOURCE) && !StringUtils.isNullOrEmpty(trackingParams.get(ExploreAdapter.ClickParams.SOURCE)) && trackingParams.get(ExploreAdapter.ClickParams.SOURCE).equalsIgnoreCase("prime")) {
                    String url = trackingParams.get(ExploreAdapter.ClickParams.CODE);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", trackingParams.get(ExploreAdapter.ClickParams.TITLE));
                    bundle.putString("url", url);
                    bundle.putString("type", trackingParams.get(ExploreAdapter.ClickParams.SOURCE));

                    Intent intent = new Intent(baseFragment.getActivity(), GenericActivity.class);
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("fragment", GenericActivity.AttachFragment.WEB_FRAGMENT.getFragmentName());
                    intent.putExtra("animator", true);
                    baseFragment.startActivityForResult(intent, 255);
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    String url = trackingParams.get(ExploreAdapter.ClickParams.CODE);
                    bundle.putString("title", trackingParams.get(ExploreAdapter.ClickParams.TITLE));
                    bundle.putString("url", url);

                    // "type" is set whenever the SOURCE key exists, even if its value is null or
                    // empty.
                    if (trackingParams.containsKey(ExploreAdapter.ClickParams.SOURCE))
                        bundle.putString("type", trackingParams.get(ExploreAdapter.ClickParams.SOURCE));
                    baseFragment.openFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT);
                    return;
                }


            } else if (trackingParams.get(ExploreAdapter.ClickParams.TYPE).equalsIgnoreCase("profile")) {
                ((MainActivity) baseFragment.getActivity()).getViewPager().setCurrentItem(4, true);
                return;
            } else if (trackingParams.get(ExploreAdapter.ClickParams.TYPE).equalsIgnoreCase("refer")) {
                // The refer screen needs no arguments, so a null bundle is passed.
                baseFragment.openFragment(null, GenericActivity.AttachFragment.REFER_FRIEND_FRAGMENT);
                return;
            } else if (trackingParams.get(ExploreAdapter.ClickParams.TYPE).equalsIgnoreCase("food-trend")) {
                // The title becomes the trend name and CODE the trend id.
                openFoodTrend(baseFragment, trackingParams.get(ExploreAdapter.ClickParams.TITLE), trackingParams.get(ExploreAdapter.ClickParams.CODE));
                return;
            } else if (trackingParams.get(ExploreAdapter.ClickParams.TYPE).equalsIgnoreCase("chains")) {

                // Chain tiles parse CODE as a query the same way as restaurant-listing, but open
                // the chain fragment, which takes no page title.
                if (!event_tracking)
                    trackBucketOpened(baseFragment, trackingParams.get(ExploreAdapter.ClickParams.CODE), trackingParams.get(ExploreAdapter.ClickParams.TYPE), trackingParams.get(ExploreAdapter.ClickParams.TITLE), trackingParams.get(ExploreAdapter.ClickParams.COLLECTION_TITLE));

                String query = trackingParams.get(ExploreAdapter.ClickParams.CODE);
                String baseUrl = "?";
                // The '?' prefix is needed for the same reason as in the other listing branches:
                // without it UrlQuerySanitizer finds no parameters.
                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(baseUrl + query);
                List<UrlQuerySanitizer.ParameterValuePair> params = sanitizer.getParameterList();
                ArrayList<SelectableFilter> filters = Utils.parseFilters(params);
                String cleanUrl = Utils.buildQueryString(params, filters);
                openChainRestaurants(baseFragment, filters, cleanUrl);
                return;
            }
        }

        // Reached by primary_cuisines, subscription, unmatched static codes and unknown types,
        // each of which sends a bucket event unless event_tracking is set.
        if (!event_tracking)
            trackBucketOpened(baseFragment, trackingParams.get(ExploreAdapter.ClickParams.CODE), trackingParams.get(ExploreAdapter.ClickParams.TYPE), trackingParams.get(ExploreAdapter.ClickParams.TITLE), trackingParams.get(ExploreAdapter.ClickParams.COLLECTION_TITLE));

        mBundle.putString("pageTitle", trackingParams.get(ExploreAdapter.ClickParams.TITLE));
        // The generic list always starts with an outlet count of "0" and the click title as its
        // page title.
        mBundle.putString("outletCount", "0");
        baseFragment.openFragment(mBundle, GenericActivity.AttachFragment.RESTAURANT_FRAGMENT);

    }

    /**
     * The URL is added only when non-empty, while the filter list is always added, even when it is
     * empty.
     */
    private static void openChainRestaurants(BaseFragment baseFragment, ArrayList<SelectableFilter> filters, String url) {
        Bundle bundle = new Bundle();
        if (!StringUtils.isNullOrEmpty(url))
            bundle.putString("url", url);

        bundle.putSerializable("Filter", filters);
        baseFragment.openFragment(bundle, GenericActivity.AttachFragment.CHAIN_RESTAURANT_FRAGMENT);
    }

    /**
     * pageTitle is always put, even when null; "url" is present only for a non-empty URL, which
     * lets the listing tell link-driven opens from filter-only ones such as the wallet tile.
     */
    private static void openRestaurantListing(BaseFragment baseFragment, ArrayList<SelectableFilter> filters, String pageTitle, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("pageTitle", pageTitle);
        if (!StringUtils.isNullOrEmpty(url))
            bundle.putString("url", url);

        bundle.putSerializable("Filter", filters);
        baseFragment.openFragment(bundle, GenericActivity.AttachFragment.RESTAURANT_FRAGMENT);
    }

    /**
     * Sends the trend-viewed event before opening the trend screen, with an explore source rather
     * than the home source used by trackElementClick.
     */
    private static void openFoodTrend(BaseFragment baseFragment, String trendName, String trendID) {

        HashMap<String, Object> properties = new HashMap<>();
        properties.put("Trend ID", trendID);
        properties.put("Name", trendName);
        properties.put("Source", baseFragment.getString(R.string.source_explore));

        new TrackingUtils.Builder().setContext(baseFragment.getActivity()).trackEvent(baseFragment.getString(R.string.event_trend_viewed), properties);
        Bundle bundle = new Bundle();
        bundle.putString("id", trendID);
        bundle.putString("title", trendName);
        baseFragment.openFragment(bundle, GenericActivity.AttachFragment.TREND_DETAIL_FRAGMENT);
    }

    /**
     * Records that a bucket or collection was opened. It uses a plain HashMap, so property order
     * is not kept, unlike the LinkedHashMap in trackElementClick.
     */
    private static void trackBucketOpened(BaseFragment baseFragment, String id, String type, String bucketName, String planCollection) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("Bucket ID", id);
        properties.put("Type", type);
        properties.put("Name", bucketName);
        properties.put("Collection Name", planCollection);
        properties.put("Source", baseFragment.getString(R.string.source_explore));

        new TrackingUtils.Builder().setContext(baseFragment.getActivity()).trackEvent(baseFragment.getString(R.string.event_bucket_opened), properties);
    }

    /**
     * Records a sponsored click using the ad id from sponsoredParam and the click TYPE, together
     * with the saved location and city.
     */
    private static void trackAdClicked(BaseFragment baseFragment, String adId, String type) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("Ad ID", adId);
        properties.put("Location Name", SharedPref.getLocationName());
        properties.put("City ID", SharedPref.getCityId());
        properties.put("Type", type);
        properties.put("Source", baseFragment.getString(R.string.source_explore));

        new TrackingUtils.Builder().setContext(baseFragment.getActivity()).trackEvent(baseFragment.getString(R.string.event_ad_clicked), properties);
    }

}
