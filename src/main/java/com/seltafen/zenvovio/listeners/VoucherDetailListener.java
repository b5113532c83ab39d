/*
 * Callbacks a voucher detail screen raises for user actions: opening the restaurant, a banner, the
 * code, help, directions, calling, sharing, deal info, back and refresh. Values arrive as strings
 * or model objects.
 */
package com.seltafen.zenvovio.listeners;

import com.seltafen.zenvovio.model.BookingDetail;
import com.seltafen.zenvovio.model.RestaurantData;

import java.util.ArrayList;

public interface VoucherDetailListener {

    void onRestaurantOpened(RestaurantData restaurant);

    void onBannerClicked(BookingDetail.PrimeBanner banner);

    void onVoucherCodeClicked(String voucherCode);

    void onHelpClicked(String supportNumber);

    void onDirectionsClicked(RestaurantData.Location location, String restaurantName, String address);

    void onBackPressed();

    void onCallClicked(String phoneNumber);

    void onShareClicked(String shareUrl);

    /**
     * dealInfo is a raw ArrayList, so nothing checks its element type at compile time.
     */
    void onDealInfoClicked(String dealTitle, ArrayList dealInfo);

    void onRefresh();
}
