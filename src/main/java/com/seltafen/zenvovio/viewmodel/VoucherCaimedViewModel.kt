/*
 * Claims a voucher by id through a task created on the first call and reused, returning the task's
 * result to the caller as LiveData of the redeem response. A null id is passed through unchanged.
 */
package com.seltafen.zenvovio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltafen.zenvovio.response.RedeemItemResponse
import com.seltafen.zenvovio.task.VoucherCaimedTask

class VoucherCaimedViewModel : ViewModel() {
    var voucherCaimedTask: VoucherCaimedTask? = null

    var mObservablePayEazyLiveData: MutableLiveData<RedeemItemResponse> = MutableLiveData()

    fun getVoucherCaimed(voucherId:String?): MutableLiveData<RedeemItemResponse> {

        if (voucherCaimedTask == null) {
            voucherCaimedTask = VoucherCaimedTask()
        }
     return  voucherCaimedTask!!.claimVoucher(voucherId) as MutableLiveData<RedeemItemResponse>
    }
}
