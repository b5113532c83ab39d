/*
 * Draws a square scratch card in Compose, with an overlay bitmap stacked over a base painter; taps
 * and drags erase the overlay. Each gesture becomes a StrokeLine that is added to a shared list,
 * and its estimated area is added to a running sum. The canvas stores its own pixel area, and once
 * the sum divided by that area reaches threshold, the overlay alpha fades to zero over 500 ms.
 * While alpha is zero and isRevealed is false, each draw pass calls onRevealed.
 */
package com.seltafen.zenvovio.celebration.celebrationcoupons.composables

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun ScratchCard(
    modifier: Modifier = Modifier,
    overlayImage: ImageBitmap,
    baseImage: Painter,
    threshold: Float = 0.3f,
    size: Dp = 40.dp, // Brush thickness
    strokeCap: StrokeCap = StrokeCap.Round,
    isRevealed: Boolean = false,
    onRevealed: () -> Unit = {},
    shape: Shape = RoundedCornerShape(0.dp)
) {
    // The card side is 74% of the screen width, so a 400 dp wide screen gives a 296 dp square.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val scratchCardSize = screenWidth * 0.74f

    // Store stroke lines with custom width
    val strokeLines = remember { mutableStateListOf<StrokeLine>() }
    // Overlapping strokes are each counted in full, so this sum can exceed the canvas area, which
    // is why the ratio below is clamped.
    val scratchedArea = remember { mutableFloatStateOf(0f) }
    // Starts at 1 rather than 0 so the ratio never divides by zero before the first draw supplies
    // the real canvas area.
    val totalArea = remember { mutableFloatStateOf(1f) }

    // With threshold 0.3 and an 800×800 px canvas (640000 px²), the fade starts once strokes add
    // up to 192000 px², for example about ten 200 px drags with a 100 px brush.
    val overlayAlpha by animateFloatAsState(
        targetValue = if ((scratchedArea.floatValue / totalArea.floatValue).coerceIn(0f, 1f) >= threshold) 0f else 1f,
        animationSpec = tween(durationMillis = 500, easing = LinearEasing),
        label = "overlayAlpha"
    )

    Box(modifier = modifier
        .size(scratchCardSize)
        .aspectRatio(1f)
        .clip(shape)) {
        // Base image
        Image(
            painter = baseImage,
            contentDescription = "Base image",
            modifier = Modifier.fillMaxSize()
        )

        // Overlay image with scratching
        Box(
            modifier = Modifier
                .graphicsLayer {
                    // Offscreen compositing gives the overlay its own layer, so BlendMode.Clear
                    // erases only the overlay and leaves the base image visible underneath.
                    compositingStrategy = CompositingStrategy.Offscreen
                }
        ) {
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(!isRevealed) {
                        // A tap is a zero-length stroke, so area() adds nothing to the sum, yet
                        // with a round cap it still clears a dot.
                        detectTapGestures(
                            onTap = { offset ->
                                val newStroke = StrokeLine(
                                    start = offset,
                                    end = offset,
                                    strokeWidth = size.toPx()
                                )
                                scratchedArea.floatValue += newStroke.area()
                                strokeLines.add(newStroke)
                            }
                        )
                    }
                    .pointerInput(!isRevealed) {
                        // Each drag event becomes a segment from the previous pointer position to
                        // the current one, so the stored segments join into a continuous path.
                        detectDragGestures(
                            onDrag = { change, dragAmount ->
                                change.consume() // Mark the touch as used
                                val newStroke = StrokeLine(
                                    start = change.position - dragAmount,
                                    end = change.position,
                                    strokeWidth = size.toPx()
                                )
                                scratchedArea.floatValue += newStroke.area()
                                strokeLines.add(newStroke)
                            }
                        )
                    }
            ) {
                // this.size is needed here because a plain size would resolve to the brush
                // thickness parameter.
                val canvasSize = this.size
                val canvasArea = canvasSize.width * canvasSize.height
                // The area is written only when it changes, which avoids a state write on every
                // frame.
                if (totalArea.floatValue != canvasArea) {
                    totalArea.floatValue = canvasArea
                }

                // Once alpha reaches zero, neither the overlay nor the strokes are drawn.
                if (overlayAlpha > 0f) {
                    // Draw overlay image
                    drawImage(
                        image = overlayImage,
                        dstSize = IntSize(canvasSize.width.toInt(), canvasSize.height.toInt()),
                        alpha = overlayAlpha
                    )

                    // Every stored stroke is replayed on each draw; the Clear blend mode ignores
                    // the color and clears overlay pixels along the segment.
                    strokeLines.forEach { line ->
                        drawLine(
                            color = Color.Transparent,
                            start = line.start,
                            end = line.end,
                            strokeWidth = line.strokeWidth,
                            cap = strokeCap,
                            blendMode = BlendMode.Clear
                        )
                    }
                } else if (!isRevealed) {
                    onRevealed() // Invoke callback when the threshold is reached
                }
            }
        }
    }
}

/**
 * One erased segment in canvas pixel coordinates; the width is already converted from Dp.
 */
data class StrokeLine(
    val start: Offset,
    val end: Offset,
    val strokeWidth: Float
) {
    /**
     * This is a plain length-times-width rectangle that ignores the caps: from (0,0) to (30,40)
     * with width 10 gives 50 × 10 = 500.
     */
    fun area(): Float {
        // Calculate area of a rectangle with brush size
        val length = (end - start).getDistance()
        return length * strokeWidth
    }
}
