/*
 * Loads rewards data: on each call a lazily created LiveData is passed to a new MyRewardsTask with
 * the endpoint and then returned.
 */
package com.seltafen.zenvovio.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seltafen.zenvovio.response.MyRewardsResponse;
import com.seltafen.zenvovio.task.MyRewardsTask;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MyRewardViewModel extends ViewModel {
    public static final int $stable = 8;

    /**
     * LazyKt.lazy defaults to synchronized initialization, so concurrent first calls still get one
     * instance.
     */
    private final Lazy mObservableRewardsDataDelegate = LazyKt.lazy(() -> mObservableRewardsDataInitializer());

    private final MutableLiveData<MyRewardsResponse> getMObservableRewardsData() {
        return (MutableLiveData) mObservableRewardsDataDelegate.getValue();
    }

    private static final MutableLiveData mObservableRewardsDataInitializer() {
        return new MutableLiveData();
    }

    /**
     * Because the LiveData is shared across calls, repeated requests with different endpoints feed
     * the same observable.
     */
    public final MutableLiveData<MyRewardsResponse> getMyRewardsData(String endPointUrl) {
        new MyRewardsTask().fetchRewards(getMObservableRewardsData(), endPointUrl);
        return getMObservableRewardsData();
    }
}
