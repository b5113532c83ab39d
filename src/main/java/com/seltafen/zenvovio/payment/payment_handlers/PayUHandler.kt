package com.seltafen.zenvovio.payment.payment_handlers

/**
 * A payment's PayU checkout. GPayPayUHandler is handed one beside the payment it runs through
 * PayU's Google Pay, and calls nothing on it.
 */
class PayUHandler
