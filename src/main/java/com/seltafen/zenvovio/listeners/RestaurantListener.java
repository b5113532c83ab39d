/*
 * Callbacks from a restaurant list: bookmark toggles with a boxed Boolean that may be null, clicks
 * with a position, paging by URL, and selection.
 */
package com.seltafen.zenvovio.listeners;

import com.seltafen.zenvovio.model.RestaurantList;

public interface RestaurantListener {

    void onRestaurantBookmarked(RestaurantList restaurant, Boolean isFavourite);

    void onRestaurantClicked(RestaurantList restaurant, int position);

    void onLoadMore(String fetchUrl);

    void onRestaurantSelected(RestaurantList restaurant);
}
