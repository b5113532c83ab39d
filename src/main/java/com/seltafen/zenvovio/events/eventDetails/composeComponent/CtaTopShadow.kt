package com.seltafen.zenvovio.events.eventDetails.composeComponent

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
 * Shade laid just above a bottom CTA bar: it fades from transparent into the bar's colour, so the
 * content scrolling under the bar's top edge darkens into it.
 */
@Composable
fun CtaTopShadow(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_24))
            .background(
                brush = Brush.verticalGradient(
                    listOf(Color.Transparent, colorResource(R.color.gray_shade_111111))
                )
            )
    )
}
