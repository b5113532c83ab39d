/*
 * Models one restaurant entry as Gson reads it. It holds identity codes, name, location and region
 * hierarchy, cuisines, cost, timings, images, coordinates, reviews, a deal, promotional badges,
 * tags, booking info and chain details. Most values come only from JSON and are read through
 * getters. Five setters change the ad flag, the favourite flag, the banner item, the header and
 * the tag list, so those are the values other code can adjust after parsing. Four nested types
 * hold the bookable info, the tags, the promotionals and the chain summary.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RestaurantList implements Serializable {

    /**
     * Comes from the is_ad_restaurant key or is set later through setIsAdRestaurant; it is false
     * when neither happens.
     */
    @Expose
    @SerializedName("is_ad_restaurant")
    private boolean is_ad_restaurant;

    /**
     * accepts_eazypay and is_prime are boxed Boolean and stay null when their keys are missing, so
     * callers of getAcceptsEazypay and getIs_prime must check for null before unboxing. The other
     * flags are primitives that default to false.
     */
    @Expose
    @SerializedName("accepts_eazypay")
    private Boolean accepts_eazypay;
    @Expose
    @SerializedName("award")
    private String award;
    @Expose
    @SerializedName("bannerListingItem")
    private RestaurantListingBanners.BannerListingItem bannerListingItem;
    /**
     * code, returned by getRestaurantCode, is distinct from resCode under the res_code key; the
     * two are separate values and neither falls back to the other.
     */
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("code_type")
    private String code_type;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("cuisines")
    private String cuisines;
    /**
     * Kept as a String, so getCostForTwo returns the text as sent, with no numeric parsing and no
     * currency applied.
     */
    @Expose
    @SerializedName("cost_for_two")
    private String cost_for_two;
    @Expose
    @SerializedName("more_deals")
    private String more_deals;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("res_code")
    private String resCode;
    /**
     * getTimingsToday returns this whole list as parsed; no filtering by day happens in this
     * class.
     */
    @Expose
    @SerializedName("timings")
    private ArrayList<String> timings;
    @Expose
    @SerializedName("is_prime")
    private Boolean is_prime;
    @Expose
    @SerializedName("image")
    private ArrayList<String> image;
    @Expose
    @SerializedName("eazypay_details")
    private PayEazy eazypay_details;
    @Expose
    @SerializedName("user_reviews")
    private UserReviews user_reviews;
    @Expose
    @SerializedName("critic_review")
    private CriticReview critic_review;
    @Expose
    @SerializedName("deal")
    private DealList deal;
    /**
     * lat and lng default to 0.0 when absent, which cannot be told apart from a real zero
     * coordinate.
     */
    @Expose
    @SerializedName("lat")
    private double lat;
    @Expose
    @SerializedName("lng")
    private double lng;

    @Expose
    @SerializedName("restaurant_group")
    private String restaurant_group;
    @Expose
    @SerializedName("restaurant_region")
    private String restaurant_region;
    @Expose
    @SerializedName("restaurant_city")
    private String restaurant_city;
    @Expose
    @SerializedName("restaurant_area")
    private String restaurant_area;
    @Expose
    @SerializedName("restaurant_subarea")
    private String restaurant_subarea;
    @Expose
    @SerializedName("restaurant_subtype")
    private String restaurant_subtype;
    @Expose
    @SerializedName("reservation_status")
    private boolean reservation_status;

    @Expose
    @SerializedName("hygiene_icon")
    private String hygiene_icon;

    @SerializedName("header")
    private DestinationHeader header;


    @Expose
    @SerializedName("is_favorite")
    private boolean is_favorite;

    /**
     * This field is public, unlike most fields here, so code can replace the list directly as well
     * as read it through getPromotionals.
     */
    @Expose
    @SerializedName("promotionals")
    public ArrayList<Promotional> promotionals;


    @Expose
    @SerializedName("most_popular")
    private String most_popular;

    @Expose
    @SerializedName("restaurant_tags")
    private ArrayList<RestaurantTags> restaurantTags;

    @Expose
    @SerializedName("bookable")
    private boolean bookable;

    /**
     * Also public and reachable through getBookable_info; it is independent of the bookable flag.
     */
    @Expose
    @SerializedName("bookable_info")
    public BookableInfo bookable_info;

    @Expose
    @SerializedName("chain")
    private ChainDetail chain;

    public boolean isBookable() {
        return this.bookable;
    }

    public BookableInfo getBookable_info() {
        return bookable_info;
    }

    /**
     * An inner, non-static class holding the action, color and text for the bookable entry, as
     * public Strings with matching getters.
     */
    public class BookableInfo implements Serializable {
        @Expose
        @SerializedName("action")
        public String action;

        @Expose
        @SerializedName("color")
        public String color;

        @Expose
        @SerializedName("text")
        public String text;

        public String getAction() {
            return action;
        }

        public String getColor() {
            return color;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Static nested, unlike the other three nested types, so it can be created without a
     * RestaurantList instance. Each tag carries a title, a background colour and a text colour as
     * strings.
     */
    public static class RestaurantTags implements Serializable {
        @Expose
        @SerializedName("title")
        public String title;

        @Expose
        @SerializedName("bg_color")
        public String bg_color;

        @Expose
        @SerializedName("text_color")
        public String text_color;

        public String getBg_color() {
            return bg_color;
        }

        public String getText_color() {
            return text_color;
        }

        public String getTitle() {
            return title;
        }
    }


    public String getCostForTwo() {
        return cost_for_two;
    }


    public ArrayList<String> getImage() {
        return image;
    }

    public String getLocation() {
        return location;
    }

    public String getMoreDeals() {
        return more_deals;
    }

    public String getName() {
        return name;
    }

    public Boolean getAcceptsEazypay() {
        return accepts_eazypay;
    }

    public String getAward() {
        return award;
    }

    public String getRestaurantCode() {
        return code;
    }

    public String getCodeType() {
        return code_type;
    }

    public UserReviews getUserReviews() {
        return user_reviews;
    }

    public String getCurrency() {
        return currency;
    }

    public Boolean getIs_prime() {
        return is_prime;
    }

    public PayEazy getPayeazyDetails() {
        return eazypay_details;
    }

    public CriticReview getCriticReview() {
        return critic_review;
    }

    public String getCuisines() {
        return cuisines;
    }

    public DealList getDeal() {
        return deal;
    }

    public ArrayList<String> getTimingsToday() {
        return timings;
    }

    public ArrayList<Promotional> getPromotionals() {
        return promotionals;
    }

    public String getResCode() {
        return resCode;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getRestaurant_group() {
        return restaurant_group;
    }

    public String getRestaurant_region() {
        return restaurant_region;
    }

    public String getRestaurant_city() {
        return restaurant_city;
    }

    public String getRestaurant_area() {
        return restaurant_area;
    }

    public String getRestaurant_subarea() {
        return restaurant_subarea;
    }

    public String getHygiene_icon() {
        return hygiene_icon;
    }

    public DestinationHeader getHeader() {
        return header;
    }

    public boolean isReservationStatus() {
        return reservation_status;
    }

    public String getRestaurant_subtype() {
        return restaurant_subtype;
    }

    /**
     * Parsed from is_favorite but changeable with setIs_favorite, so this value may differ from
     * what the payload held.
     */
    public boolean isIsFavorite() {
        return is_favorite;
    }

    public String getMost_popular() {
        return most_popular;
    }

    public void setIsAdRestaurant(boolean ad) {
        is_ad_restaurant = ad;
    }

    public boolean isAdRestaurant() {
        return is_ad_restaurant;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public RestaurantListingBanners.BannerListingItem getBannerListingItem() {
        return bannerListingItem;
    }

    public void setBannerListingItem(RestaurantListingBanners.BannerListingItem bannerListingItem) {
        this.bannerListingItem = bannerListingItem;
    }

    public void setHeader(DestinationHeader header) {
        this.header = header;
    }

    /**
     * Returns the stored list; setRestaurantTags replaces the reference rather than copying the
     * entries.
     */
    public ArrayList<RestaurantTags> getRestaurantTags() {
        return restaurantTags;
    }

    public void setRestaurantTags(ArrayList<RestaurantTags> restaurantTags) {
        this.restaurantTags = restaurantTags;
    }

    public ChainDetail getChainDetail() {
        return this.chain;
    }

    /**
     * Each promotional entry has an active flag, an icon and a title read from the JSON key
     * titile, so that spelling must match the payload.
     */
    public class Promotional implements Serializable {

        @Expose
        @SerializedName("is_active")
        public boolean is_active;

        @Expose
        @SerializedName("titile")
        public String titile;
        @Expose
        @SerializedName("icon")
        public String icon;

        public boolean isIs_active() {
            return is_active;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitile() {
            return titile;
        }
    }

    /**
     * Holds a chain's code, count and text. count is a String, so any arithmetic on it needs
     * explicit parsing by the caller.
     */
    public class ChainDetail implements Serializable {
        @Expose
        @SerializedName("code")
        private String code;

        @Expose
        @SerializedName("count")
        private String count;

        @Expose
        @SerializedName("text")
        private String text;

        public String getCode() {
            return code;
        }

        public String getCount() {
            return count;
        }

        public String getText() {
            return text;
        }
    }
}
