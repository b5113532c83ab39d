/*
 * Supplies referral details through a task created on first use and kept for later calls, and
 * holds a BottomSheetData value for the screen.
 */
package com.seltafen.zenvovio.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.response.ReferralResponse
import com.seltafen.zenvovio.task.ReferralDetailsTask

class ReferralViewModel : ViewModel() {

    private lateinit var mReferralDetailsTask: ReferralDetailsTask
    var referralData: BottomSheetData? = null

    fun referralDetail(): MediatorLiveData<ReferralResponse>? {

        if (!this::mReferralDetailsTask.isInitialized) {
            mReferralDetailsTask = ReferralDetailsTask()
        }

        // An exception while starting the fetch is printed and becomes a null result, so callers
        // must handle null.
        return try {
            mReferralDetailsTask.fetchReferralDetails()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
