/*
 * Events a restaurant listing screen passes to its host, each carrying the models the screen holds
 * at that moment. They cover taps on screen elements, changes to the query, sort, date, quick
 * filter and location, favorite toggles, per-item view events, and list-level actions such as
 * retry, refresh, reset and apply.
 */
package com.seltafen.zenvovio.restaurantListing;

import com.seltafen.zenvovio.model.MealPeriod;
import com.seltafen.zenvovio.model.QuikFilter;
import com.seltafen.zenvovio.model.RestaurantList;
import com.seltafen.zenvovio.model.RestaurantListingBanners;
import com.seltafen.zenvovio.model.SortingModel;

import java.util.Calendar;

public interface RestaurantListingListener {
    void onBannerClicked(RestaurantListingBanners.BannerListingItem bannerItem);

    void onSearchClicked();

    void onSortClicked();

    void onFilterClicked();

    void onRestaurantClicked(RestaurantList restaurantList);

    /**
     * The query arrives together with a separate event string, so one callback serves several
     * kinds of query change.
     */
    void onSearchQueryChanged(String query, String event);

    void onSortChanged(SortingModel sortingModel);

    void onFavoriteToggled(RestaurantList restaurantList, boolean isFavorite);

    void onRetryLoad();

    void onDateChanged(Calendar calendar, MealPeriod period, int selectedIndex, boolean isPeriod);

    /**
     * Both the new and the previously selected filter are passed, so an implementation can compare
     * the two or revert to the earlier one.
     */
    void onQuickFilterChanged(QuikFilter selectedFilter, QuikFilter previousFilter);

    void onRestaurantViewed(RestaurantList restaurantList, int position);

    void onReset();

    void onApplyFilters();

    void onDismiss();

    void onShowMore();

    /**
     * Coordinates arrive as strings, not numbers.
     */
    void onLocationSelected(String lat, String lng);

    void onRefresh();

}
