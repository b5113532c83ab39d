/*
 * Two callbacks a detail screen host receives: close and retry.
 */
package com.seltafen.zenvovio.restaurantdetail.listener;

public interface RestaurantDetailListener {

    void onClose();

    void onRetry();
}
