/*
 * Function object that captures a view model, a filter list, a listener and three further values
 * at construction. On each invoke it forwards all of them, with its single argument cast to m0, to
 * RestaurantListFilterKt.buildFilterRow. Its fields are public and final, so every invocation uses
 * the same captured values.
 */
package com.seltafen.zenvovio.restaurantListing.composables;

import androidx.compose.foundation.lazy.m0;
import androidx.compose.runtime.y1;
import androidx.compose.runtime.z4;

import com.seltafen.zenvovio.restaurantListing.RestaurantListingListener;
import com.seltafen.zenvovio.restaurantListing.viewModel.RestListingVM;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RestaurantFilterLambda implements Function1 {
    public final RestListingVM viewModel;
    public final List filters;
    public final RestaurantListingListener listener;
    public final z4 sortState;
    public final z4 filterState;
    public final y1 expandedState;

    public RestaurantFilterLambda(RestListingVM viewModel, List filters, RestaurantListingListener listener, z4 sortState, z4 filterState, y1 expandedState) {
        this.viewModel = viewModel;
        this.filters = filters;
        this.listener = listener;
        this.sortState = sortState;
        this.filterState = filterState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object scope) {
        // An argument of any type other than m0 throws ClassCastException before buildFilterRow
        // runs.
        return RestaurantListFilterKt.buildFilterRow(this.viewModel, this.filters, this.listener, this.sortState, this.filterState, this.expandedState, (m0) scope);
    }
}
