/*
 * Fetches the earn-rules data through a HowToEarnTask created on the first request.
 */
package com.seltafen.zenvovio.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seltafen.zenvovio.response.HowToEarnResponse;
import com.seltafen.zenvovio.task.HowToEarnTask;

public final class HowToEarnViewModel extends ViewModel {
    public static final int $stable = 8;

    private MutableLiveData<HowToEarnResponse> mObservableLiveData = new MutableLiveData<>();
    private HowToEarnTask howToEarnTask;

    public final HowToEarnTask getHowToEarnTask() { return howToEarnTask; }

    /**
     * A fetch runs only when no task is set, and that call returns the task's LiveData. Later
     * calls, or calls made after setHowToEarnTask has set a non-null task, return
     * mObservableLiveData, which this class never sets.
     */
    public final MutableLiveData<HowToEarnResponse> getHowToEarn() {
        if (howToEarnTask == null) {
            HowToEarnTask task = new HowToEarnTask();
            howToEarnTask = task;
            return task.fetchHowToEarn();
        }
        return mObservableLiveData;
    }

    public final void setHowToEarnTask(HowToEarnTask howToEarnTask) { this.howToEarnTask = howToEarnTask; }
}
