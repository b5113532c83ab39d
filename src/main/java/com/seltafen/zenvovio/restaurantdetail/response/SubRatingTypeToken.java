/*
 * Captures the type ArrayList of SubRating so Gson can build a typed list despite erasure.
 */
package com.seltafen.zenvovio.restaurantdetail.response;

import com.seltafen.zenvovio.restaurantdetail.model.RestaurantReviewData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SubRatingTypeToken extends TypeToken<ArrayList<RestaurantReviewData.SubRating>> {
    SubRatingTypeToken() {
    }
}
