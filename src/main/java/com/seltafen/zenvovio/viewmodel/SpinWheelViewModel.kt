/*
 * Loads spin-wheel landing data and claims prizes, each through its own task created on first call
 * and reused afterward. landingData and selectedPosition hold screen state between calls.
 */
package com.seltafen.zenvovio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltafen.zenvovio.model.SpinWheelLandingData
import com.seltafen.zenvovio.response.PrizeClaimResponse
import com.seltafen.zenvovio.response.SpinWheelLandingResponse
import com.seltafen.zenvovio.task.PrizeClaimTask
import com.seltafen.zenvovio.task.SpinWheelLandingTask

class SpinWheelViewModel : ViewModel() {
    private var mTask: SpinWheelLandingTask? = null
    private var prizeClaimTask: PrizeClaimTask? = null
    var landingData: SpinWheelLandingData? = null
    var selectedPosition = 0

    fun getSpinWheelData(): MutableLiveData<SpinWheelLandingResponse?> {
        if (mTask == null) {
            mTask = SpinWheelLandingTask()
        }
        return mTask!!.loadSpinWheel()
    }

    /**
     * type goes to the claim task unchanged, and each call returns whatever LiveData that task
     * gives back.
     */
    fun getPrizeClaimData(type:Int): MutableLiveData<PrizeClaimResponse> {
        if (prizeClaimTask == null) {
            prizeClaimTask = PrizeClaimTask()
        }
        return prizeClaimTask!!.claimPrize(type)
    }
}
