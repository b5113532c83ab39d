/*
 * Callbacks for the events home screen: tab, action, filter and grid selections, opening or
 * cancelling a booking, a promo icon click, an API result by type, and open, close, retry and
 * next.
 */
package com.seltafen.zenvovio.events;

import com.seltafen.zenvovio.events.home.model.Action;
import com.seltafen.zenvovio.events.home.viewmodel.ApiType;
import com.seltafen.zenvovio.model.Booking;
import com.seltafen.zenvovio.model.ExploreData;

public interface HomeActionCallbacks {
    void onTabSelect();
    void onActionSelect(Action action);
    void onAllClick();
    void onFilterClick();
    void onGridClick();
    void onBookingCancel(Booking item);
    void onBookingClick(Booking item);
    void onPromoClick(ExploreData.TopPromoIcon item);
    /**
     * Takes the same Action type as onActionSelect; only the method and parameter names tell the
     * two apart.
     */
    void onActionClick(Action showMore);
    void onApiResult(ApiType apiType);
    void onOpen();
    void onClose();
    void onRetry();
    void onNext();
}
