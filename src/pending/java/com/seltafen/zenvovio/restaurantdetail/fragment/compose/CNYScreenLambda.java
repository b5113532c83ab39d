/*
 * Function object that captures two view models, a listener and four further values at
 * construction. On each invoke it passes them to CNYScreenKt.buildCnyContent in constructor order,
 * with its single argument cast to m0 as the last parameter. Its fields are final, so repeated
 * invocations reuse the same captured values.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment.compose;

import androidx.compose.foundation.lazy.m0;
import androidx.compose.runtime.y1;
import androidx.compose.runtime.z4;

import com.seltafen.zenvovio.restaurantdetail.listener.DealSelectionListener;
import com.seltafen.zenvovio.restaurantdetail.viewmodel.CNYViewModel;
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel;

import kotlin.jvm.functions.Function1;

public final class CNYScreenLambda implements Function1 {
    public final z4 offerState;
    public final CNYViewModel cnyViewModel;
    public final y1 pageIndexState;
    public final y1 expandedState;
    public final NewRestaurantDetailViewModel restaurantDetailViewModel;
    public final DealSelectionListener listener;
    public final z4 loadingState;

    /**
     * The parameter order here must match the order buildCnyContent expects, since invoke passes
     * the fields positionally.
     */
    public CNYScreenLambda(z4 offerState, CNYViewModel cnyViewModel, y1 pageIndexState, y1 expandedState, NewRestaurantDetailViewModel restaurantDetailViewModel, DealSelectionListener listener, z4 loadingState) {
        this.offerState = offerState;
        this.cnyViewModel = cnyViewModel;
        this.pageIndexState = pageIndexState;
        this.expandedState = expandedState;
        this.restaurantDetailViewModel = restaurantDetailViewModel;
        this.listener = listener;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object scope) {
        // An argument of any type other than m0 throws ClassCastException before buildCnyContent
        // runs.
        return CNYScreenKt.buildCnyContent(this.offerState, this.cnyViewModel, this.pageIndexState, this.expandedState, this.restaurantDetailViewModel, this.listener, this.loadingState, (m0) scope);
    }
}
