/*
 * Callbacks for a restaurant list: choosing one entry, retrying, or dismissing.
 */
package com.seltafen.zenvovio.restaurantListing;

import com.seltafen.zenvovio.model.RestaurantList;

public interface RestaurantListListener {
    void onRestaurantSelected(RestaurantList restaurantList);

    void onRetry();

    void onDismiss();
}
