/*
 * Supplies two fixed composable lambdas that run as lazy list items: one draws a top gap and then
 * a half-dp gray divider, and the other draws a bottom gap. In the divider, the horizontal padding
 * comes after fillMaxWidth, so the line is inset by dp_16 on each side instead of spanning the
 * full width.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.renlato.R

/**
 * Because each lambda is stored as a val in an object, it is built once on first access and the
 * same instance is reused on every composition.
 */
internal object ComposableSingletons {

    // Fixed list items of the CNY voucher list.
    object CNYVoucherListKt {

        // Top gap followed by a thin horizontal divider.
        val dividerLambda: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_36)))
            Divider(
                color = colorResource(R.color.gray_shade_444444),
                modifier = Modifier
                    .height(0.5.dp)
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.dp_16))
            )
        }

        // Bottom gap at the end of the list.
        val spacerLambda: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_41)))
        }
    }
}
