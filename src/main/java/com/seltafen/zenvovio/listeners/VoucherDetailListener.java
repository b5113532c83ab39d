package com.seltafen.zenvovio.listeners;

import com.seltafen.zenvovio.model.BookingDetail;
import com.seltafen.zenvovio.model.RestaurantData;

import java.util.ArrayList;

public interface VoucherDetailListener {

    void onRestaurantOpened(RestaurantData restaurant);

    void onBannerClicked(BookingDetail.PrimeBanner banner);

    void onCancelClicked(String voucherCode);

    void onCouponApplied(String supportNumber);

    /**
     * The two trailing Strings share a type, so their order is not checked.
     */
    void onDirectionsClicked(RestaurantData.Location location, String restaurantName, String address);

    void onBackPressed();

    void onShareClicked(String phoneNumber);

    void onOpenUrl(String shareUrl);

    /**
     * The list is a raw ArrayList, so element types are not checked at compile time.
     */
    void onItemsSelected(String dealTitle, ArrayList dealInfo);

    void onRefresh();
}
