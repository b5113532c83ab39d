/*
 * Captures landing data, a CelebrationActionListener and several v1, y1 and e_2 values. On invoke,
 * it forwards all of them, with its single argument cast to m0, to
 * CelebrationLandingScreenKt.populateLazyColumn. As a Function1, it can be passed wherever a
 * one-argument Kotlin function is required. Every field is final, so each instance keeps the
 * values it was built with.
 */
package com.seltafen.zenvovio.celebration.celebrationlanding;

import androidx.compose.foundation.lazy.m0;
import androidx.compose.runtime.v1;
import androidx.compose.runtime.y1;
import androidx.compose.ui.unit.e_2;

import com.seltafen.zenvovio.celebration.CelebrationActionListener;
import com.seltafen.zenvovio.celebration.celebrationlanding.model.CelebrationLandingData;

import kotlin.jvm.functions.Function1;

public final class LandingContentLambda implements Function1 {
    public final CelebrationLandingData landingData;
    public final CelebrationActionListener callbacks;
    public final v1 titleState;
    public final v1 expandedState;
    public final v1 visibilityState;
    public final y1 pagerState;
    public final e_2 density;
    public final v1 scrollState;

    public LandingContentLambda(CelebrationLandingData landingData, CelebrationActionListener callbacks, v1 titleState, v1 expandedState, v1 visibilityState, y1 pagerState, e_2 density, v1 scrollState) {
        this.landingData = landingData;
        this.callbacks = callbacks;
        this.titleState = titleState;
        this.expandedState = expandedState;
        this.visibilityState = visibilityState;
        this.pagerState = pagerState;
        this.density = density;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an m0, or the cast throws ClassCastException; populateLazyColumn's
        // return value is passed back unchanged.
        return CelebrationLandingScreenKt.populateLazyColumn(landingData, callbacks, titleState, expandedState, visibilityState, pagerState, density, scrollState, (m0) obj);
    }
}
