/*
 * Hands out the live data that fetchDeals returns for a date and restaurant id, reusing one lazily
 * built DealsTask.
 */
package com.seltafen.zenvovio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltafen.zenvovio.response.DealsResponse
import com.seltafen.zenvovio.task.DealsTask

class RestaurantOtherDealsViewModel : ViewModel() {

    private var mdealsTask: DealsTask? = null

    fun getDealsSlot(
        date: String?,
        res_id: String?
    ): MutableLiveData<DealsResponse>? {
        // Built once, then reused for every date and res_id.
        if (mdealsTask == null) {
            mdealsTask =
                DealsTask()
        }
        try {
            return mdealsTask!!.fetchDeals(date, res_id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Null only when fetchDeals throws; the error is just printed.
        return null
    }
}
