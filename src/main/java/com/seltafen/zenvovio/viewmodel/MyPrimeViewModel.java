/*
 * Fetches prime plans through one lazily made MyPrimeTask and keeps screen state: a plan position
 * and the location in effect at the last fetch.
 */
package com.seltafen.zenvovio.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seltafen.zenvovio.response.PrimeResponseParser;
import com.seltafen.zenvovio.task.MyPrimeTask;
import com.seltafen.zenvovio.util.SharedPref;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MyPrimeViewModel extends ViewModel {
    public static final int $stable = 8;

    private final Lazy myPrimeTaskDelegate = LazyKt.lazy(() -> myPrimeTaskInitializer());

    /**
     * Starts at -1 and changes only through setPlanPosition.
     */
    private int planPosition = -1;

    private String lastSavedLocation;

    private final MyPrimeTask getMyPrimeTask() { return (MyPrimeTask) myPrimeTaskDelegate.getValue(); }

    private static final MyPrimeTask myPrimeTaskInitializer() { return new MyPrimeTask(); }

    public final MutableLiveData<PrimeResponseParser> getAllMyPrimeItems() {
        // The saved location is captured before the fetch starts, so getLastSavedLocation reports
        // the location this request was made for, unless setLastSavedLocation overwrites it.
        lastSavedLocation = SharedPref.getSavedLocation();
        return getMyPrimeTask().fetchPrime();
    }

    public final String getLastSavedLocation() { return lastSavedLocation; }

    public final int getPlanPosition() { return planPosition; }

    public final void setLastSavedLocation(String value) {
        lastSavedLocation = value;
    }

    public final void setPlanPosition(int value) { planPosition = value; }
}
