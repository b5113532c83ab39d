/*
 * Callbacks for deal picking: applying a map from deals to integers with a type, selecting one
 * deal, dismissing, and refreshing.
 */
package com.seltafen.zenvovio.restaurantdetail.listener;

import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo;

import java.util.Map;

public interface DealSelectionListener {
    void onFilterApplied(Map<NewDealInfo, Integer> filterData, String type);

    void onDealSelected(NewDealInfo dealInfo);

    void onDismiss();

    void onRefresh();
}
