/*
 * Keeps a step counter as a StateFlow that starts at 1 for observers to collect. incrementCounter
 * raises it by one. showSuccess stores the callback before setting the counter to 2, so a
 * collector reacting to 2 already finds successListener set.
 */
package com.seltafen.zenvovio.payment

import androidx.lifecycle.ViewModel

import com.seltafen.zenvovio.response.PaymentStatusResponse

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PaymentAnimationViewModel : ViewModel() {

    private val counter = MutableStateFlow(1)
    val counterFlow: StateFlow<Int> = counter.asStateFlow()
    var successListener: PaymentHandler.PaymentCallback? = null
        private set
    var paymentResponse: PaymentStatusResponse? = null

    fun incrementCounter() {
        counter.value += 1
    }

    fun showSuccess(successListener: PaymentHandler.PaymentCallback) {
        this.successListener = successListener
        counter.value = 2
    }
}
