/*
 * Renders a tip card as one composable that takes a plain string and draws it beneath a fixed
 * heading. All styling is local: a vertical gradient with rounded corners forms the card, spacers
 * supply its top and bottom inner spacing, and start and end padding on each text supply the
 * sides.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.AppFonts
import com.renlato.R

/**
 * Insider Tip card: a rounded, gradient-backed column with a single-line
 * "✨ Insider Tip" heading above the tip text.
 *
 * **Parameters:**
 * @param insiderTips Insider tip text.
 */
@Composable
fun InsiderTipSection(insiderTips: String) {
    // Padding comes before background, so the gradient card is inset 16dp from each screen edge
    // instead of filling the width. The gradient runs from the first color at the top to the
    // second at the bottom.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(R.dimen.dp_16))
        .background(
            brush = Brush.verticalGradient(
                0f to colorResource(R.color.gray_shade_222222),
                1f to colorResource(R.color.gray_shade_111111)
            ),
            RoundedCornerShape(dimensionResource(R.dimen.dp_16))
        )) {

        // The top and bottom spacers provide the card's vertical inner padding, because the column
        // itself has no padding inside its background.
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_12)))
        Text(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.dp_12),
                end = dimensionResource(R.dimen.dp_12)
            ),
            text = "✨ Insider Tip",
            fontWeight = AppFonts.primaryFont,
            color = colorResource(R.color.white),
            fontSize = TextSizes.textSize(R.dimen.sp_16),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_6)))
        // Unlike the heading, the tip body has no line limit, so a long tip wraps and makes the
        // card taller.
        Text(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.dp_12),
                end = dimensionResource(R.dimen.dp_12),
            ),
            text = insiderTips,
            fontSize = TextSizes.textSize(R.dimen.sp_14),
            color = colorResource(R.color.citibg)
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_12)))
    }
}
