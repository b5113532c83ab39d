/*
 * Builds the content of a booking-request bottom sheet as one vertical column whose fields come
 * from an optional event data object. When that object is null, each text field falls back to an
 * empty string. The logo's Lottie composition is loaded from the URL in the data and drives two
 * display states: a static placeholder image while the composition result is still null, and a
 * looping animation once it exists. The sheet keeps no state beyond the composition and its
 * progress, and closing it is left entirely to the caller.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.seltafen.zenvovio.events.eventDetails.model.EazyPointEventData
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.AppFonts
import com.renlato.R

/**
 * Bottom sheet with a grab handle and a close icon on top, followed by the event logo
 * (Lottie, with a placeholder until it has loaded), title, subtitle and an action button.
 * Both the close icon and the action button call [onDismiss].
 */
@Composable
fun BookingRequestBottomSheet(
    data: EazyPointEventData?,
    onDismiss: () -> Unit
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp

    // The logo scales with the screen width rather than using a fixed dimension; a 360dp-wide
    // screen gives 360 × 0.288 ≈ 103.7dp per side.
    val logoSize = screenWidth * 0.288f

    // The composition result stays null until the remote file has been fetched and parsed, which
    // is what the branch below tests; a missing data object or logo still produces a URL spec,
    // built from the fallback value.
    val lottieCompositionResult = rememberLottieComposition(
        LottieCompositionSpec.Url(
            data?.logo ?: ""
        )
    )
    // Loops the animation with no end; progress runs from 0 to 1 on each cycle and then restarts.
    val lottieProgress by animateLottieCompositionAsState(
        lottieCompositionResult.value,
        iterations = LottieConstants.IterateForever
    )


    Column(
        modifier = Modifier
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_8)))

        // Decorative grab handle, so it has no content description.
        Icon(
            painter = painterResource(R.drawable.horizontal_bar_grey),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            tint = colorResource(R.color.gray_shade_363636)
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_8)))

        // Padding comes before clickable, so the 16dp end inset is spacing only and is not part of
        // the touch target.
        Icon(
            painter = painterResource(R.drawable.cross),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = dimensionResource(R.dimen.dp_16))
                .clickable { onDismiss() },
            tint = colorResource(R.color.gray_shade_3)
        )

        // Both branches use the same size, square aspect ratio and centering, so switching from
        // the placeholder to the animation does not shift the text below.
        if (lottieCompositionResult.value == null) {
            Image(
                painter = painterResource(R.drawable.placeholder),
                contentDescription = "Placeholder",
                modifier = Modifier
                    .size(logoSize)
                    .aspectRatio(1f)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Fit
            )
        } else {
            // Progress is passed as a lambda, so the delegated state is read when the animation
            // draws rather than in this composable's body.
            LottieAnimation(
                composition = lottieCompositionResult.value,
                progress = { lottieProgress },
                modifier = Modifier
                    .size(logoSize)
                    .aspectRatio(1f)
                    .align(Alignment.CenterHorizontally)
            )
        }

        Spacer(Modifier.height(dimensionResource(R.dimen.dp_15)))

        // Horizontal alignment centers the text box in the column, and TextAlign.Center also
        // centers each line when a long title wraps.
        Text(
            text = data?.title ?: "",
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            fontSize = TextSizes.textSize(R.dimen.sp_22),
            fontWeight = AppFonts.primaryFont,
            color = colorResource(R.color.white),
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.dp_12)))

        Text(
            text = data?.subtitle ?: "",
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            fontSize = TextSizes.textSize(R.dimen.sp_14),
            color = colorResource(R.color.gray_shade_3),
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.dp_32)))

        // Modifier order shapes the button. Horizontal padding sits outside the clip and insets
        // the button 16dp from each side. The clip comes before clickable and background, so the
        // ripple and the red fill stay inside the rounded corners. Vertical padding sits inside
        // the fill and becomes part of the colored area. fillMaxWidth comes last and stretches the
        // button across the inset width.
        Text(
            text = data?.actionText ?: "",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = dimensionResource(R.dimen.dp_16))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                .clickable { onDismiss() }
                .background(colorResource(R.color.red_shade_fa5628))
                .padding(vertical = dimensionResource(R.dimen.dp_16))
                .fillMaxWidth(),
            fontSize = TextSizes.textSize(R.dimen.sp_16),
            fontWeight = AppFonts.primaryFont,
            color = colorResource(R.color.white),
            textAlign = TextAlign.Center
        )

        // Bottom spacing under the action button closes the column.
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_40)))

    }
}
