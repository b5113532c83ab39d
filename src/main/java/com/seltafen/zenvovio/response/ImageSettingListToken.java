/*
 * Gson type token for an ArrayList of RestaurantImage.RestaurantImageSetting, used by
 * RestaurantImageResponse for the "restaurant_image_settings" array.
 */
package com.seltafen.zenvovio.response;

import com.seltafen.zenvovio.model.RestaurantImage;
import com.seltafen.zenvovio.model.RestaurantImage.RestaurantImageSetting;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ImageSettingListToken extends TypeToken<ArrayList<RestaurantImage.RestaurantImageSetting>> {
    ImageSettingListToken() {
    }
}
