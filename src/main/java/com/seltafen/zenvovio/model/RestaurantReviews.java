/*
 * Serializable holder for one restaurant review whose fields, the rating and submission date
 * included, are all public Strings.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;

public class RestaurantReviews implements Serializable{

    public String resId;
    public String restName;
    public String customerName;
    public String customerImage;
    public String reviewRating;
    public String ratingImageUrl;
    public String reviewTitle;
    public String reviewText;
    public String reviewSubmitedDate;
}
