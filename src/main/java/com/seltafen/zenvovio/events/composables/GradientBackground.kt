/*
 * Supplies Modifier extensions that append a gradient background or a gradient border to the
 * caller's chain through then, so any modifiers already on the chain apply first. Colors and most
 * default sizes are read from app resources, which is why each extension has to be Composable.
 */
package com.seltafen.zenvovio.events.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renlato.R

@Composable
fun Modifier.gradientBlackTransparent(): Modifier {

    // The first stop sits at 0.1, so the top 10% is solid gray_shade_191919, which then fades to
    // transparent_00111111 at the bottom.
    return this.then(
        Modifier.background(
            brush = Brush.verticalGradient(
                0.1f to colorResource(R.color.gray_shade_191919),
                1.0f to colorResource(id = R.color.transparent_00111111)
            )
        )
    )
}

/**
 * The resource defaults are turned into plain Float values and converted back with .dp, so any
 * number a caller passes is treated as dp.
 */
@Composable
fun Modifier.gradientBorder(
    strokeWidth: Float = dimensionResource(R.dimen.dp_1).value,
    cornerRadius: Float = dimensionResource(R.dimen.dp_12).value
): Modifier {
    // The gradient runs upward from y = 200px to y = 1px, measured in pixels. With the default
    // clamp tiling, anything below 200px keeps the arrow color.
    return this.then(
        Modifier.border(
            width = strokeWidth.dp,
            brush = Brush.linearGradient(
                colors = listOf(
                    colorResource(R.color.generic_toolbar_arrow_color),
                    colorResource(R.color.gray_shade_26747474)
                ),
                start = Offset(0f, 200f),
                end = Offset(0f, 1f)
            ),
            shape = RoundedCornerShape(cornerRadius.dp)
        )
    )
}

/**
 * When isSelected is true the border is solid white and borderColors is ignored. Otherwise it is a
 * gradient running upward from y = 100px to y = 1px, and its defaults are fixed dp values, not
 * resources.
 */
@Composable
fun Modifier.chipsGradientBorder(
    isSelected: Boolean,
    strokeWidth: Dp = 2.dp,
    cornerRadius: Dp = 12.dp,
    borderColors: List<Color> = listOf(
        Color.Gray,
        Color.LightGray
    )
): Modifier {
    return this.then(
        Modifier.border(
            width = strokeWidth,
            brush = if (isSelected) SolidColor(Color.White) else Brush.linearGradient(
                borderColors,
                start = Offset(0f, 100f),
                end = Offset(0f, 1f)
            ),
            shape = RoundedCornerShape(cornerRadius)
        )
    )
}

//gradient for events carousel images
@Composable
fun Modifier.eventCarouselBackground(): Modifier {

    // Two evenly spaced stops run from gray_shade_00000000 at the top to color_000000 at the
    // bottom.
    return this.then(
        Modifier.background(
            brush = Brush.verticalGradient(
                listOf(
                    colorResource(id = R.color.gray_shade_00000000),
                    colorResource(R.color.color_000000)
                )
            )
        )
    )
}

/**
 * This fades from transparent at the top to solid black at the bottom, the opposite direction to
 * gradientBlackTransparent.
 */
@Composable
fun Modifier.gradientTransparentBlack(): Modifier {
    return this.then(
        Modifier.background(
            brush = Brush.verticalGradient(
                0.0f to colorResource(id = R.color.transparent_00111111),
                1.0f to colorResource(id = R.color.black)
            )
        )
    )
}
