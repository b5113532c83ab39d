/*
 * Three composables draw empty-state placeholders: a picture, a bold headline, supporting text
 * and, in two of them, an optional button. Each reads the screen width from LocalConfiguration and
 * sizes its picture as a fraction of it, so it recomposes when the configuration changes, for
 * example on rotation. Spacing comes from dimension resources, font sizes from TextSizes.textSize
 * and bold weight from AppFonts.instance. They share no state; the only remembered value is the
 * interaction source for the ticket view's back button.
 */
package com.seltafen.zenvovio.events.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

/**
 * Placeholder with no parameters besides the modifier and no click handling; the caller's modifier
 * goes on the outer column, so the caller controls placement and fill.
 */
@Composable
fun EmptyEventListCard(modifier: Modifier) {
    val width = LocalConfiguration.current.screenWidthDp.dp
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        // The picture's side is 28% of the screen width, so a 360dp screen gives 0.28 × 360 =
        // 100.8dp.
        Image(
            painter = painterResource(R.drawable.empty_events_image),
            contentDescription = "Empty Event List",
            modifier = Modifier
                .size(width * .28f)
                .aspectRatio(0.9026549f)
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))

        Text(
            text = "No events found",
            color = colorResource(R.color.white),
            fontSize = TextSizes.textSize(R.dimen.sp_18),
            fontWeight = AppFonts.instance.boldFont,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_12)))

        Text(
            text = "Please try checking back later!",
            color = colorResource(R.color.gray_shade_cccccc),
            fontSize = TextSizes.textSize(R.dimen.sp_14),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Same layout as the event card but with dark gray text and a caller-supplied button; btnText and
 * onClick must be passed even when showButton is false.
 */
@Composable
fun EmptyRestaurantListCard(
    modifier: Modifier,
    btnText: String,
    showButton: Boolean = false,
    onClick: () -> Unit
) {
    val width = LocalConfiguration.current.screenWidthDp.dp
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        Image(
            painter = painterResource(R.drawable.empty_events_image),
            contentDescription = "Empty Event List",
            modifier = Modifier
                .size(width * .28f)
                .aspectRatio(0.9026549f)
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))

        // A line height of 22sp is set on both texts so a wrapped headline (20sp) and wrapped body
        // (16sp) get the same spacing between lines.
        Text(
            text = "No restaurants found",
            color = colorResource(R.color.gray_shade_222222),
            fontSize = TextSizes.textSize(R.dimen.sp_20),
            fontWeight = AppFonts.instance.boldFont,
            textAlign = TextAlign.Center,
            lineHeight = TextSizes.textSize(R.dimen.sp_22)
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_12)))

        Text(
            text = "Currently, there are no restaurants in this category.",
            color = colorResource(R.color.gray_shade_222222),
            fontSize = TextSizes.textSize(R.dimen.sp_16),
            textAlign = TextAlign.Center,
            lineHeight = TextSizes.textSize(R.dimen.sp_22)
        )

        // The extra 24dp spacer sits inside the branch, so without the button the column ends
        // right after the body text.
        if (showButton) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))
            // clickable comes before background and padding, so the touch area covers the whole
            // padded red pill, not just the text.
            Text(
                text = btnText,
                modifier = Modifier
                    .clickable { onClick() }
                    .background(
                        color = colorResource(R.color.red_shade_fa5628),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_12))
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.dp_20),
                        vertical = dimensionResource(R.dimen.dp_15)
                    ),
                color = colorResource(R.color.white),
                fontSize = TextSizes.textSize(R.dimen.sp_16),
                fontWeight = AppFonts.instance.boldFont,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Ticket placeholder whose headline the caller can replace and whose back button is optional; the
 * back button is shown only when showBackButton is true.
 */
@Composable
fun EmptyTicketView(
    modifier: Modifier,
    showBackButton: Boolean,
    message: String = "",
    onBackBtnClick: () -> Unit
) {
    val width = LocalConfiguration.current.screenWidthDp.dp
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        // The picture's side is 44% of the screen width, so a 360dp screen gives 0.44 × 360 =
        // 158.4dp.
        Image(
            painter = painterResource(R.drawable.no_ticket),
            contentDescription = "Empty Event List",
            modifier = Modifier
                .size(width * .44f)
                .aspectRatio(1.81f)
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_15)))

        // With the default "" the fallback headline is shown. A message made only of spaces is not
        // empty, so it is shown as is.
        val text = message.ifEmpty { "No Tickets Found!" }
        Text(
            text = text,
            color = colorResource(R.color.white),
            fontSize = TextSizes.textSize(R.dimen.sp_18),
            fontWeight = AppFonts.instance.boldFont,
            textAlign = TextAlign.Center
        )

        // The interaction source is remembered only while this branch is in the composition. It is
        // created again whenever showBackButton turns true after being false.
        if (showBackButton) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_35)))

            // Clickable without ripple indication
            val buttonModifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onBackBtnClick() }
                .background(
                    color = colorResource(R.color.red_shade_fa5628),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp_12))
                )

            // The padding is added after buttonModifier, so both the red background and the click
            // area wrap the 42dp by 12dp padding around "Go Back".
            Text(
                text = "Go Back",
                modifier = buttonModifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.dp_42),
                        vertical = dimensionResource(R.dimen.dp_12)
                    ),
                color = colorResource(R.color.white),
                fontSize = TextSizes.textSize(R.dimen.sp_16),
                textAlign = TextAlign.Center
            )
        }
    }
}
