/*
 * Turns a booking status record into a full-width header card. The transaction status picks both a
 * headline and a background gradient, and the booking id becomes a subtitle. BookingStatusCard
 * works out those values and passes them to BookingStatusCardContent, which stacks an animation or
 * placeholder image, the headline and the id in a centred column. findStatusGradient reads colour
 * resources, so it is composable and can only be called during composition.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeComponent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.seltafen.zenvovio.events.bookingstatus.model.EventBookingStatusData
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

/**
 * Shows a payment status header card with a background gradient and lottie animation.
 */
@Composable
fun BookingStatusCard(data: EventBookingStatusData?) {
    val statusTitle = "Booking ID : ${data?.id}"
    // Matching ignores case, so "COMPLETE" and "Complete" both give "Booking Confirmed". A null
    // status makes each equals call false, as does any other value such as "refunded", and both
    // end in the empty-string branch.
    val statusText = when {
        data?.transactionStatus.equals("complete", true) -> "Booking Confirmed"
        data?.transactionStatus.equals("failed", true) -> "Booking Failed"
        data?.transactionStatus.equals("processing", true) -> "Booking Pending"
        else -> ""
    }

    // Status gradient background
    BookingStatusCardContent(
        statusTitle = statusTitle,
        statusText = statusText,
        animationKey = data?.lottie,
        gradient = findStatusGradient(data?.transactionStatus)
    )
}

/**
 * Holds no status logic and only draws the values it is given; a null title or text is shown as an
 * empty Text rather than hiding it.
 */
@Composable
fun BookingStatusCardContent(
    statusTitle: String?,
    statusText: String?,
    animationKey: String?,
    gradient: Brush
) {

    // The large top padding moves the content down inside the gradient, so the coloured area
    // reaches above the animation.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(gradient)
            .padding(top = dimensionResource(R.dimen.dp_130)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Top lottie animation
        animationKey?.let {
            // The key is loaded as a remote URL. An empty string is not null, so it also takes
            // this branch and not the placeholder.
            val composition by rememberLottieComposition(LottieCompositionSpec.Url(animationKey))
            val progress by animateLottieCompositionAsState(
                composition = composition,
                iterations = LottieConstants.IterateForever
            )
            // Width is 20% of the column, and aspectRatio makes the height equal to it, so the
            // animation box is square.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth(0.20F)
                    .aspectRatio(1f)
            )
        } ?: run {
            // With no key, a static placeholder is drawn at 30% width, so it is square and wider
            // than the animation box.
            Image(
                painter = painterResource(R.drawable.placeholder),
                contentDescription = "Event Image",
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .aspectRatio(1f)
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_12)))

        // status
        Text(
            text = statusText ?: "",
            color = colorResource(R.color.white),
            fontSize = TextSizes.fromDimen(R.dimen.sp_22),
            fontWeight = AppFonts.primaryFont,
            textAlign = TextAlign.Center,
            lineHeight = TextSizes.fromDimen(R.dimen.sp_24)
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_12)))

        // booking id
        Text(
            text = statusTitle ?: "",
            color = colorResource(R.color.gray_shade_cccccc),
            fontSize = TextSizes.fromDimen(R.dimen.sp_14),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Maps a status to a two-colour vertical gradient. The status is lowercased before lookup, so
 * "Failed" picks the "failed" brush. A null status or an unlisted one misses the map and falls
 * back to the dark gray gradient. The map and all of its brushes are rebuilt on every call.
 */
@Composable
fun findStatusGradient(status: String?): Brush {

    // Select gradient for background
    val gradientBrush = mapOf(
        "complete" to Brush.verticalGradient(
            listOf(
                colorResource(R.color.green_shade_20452D),
                colorResource(R.color.green_shade_000ddb8e)
            )
        ),
        "failed" to Brush.verticalGradient(
            listOf(
                colorResource(R.color.red_shade_420000),
                colorResource(R.color.red_shade_009f0000)
            )
        ),
        "processing" to Brush.verticalGradient(
            listOf(
                colorResource(R.color.red_shade_3E1604),
                colorResource(R.color.red_shade_00ba5e2e)
            )
        )

    )[status?.lowercase()] ?: Brush.verticalGradient(
        listOf(
            colorResource(R.color.gray_shade_0c0c0c),
            colorResource(R.color.gray_shade_111111)
        )
    )

    return gradientBrush
}
