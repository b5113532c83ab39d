/*
 * Holds gift card state, restoring a newly added id from the Bundle, and fetches gift cards
 * through a fresh GiftCardTask on each call.
 */
package com.seltafen.zenvovio.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MediatorLiveData;

import com.seltafen.zenvovio.response.VouchersResponse;
import com.seltafen.zenvovio.task.GiftCardTask;

public final class GiftCardViewModel extends BaseViewModel {
    public static final int $stable = 8;

    private final MediatorLiveData<VouchersResponse> mObservableGiftCardResponseLiveData;

    public String newlyAddedId;

    public GiftCardViewModel(Bundle savedInstanceState) {
        super(savedInstanceState);
        mObservableGiftCardResponseLiveData = new MediatorLiveData<VouchersResponse>();
        // The id is read only when the bundle exists and has the "ID" key; otherwise newlyAddedId
        // stays null.
        if (savedInstanceState != null && savedInstanceState.containsKey("ID")) {
            newlyAddedId = savedInstanceState.getString("ID");
        }
    }

    /**
     * Returns the task's LiveData; if loadGiftCards throws, it falls back to the class's own
     * mediator, which nothing here fills.
     */
    public final MediatorLiveData<VouchersResponse> getGiftCardData() {
        GiftCardTask giftCardTask = new GiftCardTask();
        try {
            return giftCardTask.loadGiftCards();
        } catch (Exception e) {
            e.printStackTrace();
            return mObservableGiftCardResponseLiveData;
        }
    }

    public final MediatorLiveData<VouchersResponse> getMObservableGiftCardResponseLiveData() { return mObservableGiftCardResponseLiveData; }
}
