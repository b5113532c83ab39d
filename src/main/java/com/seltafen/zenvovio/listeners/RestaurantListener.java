package com.seltafen.zenvovio.listeners;

import com.seltafen.zenvovio.model.RestaurantList;

public interface RestaurantListener {

    /**
     * The flag is a boxed Boolean, so it can arrive as null.
     */
    void onRestaurantBookmarked(RestaurantList one, Boolean two);

    void onRestaurantClicked(RestaurantList one, int two);

    void onQueryChanged(String one);

    void onRestaurantSelected(RestaurantList one);
}
