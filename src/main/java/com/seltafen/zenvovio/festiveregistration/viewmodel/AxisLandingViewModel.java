/*
 * Hands landing-data requests to an AxisLandingTask that a Kotlin lazy creates on first use. It
 * also keeps an AxisFestiveModel that callers set and read themselves.
 */
package com.seltafen.zenvovio.festiveregistration.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seltafen.zenvovio.festiveregistration.model.AxisFestiveModel;
import com.seltafen.zenvovio.festiveregistration.response.AxisFestiveResponse;
import com.seltafen.zenvovio.festiveregistration.task.AxisLandingTask;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AxisLandingViewModel extends ViewModel {
    private AxisFestiveModel festiveModel;
    private final Lazy taskLazy = LazyKt.lazy(() -> createTask());

    private static final AxisLandingTask createTask() {
        return new AxisLandingTask();
    }

    private final AxisLandingTask getTask() {
        return (AxisLandingTask) this.taskLazy.getValue();
    }

    /**
     * Every call reaches the same lazily created task, so no new AxisLandingTask is built per
     * call.
     */
    public final MutableLiveData<AxisFestiveResponse> getLandingData() {
        return getTask().fetchLanding();
    }

    public final AxisFestiveModel getFestiveModel() {
        return this.festiveModel;
    }

    /**
     * This field is not filled from getLandingData; it changes only when a caller sets it.
     */
    public final void setFestiveModel(AxisFestiveModel axisFestiveModel) {
        this.festiveModel = axisFestiveModel;
    }
}
