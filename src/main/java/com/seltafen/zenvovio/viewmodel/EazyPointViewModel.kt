/*
 * Supplies point-history listings and header point data to the UI by delegating to one lazily
 * created EazyPointTask that both calls share.
 */
package com.seltafen.zenvovio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltafen.zenvovio.response.EazyPointRedemptionResponse
import com.seltafen.zenvovio.response.HeaderInfoResponse
import com.seltafen.zenvovio.task.EazyPointTask

class EazyPointViewModel : ViewModel() {

    private val mObservableEazyPointResponseLiveData: MutableLiveData<EazyPointRedemptionResponse> by lazy { MutableLiveData<EazyPointRedemptionResponse>() }
    var eazyPointTask: EazyPointTask? = null
    var mObservableHeaderInfoResponseLiveData: MutableLiveData<HeaderInfoResponse?>? = MutableLiveData()

    /**
     * Every call, including later pages requested through nextUrl, returns the same LiveData
     * instance, so an observer attached once sees whatever the task posts into it for each page.
     */
    fun getEazyPointListing(nextUrl: String?, filter: ArrayList<String>?): MutableLiveData<EazyPointRedemptionResponse> {
        if (eazyPointTask == null) eazyPointTask = EazyPointTask()

        eazyPointTask?.loadPointHistory(nextUrl, filter, mObservableEazyPointResponseLiveData as MutableLiveData<Any>)

        return mObservableEazyPointResponseLiveData
    }

    fun getHeaderInfoData(): MutableLiveData<HeaderInfoResponse> {
        if (eazyPointTask == null) eazyPointTask = EazyPointTask()
        // Unlike the listing, this LiveData comes from the task itself rather than from a field of
        // this class.
        return eazyPointTask!!.loadPoints()
    }

}
