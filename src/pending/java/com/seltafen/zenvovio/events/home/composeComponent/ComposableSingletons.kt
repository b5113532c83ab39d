/*
 * Holds composable lambdas as singleton values, so each lambda is created once and can be reused
 * instead of being rebuilt on recomposition. One draws a location header with fixed sample text.
 * The other draws a centered loading spinner as a lazy-list item.
 */
package com.seltafen.zenvovio.events.home.composeComponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.renlato.R

internal object ComposableSingletons {
    object HeaderSectionKt {
        /**
         * Passes a plain Modifier, the filled location-pin icon, two fixed strings and null as the
         * last argument.
         */
        val `lambda-1`: @Composable () -> Unit = {
            LocationSection(
                Modifier,
                Icons.Filled.LocationOn,
                "DLF CyberHub, Gurgaon",
                "test",
                null
            )
        }
    }

    object RestaurantListingRendererKt {
        // Full-width progress indicator shown as a list item
        val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
            Box(Modifier.fillMaxWidth(), Alignment.CenterStart) {
                // The Column fills the width and centers the spinner horizontally, so the Box's
                // CenterStart alignment does not move it sideways.
                Column(
                    Modifier.fillMaxWidth(),
                    Arrangement.Center,
                    Alignment.CenterHorizontally
                ) {
                    // Arguments in order are the dp_30 dimension as size, red_5050 as indicator
                    // color, dp_2 as stroke width and white as track color.
                    CircularProgressIndicator(
                        Modifier.size(dimensionResource(R.dimen.dp_30)),
                        colorResource(R.color.red_5050),
                        dimensionResource(R.dimen.dp_2),
                        colorResource(R.color.white)
                    )
                }
            }
        }
    }
}
