/*
 * Builds the request URLs for the app's HTTPS API and returns a few fixed web-page URLs. Most
 * static methods create an EDUrl whose Uri.Builder starts with the API host and a version segment
 * (4.0 unless a version is passed). They then append path segments, add query parameters through
 * addParam, and finish with build(), which passes the string to backendUrl so the BACKEND_PROPERTY
 * system property can send it to another server. Every EDUrl made through the path constructors
 * already carries medium=android, so methods that concatenate a raw suffix onto build()'s result
 * are extending an existing query. ChecksumBuilder gathers payment values into an instance whose
 * checksumUrl builds a separate URL from them, and the methods near the end mostly delegate to
 * earlier ones under other names.
 */
package com.seltafen.zenvovio.network;

import android.location.Location;
import android.net.Uri;

import com.seltafen.zenvovio.model.BookingSelectedData;
import com.seltafen.zenvovio.model.CouponRequest;
import com.seltafen.zenvovio.model.PayEazyResponseData;
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo;
import com.seltafen.zenvovio.util.RestaurantSearch;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EDUrl {

    public static class EmptyMarker {
    }

    public static class EmptyPlaceholder {
    }

    public static class ManualLocationConstants {
        public static String manualLocation = "manual-location";
    }

    /**
     * The one setting that points every host the app calls at another server: a system property
     * holding scheme://host:port (e.g. http://127.0.0.1:8080 for the backend stand-in). Unset, the
     * code's own hosts stay.
     */
    public static final String BACKEND_PROPERTY = "zenvovio.backend";

    /**
     * Swaps the scheme and host of an absolute URL for the BACKEND_PROPERTY server, keeping its
     * path and query as they are.
     */
    public static String backendUrl(String url) {
        // The property is read on every call and never cached, so setting or clearing it at
        // runtime changes the host of every URL built afterwards.
        String backend = System.getProperty(BACKEND_PROPERTY);
        // A string without "://" is not treated as an absolute URL and comes back unchanged; a
        // null url takes the same early return.
        int hostStart = url == null ? -1 : url.indexOf("://");
        if (backend == null || backend.isEmpty() || hostStart < 0) {
            return url;
        }
        // Scanning starts just after "://" and walks past the authority (host and port) until the
        // first '/', '?' or '#', which begins the part that is kept.
        int pathStart = hostStart + 3;
        while (pathStart < url.length() && "/?#".indexOf(url.charAt(pathStart)) < 0) {
            pathStart++;
        }
        // Example: with the property set to server S, a url whose text after the host is
        // "/4.0/coupons?medium=android" becomes S followed by that same text, and a url with
        // nothing after its host yields S alone. The property value is used verbatim, so its own
        // scheme and port carry over.
        return backend + url.substring(pathStart);
    }

    /**
     * Default builder for the varargs and ChecksumBuilder constructors: API host plus version
     * segment "4.0". The version constructor replaces it with a fresh builder, so each EDUrl owns
     * its own builder and instances never share path or query state.
     */
    private Uri.Builder uriBuilder = new Uri.Builder().scheme("https").authority("api.dining-app.example").appendPath("4.0");

    private String couponCode;
    private String paymentId;
    private String leadId;
    private String payeazyId;
    private String privilege;
    private String subtype;
    private String paymentType;
    private String dealId;
    private String coupons;
    private String bookingId;
    private String amount;
    private String paymode;
    private String type;

    /**
     * Only copies the collected values. The instance's own builder stays at its default and is not
     * used by checksumUrl, which builds a separate EDUrl.
     */
    public EDUrl(ChecksumBuilder checksumBuilder) {

        this.leadId = checksumBuilder.leadId;
        this.dealId = checksumBuilder.dealId;
        this.privilege = checksumBuilder.privilege;
        this.paymentType = checksumBuilder.paymentType;
        this.paymentId = checksumBuilder.paymentId;
        this.couponCode = checksumBuilder.couponCode;
        this.coupons = checksumBuilder.coupons;
        this.bookingId = checksumBuilder.bookingId;
        this.amount = checksumBuilder.amount;
        this.payeazyId = checksumBuilder.payeazyId;
        this.subtype = checksumBuilder.subtype;
        this.paymode = checksumBuilder.paymode;
        this.type = checksumBuilder.type;
    }

    /**
     * Collects payment values for checksumUrl. Each setter returns the builder so calls chain, and
     * build() copies the fields into a new EDUrl. Several setters store into a field with a
     * different name, and the query key a value is finally sent under follows the field, not the
     * setter.
     */
    public static class ChecksumBuilder {

        String couponCode;
        String paymentId;
        String leadId;
        String payeazyId;
        String privilege;
        String subtype;
        String paymentType;
        String dealId;
        String coupons;
        String bookingId;
        String amount;
        String paymode;
        String type;

        public EDUrl build() {
            return new EDUrl(this);
        }

        /**
         * An empty code is ignored, so a code set earlier survives a later call with an empty one.
         * setLeadId and setDealId work the same way, while the other setters overwrite even with
         * null.
         */
        public ChecksumBuilder setCouponCode(String couponCode) {
            if (!StringUtils.isEmpty(couponCode)) {
                this.couponCode = couponCode;
            }
            return this;
        }

        public ChecksumBuilder setPaymentId(String paymentId) {
            this.paymentId = paymentId;
            return this;
        }

        public ChecksumBuilder setLeadId(String leadId) {
            if (!StringUtils.isEmpty(leadId)) {
                this.leadId = leadId;
            }
            return this;
        }

        public ChecksumBuilder setPayeazyId(String payeazyId) {
            this.payeazyId = payeazyId;
            return this;
        }

        /**
         * The value is stored in paymentType, so checksumUrl sends it under the payment_type key.
         */
        public ChecksumBuilder setPrivilege(String privilege) {
            this.paymentType = privilege;
            return this;
        }

        /**
         * Stored in paymode, so it reaches the query as paymode; setSubtypeCode is what fills the
         * subtype field.
         */
        public ChecksumBuilder setSubtype(String subtype) {
            this.paymode = subtype;
            return this;
        }

        /**
         * A non-empty value is stored in privilege, so checksumUrl sends it under the privilege
         * key.
         */
        public ChecksumBuilder setDealId(String dealId) {
            if (!StringUtils.isEmpty(dealId)) {
                this.privilege = dealId;
            }
            return this;
        }

        public ChecksumBuilder setSubtypeCode(String subtypeCode) {
            this.subtype = subtypeCode;
            return this;
        }

        public ChecksumBuilder setType(String type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Segments are appended before medium=android so that a segment carrying "?" sets the query
     * first, and medium is then appended to that query instead of being replaced by it.
     */
    public EDUrl(String... paths) {
        for (String path : paths) {
            appendPath(path);
        }
        uriBuilder.appendQueryParameter("medium", "android");
    }

    /**
     * The version becomes its String.valueOf form, so 4.4 gives the segment "4.4" and 5.0 gives
     * "5.0". For example, new EDUrl(4.4, "restaurants") starts the path as /4.4/restaurants.
     */
    public EDUrl(double version, String... paths) {
        uriBuilder = new Uri.Builder().scheme("https")
                .authority("api.dining-app.example")
                .appendPath(String.valueOf(version));
        for (String path : paths) {
            appendPath(path);
        }
        uriBuilder.appendQueryParameter("medium", "android");
    }

    private Uri.Builder getBuilder() {
        return uriBuilder;
    }

    /**
     * Parses a "key=value&key=value" string and appends each complete pair as a query parameter.
     */
    public EDUrl appendQueryString(String query) {
        // Example: "a=1&&b=2&flag&c=" appends a=1 and b=2. The empty piece is skipped, and "flag"
        // and "c=" each split into one part and are dropped. For "d=x=y" only "x" is kept as the
        // value. appendQueryParameter then encodes the key and value again.
        if (StringUtils.isNotEmpty(query)) {
            String[] pairs = query.split("&");
            for (int i = 0; i < pairs.length; i++) {
                if (StringUtils.isNotEmpty(pairs[i])) {
                    String[] keyValue = pairs[i].split("=");
                    if (keyValue.length >= 2) {
                        getBuilder().appendQueryParameter(keyValue[0], keyValue[1]);
                    }
                }
            }
        }
        return this;
    }

    /**
     * Appends an already encoded path; a "?" in it splits off an encoded query.
     */
    public EDUrl appendPath(String path) {
        // Segments go through appendEncodedPath, so they are not escaped, and a "/" inside one, as
        // in "customer-account/disable", yields several segments. With a "?", only the text before
        // the first "?" becomes path and the text up to any second "?" becomes the query.
        // encodedQuery replaces the builder's current query, so calling this with such a path
        // after addParam discards the parameters added so far, medium included.
        if (!StringUtils.isEmpty(path)) {
            if (path.contains("?")) {
                String[] parts = path.split("\\?");
                getBuilder().appendEncodedPath(parts[0]);
                getBuilder().encodedQuery(parts[1]);
            } else {
                getBuilder().appendEncodedPath(path);
            }
        }
        return this;
    }

    /**
     * Always uses version 4.0, with paymentId as the segment between "payments" and "checksum".
     * Parameters go in the fixed order shown, each subject to addParam's empty-value check, so
     * unset values add no key.
     */
    public String checksumUrl() {
        EDUrl url = new EDUrl(4.0, "payments", paymentId, "checksum").addParam("coupon_code[]", couponCode)
                .addParam("privilege", privilege).addParam("lead_id", leadId).addParam("deal_id", dealId)
                .addParam("coupons", coupons).addParam("booking_id", bookingId).addParam("amount", amount)
                .addParam("payment_type", paymentType).addParam("payeazy_id", payeazyId)
                .addParam("paymode", paymode).addParam("type", type);
        // subtype is copied into a local and tested for null before addParam, which then also
        // skips an empty value.
        String subtype = this.subtype;
        if (subtype != null) {
            url.addParam("subtype", subtype);
        }
        return url.build();
    }

    public EDUrl custId(String custId) {
        return addParam("cust_id", custId);
    }

    public EDUrl location(String locationCode) {
        return addParam("location", locationCode);
    }

    public EDUrl cityCode(String cityCode) {
        return addParam("city_code", cityCode);
    }

    /**
     * addParam appends rather than replaces, so on an EDUrl from the path constructors the query
     * then holds medium=android twice, as in versionUrl and loginCodeUrl.
     */
    public EDUrl androidMedium() {
        addParam("medium", "android");
        return this;
    }

    public String build() {
        return backendUrl(getBuilder().toString());
    }

    /**
     * Every non-empty value is appended under the same key, so one key can carry several values.
     * For example, addParam("tag[]", "3", "", "5") adds tag[]=3 and tag[]=5, with the brackets
     * percent-encoded by Uri.Builder. An empty array, or one whose values are all empty, adds
     * nothing.
     */
    public EDUrl addParam(String key, String... values) {
        if (!StringUtils.isEmptyArray(values)) {
            for (int i = 0; i < values.length; i++) {
                if (!StringUtils.isEmpty(values[i])) {
                    getBuilder().appendQueryParameter(key, values[i]);
                }
            }
        }
        return this;
    }

    /**
     * The version follows the fee-rule flag in SharedPref: 4.4 when it is set, 4.3 otherwise.
     * payeazyLeadUrl chooses its version the same way.
     */
    public static String couponsUrl() {
        EDUrl url = new EDUrl(SharedPref.getFollowNewConvFeeRule()? 4.4 : 4.3, "coupons");
        return url.build();
    }

    public static String applyCouponUrl() {
        // No version is given, so the default 4.0 segment is used, with the stored user id as the
        // customer segment; pointsUrl, statementUrl and the other varargs-only builders share this
        // default.
        EDUrl url = new EDUrl("customers", SharedPref.getUserId(), "applycoupon");
        return url.build();
    }

    public static String favouritesUrl(String restaurantId) {
        EDUrl url = new EDUrl(4.0, "restaurants", restaurantId, "favourites");
        return url.build();
    }

    public static String userPostedImagesUrl(String resId) {
        EDUrl url = new EDUrl("restaurants", resId, "user-posted-images");
        return url.build();
    }

    public static String userPostedImagesByTypeUrl(String resId, String type) {
        EDUrl url = new EDUrl(4.1, "restaurants", resId, "user-posted-images").addParam("type", type);
        return url.build();
    }

    public static String versionUrl(String buildNumber) {
        EDUrl url = new EDUrl("version").addParam("build_no",
                buildNumber).addParam("device_id",
                SharedPref.getDeviceId()).androidMedium();
        return url.build();
    }

    /**
     * An instance method, yet it builds its own EDUrl and leaves this instance's builder
     * untouched. Each RestaurantSearch filter contributes its codes under its key. The multi-value
     * filters use getKeyWithArray and can put several values under one key, and codes that
     * addParam finds empty add nothing.
     */
    public String restaurantSearchUrl(String location) {
        EDUrl url = new EDUrl(4.4, "restaurants")
                .custId(SharedPref.getUserId())
                .addParam(RestaurantSearch.LOCATION.getKey(), RestaurantSearch.LOCATION.getCodes())
                .addParam(RestaurantSearch.LAT_LONG.getKey(), RestaurantSearch.LAT_LONG.getCodes())
                .addParam(RestaurantSearch.MEAL_TYPE.getKeyWithArray(), RestaurantSearch.MEAL_TYPE.getCodes())
                .addParam(RestaurantSearch.OTHER_DEAL_TYPE.getKeyWithArray(), RestaurantSearch.OTHER_DEAL_TYPE.getCodes())
                .addParam(RestaurantSearch.CUISINE.getKeyWithArray(), RestaurantSearch.CUISINE.getCodes())
                .addParam(RestaurantSearch.COST.getKeyWithArray(), RestaurantSearch.COST.getCodes())
                .addParam(RestaurantSearch.CATEGORY.getKeyWithArray(), RestaurantSearch.CATEGORY.getCodes())
                .addParam(RestaurantSearch.DEAL_TYPE.getKeyWithArray(), RestaurantSearch.DEAL_TYPE.getCodes())
                .addParam(RestaurantSearch.SORT_BY.getKey(), RestaurantSearch.SORT_BY.getCodes())
                .addParam(RestaurantSearch.DATE.getKey(), RestaurantSearch.DATE.getCodes())
                .addParam(RestaurantSearch.TIME.getKey(), RestaurantSearch.TIME.getCodes())
                .addParam(RestaurantSearch.PAX.getKey(), RestaurantSearch.PAX.getCodes())
                .addParam(RestaurantSearch.MEAL_PERIOD.getKey(), RestaurantSearch.MEAL_PERIOD.getCodes())
                .addParam(RestaurantSearch.EATOUT.getKey(), RestaurantSearch.EATOUT.getCodes())
                .addParam(RestaurantSearch.EATOUT_QUICK_FILTER.getKey(), RestaurantSearch.EATOUT_QUICK_FILTER.getCodes())
                .addParam(RestaurantSearch.TAGS_QUICK_FILTER.getKeyWithArray(), RestaurantSearch.TAGS_QUICK_FILTER.getCodes())
                .addParam(RestaurantSearch.CHAIN.getKey(), RestaurantSearch.CHAIN.getCodes())
                .addParam(RestaurantSearch.DESTINATION.getKey(), RestaurantSearch.DESTINATION.getCodes())
                .addParam(RestaurantSearch.BOOKABLE.getKey(), RestaurantSearch.BOOKABLE.getCodes())
                .addParam(RestaurantSearch.PRIME.getKey(), RestaurantSearch.PRIME.getCodes())
                .addParam(RestaurantSearch.ACCEPTS_EAZYPAY_WALLET.getKey(), RestaurantSearch.ACCEPTS_EAZYPAY_WALLET.getCodes());

        // A non-null location string is appended raw after the built query, so it is not encoded
        // and must bring its own "&" separators to extend that query.
        return location == null ? url.build() : url.build() + location;

    }

    /**
     * The id goes through appendPath, so it may itself hold several "/"-separated segments or a
     * "?query" part.
     */
    public static String restaurantsByBrandUrl(double version, String id) {
        EDUrl url = new EDUrl(version, "restaurants").appendPath(id);
        return url.build();
    }

    public static String pathUrl(String path) {
        double version = 4.3;
        // Any path containing "coupons" anywhere, e.g. "customers/coupons-list", gets version 4.2;
        // every other path gets 4.3.
        if (path.contains("coupons")) {
            version = 4.2;
        }
        return new EDUrl(version, path).build();
    }

    public static String spinTheWheelClaimUrl(int id) {
        // The int id is sent as its decimal string, e.g. 7 as id=7, next to the stored location
        // code.
        return new EDUrl(4.3, "spinthewheel", "claim").addParam("id", String.valueOf(id)).addParam("loc_code", SharedPref.getLocationCode()).build();
    }

    public static String myRewardsUrl() {
        return new EDUrl("spinthewheel", "myrewards").build();
    }

    public static String pathUrl41(String path) {
        return new EDUrl(4.1, path).build();
    }

    /**
     * Picks segments by which values are present. With no token but an event id, the path is
     * /4.2/payeazy/eventId. With no event id, the stored location code takes its place whatever
     * the token. With both, eventId is followed by token. Example: eventId "e1" and token "" give
     * the first form.
     */
    public static String payeazyUrl(String eventId, String token) {
        EDUrl url = null;
        if (StringUtils.isEmpty(token) && StringUtils.isNotEmpty(eventId)) {
            url = new EDUrl(4.2, "payeazy", eventId);
        } else if (StringUtils.isEmpty(eventId)) {
            url = new EDUrl(4.2, "payeazy", SharedPref.getLocationCode());
        } else {
            url = new EDUrl(4.2, "payeazy", eventId, token);
        }
        return url.build();
    }

    /**
     * The type parameter carries usePoints only when usePoints is non-empty.
     */
    public static String payeazyWithPointsCheckoutUrl(double version, String usePoints) {
        EDUrl payeazyCheckout = new EDUrl(version, "payeazy-with-points-checkout");
        if (StringUtils.isNotEmpty(usePoints))
            payeazyCheckout.addParam("type", usePoints);
        return payeazyCheckout.build();
    }

    public static String payeazyOfferListUrl(String resId) {
        return new EDUrl(4.0, "payeazy", "offer-list").addParam("restaurant_id", resId).build();
    }


    public static String buffetUrl(String id, String date) {
        EDUrl url = new EDUrl(4.0, "restaurants", id, "buffet");
        url.addParam("date", date);
        return url.build();
    }

    public static String pointsUrl() {
        return new EDUrl("customers", SharedPref.getUserId(), "points").build();
    }

    /**
     * An empty token leaves the path at /4.0/payeazy-checkout/eventId; otherwise the token becomes
     * the following segment.
     */
    public static String payeazyCheckoutUrl(String eventId, String token) {
        if (StringUtils.isEmpty(token))
            return new EDUrl(4.0, "payeazy-checkout", eventId).build();
        return new EDUrl(4.0, "payeazy-checkout", eventId, token).build();
    }

    public static String deviceLogoutUrl() {
        return new EDUrl(4.0, "device-logout").build();
    }


    public static String reviewGalleryUrl(String resId) {
        return new EDUrl(4.1, "reviews", resId, "gallery").build();
    }

    public static String applyPartnerCouponUrl() {
        EDUrl url = new EDUrl(4.2, "customers", SharedPref.getUserId(), "applypartnercoupon");
        return url.build();
    }


    public static String allDetailImagesUrl(String resId, String id) {
        return new EDUrl(4.0, "restaurants", resId, "all-detail-images", id).build();
    }

    public static String payeazyTransactionsUrl() {
        return new EDUrl(4.1, "payeazy-transactions").build();
    }

    public static String customerReviewGalleryUrl() {
        return new EDUrl("customers", SharedPref.getUserId(), "reviewgallery").build();
    }

    public static String bookingsNotificationsUrl() {
        // Segments added after the constructor still land before the query because Uri.Builder
        // keeps path and query apart, giving /4.5/customers/bookings/floatingNotifications
        // followed by medium and loc_code.
        EDUrl url = new EDUrl(4.5, "customers").appendPath("bookings").appendPath("floatingNotifications").addParam("loc_code", SharedPref.getLocationCode());
        return url.build();
    }

    public static String payeazyTransactionUrl(String id, String token) {
        EDUrl url = new EDUrl(4.2, "payeazy-transactions", id);
        // The token is concatenated raw after a query that already begins with "?medium=android",
        // so it extends that query rather than the path. A null token makes String.concat throw
        // NullPointerException.
        return url.build().concat(token);
    }


    public static String deeplinkUrl() {
        return new EDUrl(4.0, "get-deeplink").build();
    }

    /**
     * The relay flag takes precedence: when it is true, both delay_request and
     * relay_interval_request are sent and shouldDelay is not consulted; otherwise shouldDelay
     * alone adds delay_request. pg_status goes out only when non-empty. The other lead-status
     * builders below follow the same rules with their own paths and versions.
     */
    public static String eventBookingUrl(String booking_id, boolean shouldDelay, boolean shouldRelayIntervalRequest, String pg_status) {
        EDUrl url = null;
        url = new EDUrl(4.0, "event-booking", booking_id);
        if (shouldRelayIntervalRequest) {
            url.addParam("delay_request", "true");
            url.addParam("relay_interval_request", "true");
        } else if (shouldDelay) {
            url.addParam("delay_request", "true");
        }

        if (StringUtils.isNotEmpty(pg_status)) {
            url.addParam("pg_status", pg_status);
        }
        return url.build();
    }

    /**
     * Same flag rules as eventBookingUrl, with version 4.1 and the booking id as the last segment
     * under festival-event/lead-status-check.
     */
    public static String festivalLeadStatusUrl(String booking_id, boolean shouldDelay, boolean shouldRelayIntervalRequest, String pg_status) {
        EDUrl url = null;
        url = new EDUrl(4.1, "festival-event", "lead-status-check",
                booking_id);
        if (shouldRelayIntervalRequest) {
            url.addParam("delay_request", "true");
            url.addParam("relay_interval_request", "true");
        } else if (shouldDelay) {
            url.addParam("delay_request", "true");
        }

        if (StringUtils.isNotEmpty(pg_status)) {
            url.addParam("pg_status", pg_status);
        }
        return url.build();
    }

    public static String reviewAutocompleteUrl(String textToSearch) {
        EDUrl url = new EDUrl(4.1, "reviews", "autocomplete");
        // The search text is appended raw and unencoded after the built query; String.concat
        // throws on a null argument.
        return url.build().concat(textToSearch);
    }

    /**
     * An empty resId switches to the signed-in customer's reviews: /4.1/reviews/customer/userId
     * instead of /4.1/reviews/restaurant/resId. Each tag id becomes its own tag[] value, and a
     * null or empty list sends none.
     */
    public static String reviewsListUrl(String resId, ArrayList<String> tagIds) {
        EDUrl url = new EDUrl(4.1, "reviews", StringUtils.isEmpty(resId) ? "customer" : "restaurant", StringUtils.isEmpty(resId) ? SharedPref.getUserId() : resId);
        if (tagIds != null && tagIds.size() > 0) {
            url.addParam("tag[]", tagIds.toArray(new String[0]));
        }
        return url.build();
    }

    public static String similarRestaurantsUrl(String resId) {
        EDUrl url = new EDUrl(4.0, "restaurants", resId, "similar-restaurants");
        return url.build();
    }

    public static String recommendationsUrl(String resId) {
        // Default version 4.0; the restaurant id travels as a query value, not as a path segment.
        return new EDUrl("restaurants", "recommendation").addParam("restaurant", resId).addParam("type", "ymal-payeazy")
                .build();
    }

    /**
     * time is skipped when null, while date, request_screen and lat_long rely on addParam's empty
     * check.
     */
    public static String slotsUrl(String resId, String date, String time, String requestScreen, String latLong) {
        EDUrl url = new EDUrl(5.2, "restaurants", resId, "slots").addParam("date", date).addParam("request_screen", requestScreen)
                .addParam("lat_long", latLong);
        if (time != null) {
            url.addParam("time", time);
        }
        return url.build();
    }

    public static String billUploadUrl(String path) {
        // path becomes the segment right after the default 4.0 version and may hold several
        // segments or a query of its own.
        return new EDUrl(path, "bill-upload").build();
    }

    /**
     * A non-null filterQuery takes precedence over eventSearch and is joined with "&", so it must
     * already hold encoded key=value pairs. When it mentions "location", the stored location code
     * is left out and the location is left to filterQuery. Without filterQuery, eventSearch
     * selects type=event with theme=dark; otherwise type=chain is sent.
     */
    public static String autocompleteUrl(String keyword, String filterQuery, String extraParam, String latLong, boolean eventSearch) {
        if (filterQuery != null) {
            // filterQuery is appended raw after the built url
            String separator;
            if (StringUtils.isEmpty(keyword)) {
                separator = "&";
            } else {
                separator = "&";
            }
            if (filterQuery.contains("location")) {
                return new EDUrl(4.2, "autocomplete").addParam("lat_long", latLong).addParam("keyword", keyword)
                        .addParam("type", "chain").build() + separator + filterQuery;
            }
            return new EDUrl(4.2, "autocomplete").location(SharedPref.getLocationCode()).addParam("lat_long", latLong).addParam("keyword", keyword)
                    .addParam("type", "chain").build() + separator + filterQuery;
        }
        if (eventSearch) {
            return new EDUrl(4.2, "autocomplete").location(SharedPref.getLocationCode()).addParam("lat_long", latLong).addParam("keyword", keyword)
                    .addParam("type", "event").addParam("theme", "dark").build();
        }
        return new EDUrl(4.2, "autocomplete").location(SharedPref.getLocationCode()).addParam("lat_long", latLong).addParam("keyword", keyword)
                .addParam("type", "chain").build();
    }

    /**
     * lat_long is sent only when a position is given and the user has not chosen a location
     * manually. It is the two doubles joined by a comma, e.g. latitude 12.5 and longitude 77.25
     * give "12.5,77.25" before encoding. accepts_eazypay_wallet repeats its own name as its value.
     */
    public static String searchSummaryUrl(String locationCode, boolean acceptsEazypayWallet, Location currentLocation) {
        EDUrl url = new EDUrl(4.1, "search-summary");
        url.addParam("location", locationCode);
        if (currentLocation != null && !SharedPref.isManualLocation()) {
            url.addParam("lat_long", currentLocation.getLatitude() + "," + currentLocation.getLongitude());
        }
        if (acceptsEazypayWallet) {
            url.addParam("accepts_eazypay_wallet", "accepts_eazypay_wallet");
        }
        return url.build();
    }

    /**
     * Default version 4.0; both restriction flags are sent as the value "1".
     */
    public static String bookableRestaurantAutocompleteUrl(String locationCode, String keyword) {
        return new EDUrl("autocomplete").location(locationCode).addParam("keyword", keyword).addParam("only_bookable", "1")
                .addParam("only_restaurants", "1").build();
    }

    public static String referralActivityUrl(double version) {
        EDUrl url = new EDUrl(version, "customer", "referral-activity");
        return url.build();
    }

    /**
     * A null status leaves the type parameter out.
     */
    public static String referralCashbacksUrl(String status) {
        EDUrl url = new EDUrl(4.3, "customers", SharedPref.getUserId(), "referral-cashbacks");
        if (status != null) {
            url.addParam("type", status);
        }
        return url.build();
    }

    public static String modifyBookingUrl(String id) {
        EDUrl url = new EDUrl("bookings", id, "modify");
        return url.build();
    }

    /**
     * Both branches build the same location search; darkTheme only adds theme=dark at the end.
     */
    public static String locationAutocompleteUrl(String textToSearch, String latLong, boolean darkTheme) {
        EDUrl url;
        if (darkTheme)
            url = new EDUrl(4.2, "autocomplete").addParam("lat_long", latLong).addParam("keyword", textToSearch).addParam("type", "location").addParam("theme", "dark");
        else
            url = new EDUrl(4.2, "autocomplete").addParam("lat_long", latLong).addParam("keyword", textToSearch).addParam("type", "location");
        return url.build();
    }

    public static String awardsRecognitionUrl(String resId) {
        EDUrl url = new EDUrl(4.0, "restaurants", resId, "awards-recognition");
        return url.build();
    }

    public static String disableAccountUrl(String reason) {
        // The slash inside the single path string yields two segments,
        // /4.1/customer-account/disable, because appendEncodedPath keeps it as written.
        EDUrl url = new EDUrl(4.1, "customer-account/disable");
        url.addParam("reason", reason);
        return url.build();
    }

    public static String applyDiscountCouponsUrl() {
        EDUrl url = new EDUrl(4.1, "customers", SharedPref.getUserId(), "applydiscountcoupons");
        return url.build();
    }

    /**
     * Same flag rules as eventBookingUrl, with version 4.3 under payeazy-lead.
     */
    public static String payeazyLeadStatusUrl(String booking_id, boolean shouldDelay, boolean shouldRelayIntervalRequest, String pg_status) {
        EDUrl url = null;
        url = new EDUrl(4.3, "payeazy-lead", booking_id);
        if (shouldRelayIntervalRequest) {
            url.addParam("delay_request", "true");
            url.addParam("relay_interval_request", "true");
        } else if (shouldDelay) {
            url.addParam("delay_request", "true");
        }

        if (StringUtils.isNotEmpty(pg_status)) {
            url.addParam("pg_status", pg_status);
        }
        return url.build();
    }

    public static String eazyPointsUrl() {
        return new EDUrl(4.1, "customers/eazy/points")
                .build();
    }

    public static String restaurantUrl(String id) {
        EDUrl url = new EDUrl(5.2, "restaurants", id);
        return url.build();
    }

    public static String notifyCustomerUrl(String id) {
        return new EDUrl(5.0, "notify", "customer").addParam("restaurant_id", id).build();
    }

    public static String shareBookingUrl(double version) {
        return new EDUrl(version, "share", "booking").build();
    }

    public static String reviewQuestionsUrl() {
        return new EDUrl(4.1, "reviews", "questions").build();
    }

    public static String discountCalculatorUrl(String id) {
        return new EDUrl(4.0, "restaurants", id, "discount-calculator").build();
    }

    /**
     * The fixed web-page URLs here are returned as constants without going through backendUrl, so
     * BACKEND_PROPERTY leaves them on their own host.
     */
    public static String termsUrl() {
        return "https://www.dining-app.example/app-terms";
    }

    public static String privacyPolicyUrl() {
        return "https://www.dining-app.example/app-privacy-policy";
    }

    public static String aboutUsUrl() {
        return "https://www.dining-app.example/app-about-us";
    }

    public static String amexUrl() {
        return "https://www.dining-app.example/static/app-amex";
    }

    public static String amexFailUrl() {
        return "https://www.dining-app.example/static/app-amex-fail";
    }

    public static String indusindCardLandingUrl(double version, String locationCode) {
        EDUrl indusindCard = new EDUrl(version, "card-user-indusind", "landing");
        indusindCard.location(locationCode);
        return indusindCard.build();
    }

    public static String indusindCardApplyUrl() {
        return new EDUrl(4.2, "apply-for-indusind-card").build();
    }

    public static String indusindAddCardUrl(double version) {
        return new EDUrl(version, "redemption-indusind", "addCard").build();
    }

    /**
     * Unlike the card landing method above, the location parameter comes from SharedPref, and the
     * locationCode argument is parsed by appendQueryString as key=value pairs. A plain code
     * without "=" therefore adds nothing.
     */
    public static String indusindLandingUrl(double version, String locationCode) {
        EDUrl indusindCard = new EDUrl(version, "redemption-indusind", "landing").location(SharedPref.getLocationCode());
        indusindCard.appendQueryString(locationCode);
        return indusindCard.build();
    }

    public static String indusindUsageUpdateUrl(double version) {
        return new EDUrl(version, "indusind-usage-update").location(SharedPref.getLocationCode()).build();
    }


    public static String reviewSubmitUrl() {
        EDUrl url = new EDUrl("reviews", "submit");
        return url.build();
    }

    public static String homeReviewSubmitUrl() {
        return new EDUrl("home-review-submit").build();
    }

    public static String eventBookingListingUrl(String eventId) {
        EDUrl url = new EDUrl(4.0, "customers").appendPath(SharedPref.getUserId()).appendPath("event-booking-listing");
        // eventId is concatenated raw after the query, as in payeazyTransactionUrl, so null throws
        // from String.concat.
        return url.build().concat(eventId);
    }

    public static String inviteContactsUrl(double version) {
        EDUrl url = new EDUrl(version, "customer", "invite-contacts");
        return url.build();
    }

    public static String reviewsUrl(String resId) {
        return new EDUrl(4.4, "restaurants", resId, "reviews").build();
    }

    public static String leaderboardUrl(String id) {
        // Default version 4.0; the id goes through appendPath, so it may carry extra segments.
        return new EDUrl("leaderboard").appendPath(id).build();
    }

    public static String qsrDiscountCouponUrl(String type, String dealId, String resId, BookingSelectedData bookingSelectedData, String quantity) {
        return discountCouponUrl(type, resId, "", dealId, bookingSelectedData, null, quantity, 0);
    }

    public static String primeDiscountCouponUrl(String type, String resId, String planId) {
        return discountCouponUrl(type, resId, planId, "", null, null, null, 0);
    }

    /**
     * Builds /4.0/discount-coupons/<branch> with the original type also sent as a query value.
     * type is lower-cased only for the switch, so "QSR" picks the qsr branch but is sent as
     * type=QSR. A null type throws NullPointerException and an unknown one throws
     * IllegalArgumentException. Each branch calls isEmpty() or reads fields on some arguments, so
     * those must be non-null: resId for qsr, prepaid and payeazy; dealId for prepaid; planId for
     * prime; bookingSelectedData for qsr.
     */
    public static String discountCouponUrl(String type, String resId, String planId, String dealId, BookingSelectedData bookingSelectedData, PayEazyResponseData.BookingDetail bookingDetail, String quantity, double balanceToPay) {
        EDUrl discountCoupons = new EDUrl(4.0,
                "discount-coupons");
        discountCoupons.addParam("type", type);

        switch (type.toLowerCase()) {
            case "qsr":
                // The multi-cart form is used only with at least two coupons; with none or one,
                // the single deal_id and quantity form below applies.
                if (bookingSelectedData.coupons_array != null && bookingSelectedData.coupons_array.size() > 1) {
                    ArrayList<CouponRequest> couponsRequest = new ArrayList<>();
                    for (NewDealInfo couponInfo : bookingSelectedData.coupons_array) {
                        // Out-of-stock coupons are skipped, and each remaining coupon's quantity
                        // is taken from getQsr_count() through intValue().
                        if (!couponInfo.getOut_of_stock()) {
                            couponsRequest.add(new CouponRequest(couponInfo.getId(), couponInfo.getQsr_count().intValue()));
                        }
                    }
                    // multi-cart deals are sent as "id_qty|id_qty"
                    String coupons = "";
                    // The "|" goes only between entries. Example: ids 11 and 12 with quantities 2
                    // and 1 give "11_2|12_1". If every coupon is out of stock, the string stays
                    // empty and addParam leaves multi_cart_deals out.
                    for (int i = 0; i < couponsRequest.size(); i++) {
                        CouponRequest couponRequest = couponsRequest.get(i);
                        coupons = coupons + couponRequest.getId() + "_" + couponRequest.getQty();
                        if (i != couponsRequest.size() - 1) {
                            coupons = coupons + "|";
                        }
                    }
                    // The "qsr" segment can be appended after type was added, because Uri.Builder
                    // keeps path and query apart and the segment still lands before the query.
                    discountCoupons.appendPath("qsr");
                    discountCoupons.addParam("multi_cart_deals", coupons);
                    if (!resId.isEmpty())
                        discountCoupons.addParam("restaurant_id", resId);
                    // Ends the qsr case here, so deal_id and quantity are never sent alongside
                    // multi_cart_deals.
                    break;
                }
                discountCoupons.appendPath("qsr");
                discountCoupons.addParam("deal_id", dealId);
                discountCoupons.addParam("quantity", quantity);

                if (!resId.isEmpty())
                    discountCoupons.addParam("restaurant_id", resId);
                break;
            case "prepaid":
                discountCoupons.appendPath("prepaid");
                if (!resId.isEmpty()) discountCoupons.addParam("restaurant_id", resId);
                if (!dealId.isEmpty()) discountCoupons.addParam("deal_id", dealId);
                discountCoupons.addParam("quantity", quantity);
                break;
            case "payeazy":
                discountCoupons.appendPath("payeazy");
                if (!resId.isEmpty()) discountCoupons.addParam("restaurant_id", resId);
                if (bookingDetail != null && StringUtils.isNotEmpty(bookingDetail.getBooking_id())) {
                    discountCoupons.addParam("payeazy_booking", bookingDetail.getBooking_id());
                }

                // Only a positive balance is sent, in Java's double text, so 250 goes out as
                // "250.0". Zero, which the helper overloads pass, leaves it out.
                if (balanceToPay > 0)
                    discountCoupons.addParam("payeazy_amount", "" + balanceToPay);
                break;
            case "prime":
                discountCoupons.appendPath("prime");
                if (!planId.isEmpty()) discountCoupons.addParam("plan_id", planId);
                break;
            default:
                throw new IllegalArgumentException("Invalid discount type: " + type);
        }

        return discountCoupons.build();
    }

    public static String discountCouponWithQuantityUrl(String type, int planId) {
        // The int plan id becomes its decimal string, e.g. 12 as "12". resId and dealId are empty
        // strings, so their isEmpty checks skip them. bookingSelectedData is null, so this helper
        // only serves types whose branch does not read it.
        return discountCouponUrl(type, "", "" + planId, "", null, null, null, 0);
    }

    public static String payeazyDiscountCouponUrl(String type, String resId, PayEazyResponseData.BookingDetail bookingDetail, double balanceToPay) {
        return discountCouponUrl(type, resId, "", "", null, bookingDetail, null, balanceToPay);
    }

    /**
     * payeazy_amount is always sent, even "0.0", since String.valueOf of a double is never empty.
     * The booking id is added under the same condition as in the payeazy branch above.
     */
    public static String payeazyCustomerDiscountCouponsUrl(PayEazyResponseData.BookingDetail bookingDetail, double payeazyAmount, String resId) {
        EDUrl url = new EDUrl(4.2, "customers", SharedPref.getUserId(), "discount-coupons");
        url.addParam("payeazy_amount", String.valueOf(payeazyAmount));
        url.addParam("restaurant_id", resId);
        url.addParam("type", "payeazy");
        if (bookingDetail != null && StringUtils.isNotEmpty(bookingDetail.getBooking_id())) {
            url.addParam("payeazy_booking", bookingDetail.getBooking_id());
        }
        return url.build();
    }

    /**
     * String.matches tests the whole string, so only a value starting with "http" (https included)
     * is kept as it is; anything else, e.g. "app-terms", gets the web site root prefixed. The
     * result never passes through backendUrl, and a null url throws NullPointerException.
     */
    public static String absoluteUrl(String url) {
        if (!url.matches("http.*")) {
            url = "https://www.dining-app.example/" + url;
        }
        return url;
    }

    public static String customerUrl(String customerId) {
        EDUrl customerUrl = new EDUrl(4.1, "customers", customerId);
        return customerUrl.build();
    }

    public static String payeazyLeadUrl() {
        return new EDUrl(SharedPref.getFollowNewConvFeeRule()? 4.4 : 4.3, "payeazy-lead").build();
    }

    public static String redemptionAppUrl() {
        return "https://www.dining-app.example/app-redemption";
    }

    public static String redemptionHistoryUrl() {
        return new EDUrl(4.1, "redemption/history").build();
    }

    public static String couponLeadUrl(String leadId, boolean shouldDelay, boolean shouldRelayIntervalRequest, String pgStatus) {
        EDUrl couponUrl;
        couponUrl = new EDUrl(4.2, "coupons", "lead", leadId);

        if (shouldRelayIntervalRequest) {
            couponUrl.addParam("delay_request", "true");
            couponUrl.addParam("relay_interval_request", "true");
        } else if (shouldDelay) {
            couponUrl.addParam("delay_request", "true");
        }

        if (StringUtils.isNotEmpty(pgStatus)) {
            couponUrl.addParam("pg_status", pgStatus);
        }
        return couponUrl.build();
    }


    public static String bookingListingUrl(String type, String redemptionBookingStatus) {
        // A type equal to "booking_listing", ignoring case, selects version 4.2 and the
        // booking-listing segment; any other type selects 4.0 and coupon-listing. The status text
        // is then concatenated raw after the query, and a null status throws from String.concat.
        EDUrl couponUrl = new EDUrl("booking_listing".equalsIgnoreCase(type) ? 4.2 : 4.0, "customers").appendPath(SharedPref.getUserId()).appendPath(
                "booking_listing".equalsIgnoreCase(type) ? "booking-listing" : "coupon-listing");
        return couponUrl.build().concat(redemptionBookingStatus);
    }

    public static String bookingsUrl() {
        EDUrl couponUrl = new EDUrl(4.2, "bookings");
        return couponUrl.build();
    }

    public static String primeLandingUrl(double version, String source) {
        EDUrl couponUrl = new EDUrl(version, "prime", "landing", source);
        return couponUrl.build();
    }

    /**
     * Both branches start from the same landing URL. The map only adds, for each key, its values
     * under key + "[]", e.g. "cuisine" with ["1","2"] gives two cuisine[] values. Keys follow
     * HashMap iteration order, and a null list for a key throws when toArray is called.
     */
    public static String primeLandingListingUrl(double version, String source, String openFrom, HashMap<String, List<String>> filtersMap, Location currentLocation) {
        EDUrl couponUrl;
        if (filtersMap != null && !filtersMap.isEmpty()) {
            couponUrl = new EDUrl(version, "prime", "landing", source).addParam("restaurant-listing", openFrom);
            for (String key : filtersMap.keySet()) {
                List<String> values = filtersMap.get(key);
                couponUrl.addParam(key + "[]", values.toArray(new String[0]));
            }
        } else {
            couponUrl = new EDUrl(version, "prime", "landing", source).addParam("restaurant-listing", openFrom);
        }

        if (currentLocation != null) {
            couponUrl.addParam("lat_long", currentLocation.getLatitude() + "," + currentLocation.getLongitude());
        }
        return couponUrl.build();
    }

    public static String primeDestinationUrl(double version,String locationCode){
        EDUrl primeDestination = new EDUrl(version, "prime-destination");
        primeDestination.location(locationCode);
        return primeDestination.build();
    }

    /**
     * Same flag rules as eventBookingUrl, with version 4.2 and the lead id under leads.
     */
    public static String leadUrl(String leadId, boolean shouldDelay, boolean shouldRelayIntervalRequest, String pgStatus) {
        EDUrl couponUrl;
        couponUrl = new EDUrl(4.2, "leads", leadId);

        if (shouldRelayIntervalRequest) {
            couponUrl.addParam("delay_request", "true");
            couponUrl.addParam("relay_interval_request", "true");
        } else if (shouldDelay) {
            couponUrl.addParam("delay_request", "true");
        }

        if (StringUtils.isNotEmpty(pgStatus)) {
            couponUrl.addParam("pg_status", pgStatus);
        }
        return couponUrl.build();
    }

    public static String primeSubscriptionLeadUrl(String leadId, boolean shouldDelay, boolean shouldRelayIntervalRequest, String pgStatus) {
        EDUrl couponUrl;
        couponUrl = new EDUrl(4.2, "prime-subscription", "leads", leadId);

        if (shouldRelayIntervalRequest) {
            couponUrl.addParam("delay_request", "true");
            couponUrl.addParam("relay_interval_request", "true");
        } else if (shouldDelay) {
            couponUrl.addParam("delay_request", "true");
        }

        if (StringUtils.isNotEmpty(pgStatus)) {
            couponUrl.addParam("pg_status", pgStatus);
        }
        return couponUrl.build();
    }

    public static String redemptionItemsUrl(ArrayList<String> categoryIds) {
        // Each category id becomes its own category_id[] value; a null or empty list sends none.
        EDUrl url = new EDUrl(4.1, "redemption/items");
        if (categoryIds != null && categoryIds.size() > 0) {
            url.addParam("category_id[]", categoryIds.toArray(new String[0]));
        }
        return url.build();
    }

    public static String redeemItemUrl(String itemId) {
        // redeemItemLegacyUrl builds the same URL from the same inputs.
        EDUrl url = new EDUrl(4.2, "redeem/item/", itemId);
        return url.build();
    }

    public static String redemptionHeaderUrl() {
        EDUrl url = new EDUrl(4.1, "redemptions/header-info");
        return url.build();
    }

    public static String verifyPaymentUrl(String paymentId32, String payEazyId) {
        // paymentId32 is the first segment after the version, giving
        // /4.0/paymentId32/verifyPayment/payEazyId.
        return new EDUrl(4.0, paymentId32, "verifyPayment", payEazyId).build();
    }

    public static String earnEazyPointsUrl() {
        return new EDUrl(4.1, "how-to-earn/eazypoints")
                .build();
    }

    public static String userGalleryUrl() {
        return new EDUrl("usergallery")
                .build();
    }

    public static String userGalleryByIdUrl(String id) {
        return new EDUrl("usergallery", id)
                .build();
    }

    public static String loginUrl() {
        return new EDUrl(4.2, "login").build();
    }

    public static String loginCodeUrl(String loginId,String code) {
        // Version 2.0 with the login id as a segment; the code and stored device id follow as
        // parameters.
        return new EDUrl(2.0, "login",loginId).addParam("code",code).addParam("device_id",
                SharedPref.getDeviceId()).androidMedium().build();
    }

    public static String applyReferralUrl() {
        return new EDUrl("customers", SharedPref.getUserId(), "applyreferral")
                .build();
    }

    public static String pushTokensUrl() {
        return new EDUrl("pushtokens")
                .build();
    }

    public static String partnerLandingUrl(double version) {
        return new EDUrl(version, "partner-landing")
                .build();
    }

    public static String tokenGenerateUrl() {
        return new EDUrl("token-generate")
                .build();
    }

    public static String eplSpinUrl() {
        return new EDUrl(4.3, "spin", "landing", "epl-spin").addParam("loc_code", SharedPref.getLocationCode())
                .build();
    }

    public static String citibankPartnerUrl(String citycode) {
        return new EDUrl(4.0, "partner").appendPath("citibank").cityCode(citycode)
                .build();
    }

    public static String partnerPaymentRequestUrl(double version) {
        return new EDUrl(version, "partner-payment-request").location(SharedPref.getLocationCode()).build();
    }

    public static String paymentManagementUrl() {
        return new EDUrl("payment-management").build();
    }

    public static String campaignUrl(double version,String campaignName,String locationCode) {
        // The campaign name is the last path segment, and location is sent only when non-empty.
        EDUrl url = new EDUrl(version, "campaigns","valentine-2026",campaignName);
        if(StringUtils.isNotEmpty(locationCode)){
            url.addParam("location",locationCode);
        }
        return url.build();
    }

    public static String valentineLandingUrl(double version) {
        return new EDUrl(version, "games","VALENTINE_2026","landing").build();
    }

    public static String valentineClaimUrl(double version,String gameTime) {
        return new EDUrl(version, "games","valentine_2026","claim").build();
    }

    public static String verifyEmailUrl(String custId) {
        return new EDUrl(3.0, "customers", custId, "verifyemail")
                .build();
    }

    public static String sendEmailOtpUrl(String custId) {
        return new EDUrl(3.0, "customers", custId, "sendemailotp")
                .build();
    }

    public static String offersUrl(String id,String date,String pax,String time) {
        return new EDUrl(5.2,"restaurants", id ,"offers").addParam("date",date).addParam("pax", pax).addParam("time", time)
                .build();
    }
    /**
     * Each optional value is added only when non-empty. isFestiveMode is a Boolean that gets
     * unboxed, so null throws NullPointerException and true adds festive_mode=true.
     */
    public static String restaurantOffersUrl(double version,String date,String pax,String time,String requestScreen,Boolean isFestiveMode,String id) {
        EDUrl url = new EDUrl(version,"restaurants", id ,"offers");
        if(!StringUtils.isEmpty(date)){
            url.addParam("date",date);
        }

        if(!StringUtils.isEmpty(pax)){
            url.addParam("pax", pax);
        }

        if(!StringUtils.isEmpty(time)){
            url.addParam("time", time);
        }
        if(!StringUtils.isEmpty(requestScreen)){
            url.addParam("request_screen", requestScreen);
        }
        if(isFestiveMode){
            url.addParam("festive_mode", "true");
        }
        return url.build();
    }

    public static String hubsNearMeUrl(double version) {
        return new EDUrl(version, "restaurants-hubs-nearme")
                .build();
    }

    public static String indigoMembershipUrl(double version, String membership_number,String rewardType) {
        // The single-argument delegate below passes null for both values, leaving each to
        // addParam's empty check.
        EDUrl indigoMembership = new EDUrl(version, "indigo-membership");
        indigoMembership.addParam("membership_no", membership_number);
        indigoMembership.addParam("reward_type", rewardType);
        return indigoMembership.build();
    }

    public static String redeemItemLegacyUrl(String itemId) {
        EDUrl url = new EDUrl(4.1, "redeem/item/", itemId);
        return url.build();
    }

    public static String primeLandingLegacyUrl(String source) {
        EDUrl couponUrl = new EDUrl(1.0, "prime", "landing", source);
        return couponUrl.build();
    }

    public static String groupBookingUrl() {
        return new EDUrl("group-booking").build();
    }

    public static String dealsUrl(String id,String date) {
        EDUrl url = new EDUrl(4.1,"restaurants", id ,"deals" ).addParam("date",date);
        return url.build();
    }

    public static String versionedPathUrl(String path) {
        EDUrl version = new EDUrl(4.3, path);
        return version.build();
    }

    public static String axisBankEventUrl(double version) {

        EDUrl url = new EDUrl(version, "festival-event", "landing", "axisbank_event");
        return url.build();
    }

    public static String sameLocationUrl(String id) {
        return new EDUrl(4.0,"restaurants", id ,"same-location" ).build();
    }

    // The names below are the ones the tasks call. Where the same URL is already built above
    // under another name, the call goes there.

    public static String autocompleteBookableUrl(String locationCode, String keyword) {
        return bookableRestaurantAutocompleteUrl(locationCode, keyword);
    }

    public static String axisFestiveLanding(double version) {
        return axisBankEventUrl(version);
    }

    public static String customerDiscountCouponUrl(PayEazyResponseData.BookingDetail bookingDetail, double payeazyAmount, String resId) {
        return payeazyCustomerDiscountCouponsUrl(bookingDetail, payeazyAmount, resId);
    }

    public static String festiveRegLeadUrl(String leadId, boolean shouldDelay, boolean shouldRelayIntervalRequest, String pgStatus) {
        return festivalLeadStatusUrl(leadId, shouldDelay, shouldRelayIntervalRequest, pgStatus);
    }

    public static String forAddIndusIndCard(double version) {
        return indusindAddCardUrl(version);
    }

    public static String forApplyForCard() {
        return indusindCardApplyUrl();
    }

    public static String forCardUpdateInfo(double version) {
        return indusindUsageUpdateUrl(version);
    }

    public static String forNewCardLanding(double version, String query) {
        return indusindLandingUrl(version, query);
    }

    public static String forCardLanding(double version, String status) {
        // Same path as the card landing method above, but it sends status in place of location.
        return new EDUrl(version, "card-user-indusind", "landing").addParam("status", status).build();
    }

    public static String forCardUserDetails(double version, String userId) {
        return new EDUrl(version, "customers", userId, "card-user-details").build();
    }

    public static String forInviteContacts(double version) {
        return inviteContactsUrl(version);
    }

    public static String forContactsStatus(double version) {
        return new EDUrl(version, "contacts", "status").build();
    }

    public static String forNearMeRestaurantHub(double version) {
        return hubsNearMeUrl(version);
    }

    public static String forPrimeDestination(double version, String locationCode) {
        return primeDestinationUrl(version, locationCode);
    }

    public static String forPrimeDestination(double version, Integer region) {
        // A null region passes a null code on to primeDestinationUrl; any other region becomes its
        // decimal string, e.g. 3 as "3".
        return primeDestinationUrl(version, region == null ? null : String.valueOf(region));
    }

    public static String forPrimeLanding(double version, String source) {
        return primeLandingUrl(version, source);
    }

    /**
     * Prime restaurants of a city; each entry of params goes as its own query parameter and the
     * position, when known, as lat_long.
     */
    public static String forPrimeRestaurant(double version, String cityCode, String type, HashMap<String, String> params, Location currentLocation) {
        // The city code goes in the location parameter. Each map entry is added once under its
        // unchanged key, in HashMap iteration order, and lat_long follows as "latitude,longitude"
        // when a position is known.
        EDUrl url = new EDUrl(version, "prime", "restaurants").location(cityCode).addParam("type", type);
        if (params != null) {
            for (String key : params.keySet()) {
                url.addParam(key, params.get(key));
            }
        }
        if (currentLocation != null) {
            url.addParam("lat_long", currentLocation.getLatitude() + "," + currentLocation.getLongitude());
        }
        return url.build();
    }

    public static String forIndigoBlueChips(double version) {
        return indigoMembershipUrl(version, null, null);
    }

    public static String forIndigoBlueChipsSuccess(double version, String membershipNumber, String rewardType) {
        return indigoMembershipUrl(version, membershipNumber, rewardType);
    }

    public static String forCelebrationOption(double version, String path, String cityCode) {
        return new EDUrl(version, "celebration", path).location(cityCode).build();
    }

    public static String forCheckoutPoints(double version, String points) {
        return new EDUrl(version, "customers", SharedPref.getUserId(), "checkout-points").addParam("points", points).build();
    }

    public static String forCleanUrl() {
        return new EDUrl(4.0, "clean-url").build();
    }

    public static String forDeal(String id, String type) {
        return new EDUrl(4.1, "deals", id).addParam("type", type).build();
    }

    public static String forSaveAddress() {
        return new EDUrl(4.1, "customers", SharedPref.getUserId(), "addresses").build();
    }

    public static String forDeleteAddress(String addressId) {
        return new EDUrl(4.1, "customers", SharedPref.getUserId(), "addresses", addressId).build();
    }

    public static String forLargePaxRequest() {
        return groupBookingUrl();
    }

    public static String forBookingSlots(String resId, String date, String pax, String time) {
        return offersUrl(resId, date, pax, time);
    }

    public static String forBookingSlotsNew(String resId, String date, String pax, String time) {
        // Delegates with version 5.2, no request screen and festive mode false, so only non-empty
        // date, pax and time are sent. forBookingSlots uses offersUrl instead, which leaves empty
        // values to addParam.
        return restaurantOffersUrl(5.2, date, pax, time, null, false, resId);
    }

    public static String forSlotsTimings(String resId, String date, String pax, String requestScreen) {
        // Same URL as the five-argument form, with clearCache passed as null.
        return forSlotsTimings(resId, date, pax, requestScreen, null);
    }

    public static String forSlotsTimings(String resId, String date, String pax, String requestScreen, String clearCache) {
        return new EDUrl(5.2, "restaurants", resId, "slots").addParam("date", date).addParam("pax", pax)
                .addParam("request_screen", requestScreen).addParam("clear_cache", clearCache).build();
    }

    public static String forRestaurantSameLocation(String id) {
        return sameLocationUrl(id);
    }

    public static String forTakeAwayMenu(String menuId, String resId) {
        return new EDUrl(4.0, "restaurants", resId, "takeaway-menu", menuId).build();
    }

    public static String forVerifyBin(double version) {
        return new EDUrl(version, "verify-bin").build();
    }

    public static String forPayEazyTransactionDetail(String type, String id) {
        return new EDUrl(4.2, "payeazy-transactions", id).addParam("type", type).build();
    }

    /** An action URL from a response: a full URL is used as it is, a path goes on the API host. */
    public static String forOfferInfo(String actionUrl) {
        // The action URL must begin with "http" to be used as it is. A relative one goes through
        // appendPath at version 4.0, so any "?query" it carries becomes the query before
        // medium=android is appended.
        return actionUrl != null && actionUrl.matches("http.*") ? actionUrl : new EDUrl(4.0, actionUrl).build();
    }

    public static String bookingDetailUrl(String bookingActionUrl) {
        return forOfferInfo(bookingActionUrl);
    }

    public static String getAmexUrl() {
        return amexUrl();
    }

    public static String getApplyCouponUrl() {
        return applyCouponUrl();
    }

    public static String getCouponUrl(String resId, String path, String query) {
        // An empty path falls back to "coupons". The query string is parsed pair by pair after
        // restaurant_id, so its values are encoded by Uri.Builder rather than passed raw.
        return new EDUrl(4.2, StringUtils.isEmpty(path) ? "coupons" : path).addParam("restaurant_id", resId)
                .appendQueryString(query).build();
    }

    public static String getCurrentUrl() {
        return redemptionAppUrl();
    }

    public static String getEazypointsRedeemUrl() {
        return redemptionAppUrl();
    }

    public static String getRedemptionAppUrl() {
        return redemptionAppUrl();
    }

    public static String getRestaurantDetailUrl(String resId) {
        return restaurantUrl(resId);
    }

    public static String getRestaurantInfoUrl(String resId) {
        return new EDUrl(4.0, "restaurants", resId, "info").build();
    }

    public static String getRestaurantImagesUrl(String resId, String type) {
        return userPostedImagesByTypeUrl(resId, type);
    }

    public static String getRestaurantWebUrl(String url) {
        return absoluteUrl(url);
    }

    public static String getValidateCardOfferUrl() {
        return new EDUrl(4.2, "validate-card-offer").build();
    }

    public static String statementUrl() {
        return new EDUrl("customers", SharedPref.getUserId(), "statement").build();
    }
}
