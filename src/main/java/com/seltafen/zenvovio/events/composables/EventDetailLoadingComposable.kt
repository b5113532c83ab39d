package com.seltafen.zenvovio.events.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.renlato.R

/**
 * One placeholder block of the loading skeleton; the caller's modifier gives it its size.
 */
@Composable
fun EventDetailLoadingComposable(
    modifier: Modifier,
    shape: Shape = RoundedCornerShape(dimensionResource(R.dimen.dp_12))
) {
    Box(modifier = modifier.background(colorResource(R.color.gray_shade_222222), shape))
}
