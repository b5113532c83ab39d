package com.seltafen.zenvovio.restaurantdetail.fragment.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.renlato.R

/**
 * Thin line between the CNY date chips and the voucher list, bright in the middle and fading out
 * at both ends.
 */
@Composable
fun CNYGlassDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_1))
            .background(
                brush = Brush.horizontalGradient(
                    listOf(Color.Transparent, colorResource(R.color.white).copy(alpha = 0.3f), Color.Transparent)
                )
            )
    )
}
