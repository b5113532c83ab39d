/*
 * Holds one suggestion entry that Gson maps from JSON, with each field bound to its key by
 * @SerializedName, and can also be built from a stored RecentRestaurantTable row. Identity rests
 * on code alone: equals compares codes and hashCode uses the code's length, so sets and lists
 * treat entries with the same code as one.
 */
package com.seltafen.zenvovio.model;

import com.seltafen.zenvovio.database.entity.RecentRestaurantTable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewSuggestion implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization readable after fields are added or
     * removed; without it the JVM would derive one from the class shape.
     */
    private static final long serialVersionUID = 888;

    @SerializedName("code")
    public String code;

    @SerializedName("name")
    public String name;

    @SerializedName("location")
    public String location;

    @SerializedName("image")
    public String image;

    @SerializedName("loc_type")
    public String loc_type;

    /**
     * Boxed Integer and Boolean fields stay null when their key is missing from the JSON, while
     * primitives such as lat, lng and pax stay at 0 or false, so a missing primitive looks the
     * same as a real zero.
     */
    @SerializedName("region_id")
    public Integer region_id;

    @SerializedName("is_payeazy")
    public Boolean is_payeazy;

    @SerializedName("is_prime")
    public Boolean is_prime;

    @SerializedName("city_name")
    public String city_name;


    @SerializedName("city_id")
    public Integer city_id;

    @SerializedName("type")
    public String type;
    @SerializedName("link_action_url")
    public String link_action_url;

    @SerializedName("title")
    public String title;

    @SerializedName("group_id")
    public Integer group_id;

    @SerializedName("lat")
    public double lat;

    @SerializedName("lng")
    public double lng;

    @SerializedName("subarea_id")
    public Integer subarea_id;

    @SerializedName("area_id")
    public Integer area_id;

    @SerializedName("city_code")
    public String city_code;

    @SerializedName("locationLat")
    public double locationLat;

    @SerializedName("locationLng")
    public double locationLng;

    @SerializedName("pax")
    public int pax;

    @SerializedName("booking_date")
    public String booking_date;

    @SerializedName("critic_rating")
    public String critic_rating;

    @SerializedName("isRecent")
    public boolean isRecent;


    public NewSuggestion() {
    }

    /**
     * Returns true when any of code, type, name, location, loc_type or city_code is null; an empty
     * string counts as present, and the argument itself must not be null. An entry built by the
     * RecentRestaurantTable constructor leaves loc_type unset, so it returns true here.
     */
    public static boolean isAnyKeyLocationFieldNull(NewSuggestion location){
        return location.code==null ||location.type==null || location.name==null
                || location.location==null
                || location.loc_type==null
                || location.city_code==null;
    }

    /**
     * Entries are equal when their codes match, whatever their other fields; this entry's code
     * must be non-null, while a null code on the other side simply gives false.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof NewSuggestion
                && code.equals(((NewSuggestion) obj).code);
    }

    /**
     * Equal codes have equal lengths, so this agrees with equals; distinct codes of one length,
     * such as "AB" and "XY", both hash to 2 and are then told apart by equals.
     */
    @Override
    public int hashCode() {
        return code.length();
    }

    /**
     * Maps a stored recent restaurant onto a suggestion: address becomes location, restaurant
     * rating becomes critic_rating, and type is fixed to "Restaurant". Coordinates, ids and the
     * remaining fields keep their defaults, and isRecent stays false.
     */
    public NewSuggestion(RecentRestaurantTable recentRestaurantTable) {
        this.name = recentRestaurantTable.getName();
        this.code = recentRestaurantTable.getCode();
        this.city_code = recentRestaurantTable.getCity_code();
        this.image = recentRestaurantTable.getImage();
        this.location = recentRestaurantTable.getAddress();
        this.critic_rating = recentRestaurantTable.getRestaurant_rating();
        this.is_payeazy = recentRestaurantTable.is_payeazy();
        this.is_prime = recentRestaurantTable.is_prime();
        this.link_action_url = recentRestaurantTable.getLink_action_url();
        this.type = "Restaurant";
    }

    @SerializedName("count")
    public String count;

    @SerializedName("action_type")
    public String action_type;

    @SerializedName("deal_text")
    public String deal_text;

    @SerializedName("deal_offer")
    public String deal_offer;

    @SerializedName("action_url")
    public String action_url;

    @SerializedName("payeazy")
    public Boolean payeazy;

    @SerializedName("booking_id")
    public String booking_id;

    @SerializedName("cashback_config")
    public DealCashback cashback_config;

    @SerializedName("highlight_text")
    public String highlight_text;

    @SerializedName("coupon_usage")
    public boolean coupon_usage;

    @SerializedName("isBookable")
    public boolean isBookable;
    @SerializedName("is_chain_associated")
    public boolean is_chain_associated;

    @SerializedName("chain_name")
    public String chainName;

    @SerializedName("chain_image")
    public String chainImage;

    @SerializedName("chain_code")
    public String chain_code;

    @SerializedName("is_event_blocked")
    public boolean is_event_blocked;

    @SerializedName("restaurant")
    public RestaurantData restaurant;

    @SerializedName("isQsr")
    public boolean isQsr;
}
