/*
 * Supplies prime destination data to a screen. It creates one PrimeDestinationTask on first use,
 * reuses it for later calls, and returns whatever MediatorLiveData fetchDestinations gives back.
 */
package com.seltafen.zenvovio.viewmodel

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import com.seltafen.zenvovio.response.PrimeResponse
import com.seltafen.zenvovio.task.PrimeDestinationTask

class PrimeDestinationViewModel(bundle: Bundle?) : BaseViewModel(bundle) {

    private var getPlanDestination: PrimeDestinationTask? = null

    fun getPrimeDestination(): MediatorLiveData<PrimeResponse> {
        if (getPlanDestination == null) {
            getPlanDestination = PrimeDestinationTask()
        }

        return getPlanDestination!!.fetchDestinations()
    }
}
