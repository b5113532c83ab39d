/*
 * Passes the first lambda from ComposableSingletons to TextSizes.ProvideTextSizes. The early
 * return and the trace events around the call follow the same bit rule as
 * PaymentConfirmationLambda1.
 */
package com.seltafen.zenvovio.payment.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.seltafen.zenvovio.util.TextSizes

internal object PaymentConfirmationLambda2 : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        renderContent(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun renderContent(it: Composer, changed: Int) {
        if ((changed and 0x3) == 2 && it.t()) {
            it.B()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -981996942,
                changed,
                -1,
                "com.seltafen.zenvovio.payment.fragment.ComposableSingletons\$PaymentConfirmationAnimationKt.lambda-2.<anonymous> (PaymentConfirmationAnimation.kt:72)"
            )
        }
        // The lambda comes from getLambda_1, which returns the stored field, so every call passes
        // the same instance rather than building a new one.
        TextSizes.ProvideTextSizes(
            ComposableSingletons.PaymentConfirmationAnimationKt.getLambda_1(),
            it,
            54
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
