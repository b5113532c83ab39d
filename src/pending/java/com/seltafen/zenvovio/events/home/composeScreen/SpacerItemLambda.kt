/*
 * Body of the cached lambda-1 list item. It either skips recomposition or builds its content from
 * Modifier and the dp_50 dimension, and wraps that work in trace events when tracing is active.
 */
package com.seltafen.zenvovio.events.home.composeScreen

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.y2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renlato.R

internal object SpacerItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skips only when the changed bits masked with 0x11 equal 16 and the composer allows
        // skipping. Otherwise the body below runs again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Uses the same key, 80957737, as the composableLambdaInstance call, so the trace
                // events line up with that lambda.
                traceEventStart(80957737, changed, -1, "com.seltafen.zenvovio.events.home.composeScreen.ComposableSingletons\$EventHomeComposeScreenKt.lambda-1.<anonymous> (EventHomeComposeScreen.kt:247)")
            }
            y2.a(SizeKt.i(Modifier, dimensionResource(R.dimen.dp_50, composer, 6)), composer, 0)
            // Checks tracing again so that traceEventEnd pairs with the earlier traceEventStart.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
