/*
 * Loads a search summary for a location into one LiveData kept for the ViewModel's lifetime, so
 * every call returns the same object and its observers keep watching across requests. The task is
 * created on first use.
 */
package com.seltafen.zenvovio.viewmodel

import android.location.Location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltafen.zenvovio.model.NewSuggestion
import com.seltafen.zenvovio.response.SearchNewResponse
import com.seltafen.zenvovio.task.SearchNewSummaryTask

class SearchNewSummaryViewModel : ViewModel() {
    var isTextDeleted: Boolean = false
    var position = 0
    var newSummaryTask: SearchNewSummaryTask? = null
    private val mutableLiveData : MutableLiveData<SearchNewResponse> by lazy { MutableLiveData<SearchNewResponse>() }
    var newSuggestion : NewSuggestion? = null

    /**
     * Shorthand that fetches without coupon escalation.
     */
    fun getSearchSummary( location: Location?, locationCode: String) : MutableLiveData<SearchNewResponse> {
        return getSearchSummary(locationCode,false,location)
    }

    fun getSearchSummary(locationCode: String, escalateCoupon: Boolean, location: Location?): MutableLiveData<SearchNewResponse> {
        if (newSummaryTask == null) {
            newSummaryTask = SearchNewSummaryTask()
        }
       // Hands the shared LiveData to the task, so repeated calls reuse one observable.
       newSummaryTask?.fetchSummary(mutableLiveData,location, locationCode, escalateCoupon)
       return mutableLiveData
    }

}
