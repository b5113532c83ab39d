package com.seltafen.zenvovio.listeners;

import com.seltafen.zenvovio.model.BookingDetail;
import com.seltafen.zenvovio.model.RestaurantData;

import java.util.ArrayList;

public interface VoucherDetailListener {

    void onRestaurantOpened(RestaurantData one);

    void onBannerClicked(BookingDetail.PrimeBanner one);

    void onCancelClicked(String one);

    void onCouponApplied(String one);

    /**
     * The two trailing Strings share a type, so their order is not checked.
     */
    void onDirectionsClicked(RestaurantData.Location one, String two, String three);

    void onBackPressed();

    void onShareClicked(String one);

    void onOpenUrl(String one);

    /**
     * The list is a raw ArrayList, so element types are not checked at compile time.
     */
    void onItemsSelected(String one, ArrayList two);

    void onRefresh();
}
