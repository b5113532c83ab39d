/*
 * Holds two composable lazy-list item lambdas, each stored once as a field so the same instance is
 * reused. One draws a titled header and the other a vertical gap.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeScreen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renlato.R

internal object ComposableSingletons {
    internal object EventBookingStatusScreenKt {
        /**
         * The text is fixed, while margins and horizontal padding are read from dimension
         * resources each time the item composes.
         */
        val titleItemLambda: @Composable LazyItemScope.() -> Unit = {
            Title(
                topMargin = dimensionResource(R.dimen.dp_48),
                bottomMargin = dimensionResource(R.dimen.dp_16),
                text = "Your Tickets",
                textModifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.dp_16)
                ),
            )
        }

        /**
         * The height uses the same resource as the title's top margin.
         */
        val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_48)))
        }
    }
}
