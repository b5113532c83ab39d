/*
 * Fetches referral rewards through one ReferralRewardsTask, created lazily on the first request
 * and reused afterwards.
 */
package com.seltafen.zenvovio.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seltafen.zenvovio.response.ReferralRewardsResponse;
import com.seltafen.zenvovio.task.ReferralRewardsTask;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ReferralRewardsViewModel extends ViewModel {
    public static final int $stable = 8;

    private final Lazy referralRewardsTaskDelegate = LazyKt.lazy(() -> referralRewardsTaskInitializer());

    private final ReferralRewardsTask getReferralRewardsTask() {
        return (ReferralRewardsTask) referralRewardsTaskDelegate.getValue();
    }

    private static final ReferralRewardsTask referralRewardsTaskInitializer() {
        return new ReferralRewardsTask();
    }

    /**
     * Returns whatever LiveData fetchRewards gives; this class keeps no LiveData of its own, so
     * the task decides whether results are shared between calls.
     */
    public final MutableLiveData<ReferralRewardsResponse> getReferralRewardItems() {
        return getReferralRewardsTask().fetchRewards();
    }
}
