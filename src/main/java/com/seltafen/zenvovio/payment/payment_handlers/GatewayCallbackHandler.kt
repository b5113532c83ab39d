package com.seltafen.zenvovio.payment.payment_handlers

import com.seltafen.zenvovio.payment.PaymentHandler

/**
 * A gateway's payment that asks the app for the card (Telr needs only its number): the add-card
 * screen hands the number back under the gateway's reference for that payment.
 */
interface GatewayCallbackHandler {
    val paymentHandler: PaymentHandler?
    val reference: String?

    fun submitCardDetails(reference: String?, cardNumber: String)
}
