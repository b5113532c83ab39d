package com.seltafen.zenvovio.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seltafen.zenvovio.response.HowToEarnResponse;
import com.seltafen.zenvovio.task.HowToEarnTask;

public final class HowToEarnViewModel extends ViewModel {
    public static final int $stable = 8;

    private MutableLiveData<HowToEarnResponse> mObservableLiveData = new MutableLiveData<>();
    private HowToEarnTask eazyPointTask;

    public final HowToEarnTask getEazyPointTask() { return eazyPointTask; }

    public final MutableLiveData<HowToEarnResponse> getHowToEarn() {
        // Only the first call fetches. Later calls return mObservableLiveData, which this class
        // never fills, unless setEazyPointTask(null) resets the task.
        if (eazyPointTask == null) {
            HowToEarnTask task = new HowToEarnTask();
            eazyPointTask = task;
            return task.fetchHowToEarn();
        }
        return mObservableLiveData;
    }

    public final void setEazyPointTask(HowToEarnTask howToEarnTask) { eazyPointTask = howToEarnTask; }
}
