package com.seltafen.zenvovio.task

import com.seltafen.zenvovio.constants.KeyConstants

/**
 * The lead's payment status after a gateway answered, fetched as PaymentUrlTask fetches it: the
 * PaymentStatusResponse carries requestCode back, and timeOut goes where PaymentUrlTask takes its
 * second flag.
 */
class PaymentStatusTask(
    leadId: String,
    paymentType: KeyConstants.PaymentType,
    requestCode: Long,
    timeOut: Boolean,
    promoCode: String?
) : PaymentUrlTask(leadId, paymentType, requestCode, timeOut, promoCode)
