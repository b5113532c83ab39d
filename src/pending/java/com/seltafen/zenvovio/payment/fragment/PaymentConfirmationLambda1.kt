/*
 * Casts its untyped arguments to a Composer and an Int and calls
 * PaymentConfirmationAnimation.SequentialLottiePlayer, with trace start and end events around the
 * call when tracing is on.
 */
package com.seltafen.zenvovio.payment.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object PaymentConfirmationLambda1 : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        renderContent(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun renderContent(it: Composer, changed: Int) {
        // With changed = 2 the low bits equal 2, so if it.t() is true only it.B() runs and the
        // player call is skipped. With changed = 0 or 3 the low bits are not 2, so the player is
        // always called.
        if ((changed and 0x3) == 2 && it.t()) {
            it.B()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1878713186,
                changed,
                -1,
                "com.seltafen.zenvovio.payment.fragment.ComposableSingletons\$PaymentConfirmationAnimationKt.lambda-1.<anonymous> (PaymentConfirmationAnimation.kt:73)"
            )
        }
        PaymentConfirmationAnimation.SequentialLottiePlayer(it, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
