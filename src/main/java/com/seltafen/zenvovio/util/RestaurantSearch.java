/*
 * Maps each restaurant search filter or sort option to the query key it is sent under, with an
 * optional list of codes or a boolean flag for each constant. Lookups compare keys
 * case-insensitively in declaration order. The setters change the enum constants themselves, so
 * any change is seen by every later user of that constant.
 */
package com.seltafen.zenvovio.util;

import com.google.gson.annotations.SerializedName;

public enum RestaurantSearch {
    PREPAID("buckets"),
    PRIME("prime", false),
    BOOKABLE("bookable", false),
    MEAL_TYPE("deal_types"),
    OTHER_DEAL_TYPE("other_deal_types"),
    /**
     * Shares the key "buckets" with PREPAID, so getRestaurantSearch("buckets") returns PREPAID,
     * which is declared first.
     */
    DEAL_TYPE("buckets"),
    CUISINE("cuisines"),
    CATEGORY("categories"),
    COST("cost_for_two"),
    SELECTED_FILTERS("selected_filters"),
    CHAIN("chains"),
    ACCEPTS_EAZYPAY_WALLET("accepts_eazypay_wallet", false),
    SORT_BY("sort"),
    SORT_ORDER("sort_order"),
    LAT_LONG("lat_long"),
    LOCATION("location"),
    DATE("date"),
    TIME("time"),
    PAX("pax"),
    DESTINATION("destination"),
    MEAL_PERIOD("meal_period"),
    EATOUT("eatout"),
    EATOUT_QUICK_FILTER("eatout_qf"),
    TAGS_QUICK_FILTER("tags")
    ;

    @SerializedName(value = "searchKey")

    private String searchKey;
    @SerializedName(value = "searchCodes")

    private String[] searchCodes;
    @SerializedName(value = "has")
    private boolean has;

    /**
     * With no codes given, the varargs leave searchCodes an empty array and has false; constants
     * built by the other constructor keep searchCodes null.
     */
    RestaurantSearch(String key, String... searchKeys) {
        this.searchKey = key;
        this.searchCodes = searchKeys;
    }

    RestaurantSearch(String key, boolean has) {
        this.searchKey = key;
        this.has = has;
    }

    public static boolean contains(String key) {
        for (RestaurantSearch enums : RestaurantSearch.values()) {
            // Accepts the bare key or its array form, so "cuisines[]" matches CUISINE; a null key
            // matches nothing and gives false.
            if (enums.getKey().equalsIgnoreCase(key) || enums.getKeyWithArray().equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    public static RestaurantSearch getRestaurantSearch(String key) throws NullPointerException {
        for (RestaurantSearch enums : RestaurantSearch.values()) {
            // Only the bare key matches here, not the "[]" form that contains accepts, and a miss
            // returns null.
            if (enums.getKey().equalsIgnoreCase(key)) {
                return enums;
            }
        }
        return null;
    }

    public String[] getCodes() {
        return searchCodes;
    }

    public void setCodes(String... codes) {
        searchCodes = codes;
    }

    public String getKey() {
        return searchKey;
    }

    public void setKey(String key) {
        searchKey = key;
    }

    public String getKeyWithArray() {
        return searchKey + "[]";
    }

    public boolean isHas() {
        return has;
    }

    public void setHas(boolean has) {
        this.has = has;
    }
}
