/*
 * Holds card user screen state in an Android ViewModel: a CardUserLandingTask created lazily on
 * first use, the last NewCardDetailsResponse a caller stored, and a reload flag. getLandingData
 * forwards to the task's loadCardUserDetails. user and reloadRequired change only through their
 * setters and start as null and false.
 */
package com.seltafen.zenvovio.indusindcard.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seltafen.zenvovio.indusindcard.apiTasks.CardUserLandingTask;
import com.seltafen.zenvovio.response.NewCardDetailsResponse;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CardUserViewModel extends ViewModel {
    private NewCardDetailsResponse user;
    private boolean reloadRequired;

    /**
     * Kotlin's lazy with no mode argument is synchronized, so the task is built at most once, even
     * if two threads reach it first.
     */
    private final Lazy landingTaskLazy = LazyKt.lazy(() -> createLandingTask());

    private static final CardUserLandingTask createLandingTask() {
        return new CardUserLandingTask();
    }

    private final CardUserLandingTask getLandingTask() {
        return (CardUserLandingTask) landingTaskLazy.getValue();
    }

    /**
     * Each call asks the same task instance to load through loadCardUserDetails; the task decides
     * whether the returned LiveData is shared.
     */
    public final MutableLiveData getLandingData() {
        return getLandingTask().loadCardUserDetails();
    }

    public final NewCardDetailsResponse getUser() {
        return user;
    }

    public final boolean isReloadRequired() {
        return reloadRequired;
    }

    public final void setReloadRequired(boolean reloadRequired) {
        this.reloadRequired = reloadRequired;
    }

    public final void setUser(NewCardDetailsResponse user) {
        this.user = user;
    }
}
