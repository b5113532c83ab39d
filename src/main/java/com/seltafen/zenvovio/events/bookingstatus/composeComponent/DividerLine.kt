package com.seltafen.zenvovio.events.bookingstatus.composeComponent

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A full-width rule of the given colour and thickness, inset by horizontalPadding on both sides.
 */
@Composable
fun DividerLine(color: Color, thickness: Dp, horizontalPadding: Dp) {
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = horizontalPadding),
        thickness = thickness,
        color = color
    )
}
