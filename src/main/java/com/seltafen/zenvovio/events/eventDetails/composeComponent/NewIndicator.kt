/*
 * Draws a row of page dots for a pager, showing at most visibleDots of them and sliding a window
 * over the pages so the current page stays visible. A LaunchedEffect moves the window start
 * whenever the page, page count or dot count changes. Each dot then animates its size and color
 * toward the active or inactive look, depending on whether its page index equals the current page.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.renlato.R

@Composable
fun PagerIndicator(pagerState: PagerState, visibleDots: Int = 7, modifier: Modifier = Modifier, activeDotSize: Dp = dimensionResource(R.dimen.dp_8), inActiveDotSize: Dp = dimensionResource(R.dimen.dp_7), activeColor: Color = colorResource(R.color.white), inActiveColor: Color = colorResource(R.color.rdv_normal_dot_color), spacing: Dp = dimensionResource(R.dimen.dp_3)) {

    val totalPages = pagerState.pageCount
    val currentPage = pagerState.currentPage
    // With 3 pages and the default of 7 visible dots, only 3 dots are drawn; with 0 pages, none
    // are.
    val dotCount = minOf(visibleDots, totalPages)

    // start is the page index shown in the first slot. The effect updates it after composition, so
    // for one frame after a page change the old window is still drawn.
    var start by remember { mutableIntStateOf(0) }
    var targetOffset by remember { mutableFloatStateOf(0f) }

    // Shift the visible window of dots when the current page reaches either edge
    LaunchedEffect(currentPage, totalPages, dotCount) {
        // When every page fits, the window is pinned to the first page.
        if (totalPages <= dotCount) {
            start = 0
            targetOffset = 0f
        } else {
            // The window keeps one dot of margin on each side, so the current page may sit
            // anywhere from the second slot to the second-to-last before the window shifts.
            val leftEdge = start + 1
            val rightEdge = start + dotCount - 2
            if (currentPage < leftEdge) {
                // Moving left puts the current page in slot 1, or in slot 0 when it is the first
                // page.
                start = maxOf(0, currentPage - 1)
                targetOffset -= (inActiveDotSize + spacing).value
            } else if (currentPage > rightEdge) {
                // Example: with 10 pages, 7 dots and start 0, rightEdge is 5; moving to page 6
                // gives start = min(3, 1) = 1, showing pages 1 to 7. The cap keeps the window from
                // running past the last page.
                start = minOf(totalPages - dotCount, currentPage - dotCount + 2)
                targetOffset += (inActiveDotSize + spacing).value
            }
        }
    }

    val offsetAnim by animateFloatAsState(
        targetValue = targetOffset,
        animationSpec = tween(300, easing = FastOutSlowInEasing),
        label = "rowSlideAnim"
    )

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = modifier
    ) {

        repeat(dotCount) { offset ->

            val index = start + offset
            // Keying by page index keeps each dot's animation state attached to its page. When the
            // window shifts, a page that stays visible continues its own animation instead of
            // taking over the state of whichever page was in that slot.
            key(index) {
                val isSelected = index == currentPage

                val size by animateDpAsState(
                    targetValue = if (isSelected) activeDotSize else inActiveDotSize,
                    animationSpec = tween(300, easing = FastOutSlowInEasing),
                    label = "dotSizeAnim"
                )

                val color by animateColorAsState(
                    targetValue = if (isSelected) activeColor else inActiveColor,
                    animationSpec = tween(300),
                    label = "dotColorAnim"
                )

                Box(
                    Modifier
                        .padding(horizontal = spacing / 2)
                        .size(size)
                        .clip(CircleShape)
                        .background(color)
                )
            }
        }
    }
}
