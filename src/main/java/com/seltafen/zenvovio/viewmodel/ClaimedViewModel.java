/*
 * Loads the claimed listing: one LiveData, created lazily on first use, is handed to a new
 * ClaimedTask on each request and then returned to the caller.
 */
package com.seltafen.zenvovio.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seltafen.zenvovio.response.ClaimedListResponse;
import com.seltafen.zenvovio.task.ClaimedTask;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ClaimedViewModel extends ViewModel {
    public static final int $stable = 8;

    private final Lazy mObservableRewardsDataDelegate = LazyKt.lazy(() -> mObservableRewardsDataInitializer());

    private final MutableLiveData<ClaimedListResponse> getMObservableRewardsData() {
        return (MutableLiveData) mObservableRewardsDataDelegate.getValue();
    }

    private static final MutableLiveData mObservableRewardsDataInitializer() {
        return new MutableLiveData();
    }

    /**
     * Every call reuses the same LiveData, so an observer attached after the first call also sees
     * any values that later tasks put into it.
     */
    public final MutableLiveData<ClaimedListResponse> getClaimedListing(String endPointUrl) {
        new ClaimedTask().fetchClaimed(getMObservableRewardsData(), endPointUrl);
        return getMObservableRewardsData();
    }
}
