/*
 * Holds a transaction id and offers two calls that return LiveData from task objects: one fetches
 * details for the stored transactionId, the other starts a checkout. transactionId is read at call
 * time, so set it before fetching.
 */
package com.seltafen.zenvovio.payeazytransaction.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.seltafen.zenvovio.payeazytransaction.apiTasks.PayEazyTransDetailTask
import com.seltafen.zenvovio.response.PayEazyCheckoutResponse
import com.seltafen.zenvovio.response.PayEazyTransactionResponse
import com.seltafen.zenvovio.task.PayEazyCheckoutTask

class PayEazyTransDetailViewModel(application: Application) : AndroidViewModel(application) {

    var transactionId:String?=null

    private val tag: String = PayEazyTransDetailViewModel::class.java.simpleName
    private var detailTask : PayEazyTransDetailTask? = null
    var detailsResponse: PayEazyTransactionResponse? = null

    fun fetchTransactionDetails() :MutableLiveData<PayEazyTransactionResponse>{
        // Each fetch builds a fresh task and stores it in detailTask, replacing any earlier one.
        // The returned LiveData comes from that new task.
        detailTask = PayEazyTransDetailTask()
        return detailTask!!.fetchDetails(transactionId,"")
    }

    fun startCheckout(gatewayuid: String?, merchantuid: String?, amount: String) :
            MediatorLiveData<PayEazyCheckoutResponse> {
        return PayEazyCheckoutTask().payEazyCheckout(gatewayuid, merchantuid, amount)
    }
}
