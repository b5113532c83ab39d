/*
 * Provides two full-screen states: a loading spinner and an error screen. AnimatedLoaderView
 * extends the caller's modifier to fill the available space with white and centers a pink circular
 * progress indicator in it. ErrorView first calls ShowErrorView and then lays a white box over the
 * available space. That box absorbs clicks and centers showErrorContent, and both calls receive
 * the same code, errors, response and retry callback.
 */
package com.seltafen.zenvovio.celebration.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.seltafen.zenvovio.events.composables.showErrorContent
import com.seltafen.zenvovio.events.composables.ShowErrorView
import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.util.Utils
import com.renlato.R

@Composable
fun AnimatedLoaderView(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.white)),
        contentAlignment = Alignment.Center
    ) {
        // The track is white on a white background, so only the moving pink arc is visible.
        CircularProgressIndicator(
            modifier = Modifier.size(size = dimensionResource(R.dimen.dp_40)),
            color = colorResource(id = R.color.pink_shade_bb004b),
            strokeWidth = dimensionResource(id = R.dimen.dp_4),
            trackColor = colorResource(R.color.white)
        )
    }
}

@Composable
fun ErrorView(
    code: Int,
    errors: Utils.ApiResponseErrors?,
    response: EDErrorResponse?,
    onRetryClick: () -> Unit
) {
    ShowErrorView(code, errors, response, onRetryClick)
    // The source is remembered so it stays the same across recompositions; together with a null
    // indication, taps on the box show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.white))
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // Consumes clicks so they do not reach the content underneath
            },
        contentAlignment = Alignment.Center
    ) {
        // It gets a plain Modifier, so its position comes from the enclosing Box's center
        // alignment.
        showErrorContent(
            code,
            errors,
            response,
            Modifier,
            false,
            onRetryClick = onRetryClick
        )
    }
}
