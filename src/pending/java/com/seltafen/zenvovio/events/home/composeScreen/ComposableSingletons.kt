/*
 * Holds one cached composable lambda for a spacer list item, created once under key 80957737 and
 * backed by SpacerItemLambda.
 */
package com.seltafen.zenvovio.events.home.composeScreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$EventHomeComposeScreenKt` {

    /**
     * Cached composable lambda for the spacer list item.
     */
    val `lambda-1` : Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(80957737, false, SpacerItemLambda)
}
