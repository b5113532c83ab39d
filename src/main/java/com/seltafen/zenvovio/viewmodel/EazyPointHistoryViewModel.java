/*
 * Fetches point history by transaction type through one cached EazyPointHistoryTask, which
 * receives a lazily created LiveData that every call returns.
 */
package com.seltafen.zenvovio.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seltafen.zenvovio.response.EazyPointHistoryResponse;
import com.seltafen.zenvovio.task.EazyPointHistoryTask;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EazyPointHistoryViewModel extends ViewModel {
    public static final int $stable = 8;

    private final Lazy mObservableEazyPointResponseLiveDataDelegate = LazyKt.lazy(() -> mObservableEazyPointResponseLiveDataInitializer());
    /**
     * Null until the first listing request or an explicit setEazyPointTask call.
     */
    private EazyPointHistoryTask eazyPointTask;

    private final MutableLiveData<EazyPointHistoryResponse> getMObservableEazyPointResponseLiveData() {
        return (MutableLiveData) mObservableEazyPointResponseLiveDataDelegate.getValue();
    }

    private static final MutableLiveData mObservableEazyPointResponseLiveDataInitializer() {
        return new MutableLiveData();
    }

    public final EazyPointHistoryTask getEazyPointTask() { return eazyPointTask; }

    public final MutableLiveData<EazyPointHistoryResponse> getEazyPointHistoryListing(String transactionType) {
        // The task is created only once, so later requests for other transaction types reuse it
        // with the same LiveData.
        if (eazyPointTask == null) {
            eazyPointTask = new EazyPointHistoryTask();
        }
        EazyPointHistoryTask task = eazyPointTask;
        if (task != null) task.loadHistory(transactionType, (MutableLiveData) getMObservableEazyPointResponseLiveData());
        return getMObservableEazyPointResponseLiveData();
    }

    /**
     * A task set here is used by the next listing call; setting null makes that call build a new
     * one.
     */
    public final void setEazyPointTask(EazyPointHistoryTask eazyPointHistoryTask) { eazyPointTask = eazyPointHistoryTask; }
}
