/*
 * Holds four composable lambdas for the payment confirmation animation. Each is built once through
 * composableLambdaInstance with tracked set to false and is returned by its getter. The first two
 * take a Composer and an Int, and the last two take a scope value before those. Each key equals
 * the key that its block object passes to traceEventStart. PaymentConfirmationLambda2 reads
 * getLambda_1 to pass the first lambda on.
 */
package com.seltafen.zenvovio.payment.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    object PaymentConfirmationAnimationKt {
        private var lambda_1: (Composer, Int) -> Any? = composableLambdaInstance(
            key = -1878713186,
            tracked = false,
            block = PaymentConfirmationLambda1
        )

        private var lambda_2: (Composer, Int) -> Any? = composableLambdaInstance(
            key = -981996942,
            tracked = false,
            block = PaymentConfirmationLambda2
        )

        private var lambda_3: (Any?, Composer, Int) -> Any? = composableLambdaInstance(
            key = 885192895,
            tracked = false,
            block = PaymentConfirmationLambda3
        )

        private var lambda_4: (Any?, Composer, Int) -> Any? = composableLambdaInstance(
            key = -505853358,
            tracked = false,
            block = PaymentConfirmationLambda4
        )

        fun getLambda_1(): (Composer, Int) -> Any? = lambda_1

        fun getLambda_2(): (Composer, Int) -> Any? = lambda_2

        fun getLambda_3(): (Any?, Composer, Int) -> Any? = lambda_3

        fun getLambda_4(): (Any?, Composer, Int) -> Any? = lambda_4
    }
}
