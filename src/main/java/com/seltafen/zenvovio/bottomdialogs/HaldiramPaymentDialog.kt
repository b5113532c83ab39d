/*
 * Shows a payment prompt in Jetpack Compose with the partner's image, restaurant details, the
 * amount, a live countdown and a pay button, and swaps in a cancel confirmation when the cross
 * icon is tapped. HaldiramPaymentDialog hands its arguments to PaymentCountdownDialog, which keeps
 * two pieces of local state: whether the countdown is still running and whether the cancel prompt
 * is showing. DiscountCountdownTimer recomputes the time left from the data's end timestamp once a
 * second and calls back at zero. That callback switches the dialog to its expired layout, and the
 * pay button then becomes a dismiss button. Confirming cancellation passes the payment id to
 * SharedPref.setPvrHaldiram before calling the dismiss callback.
 */
package com.seltafen.zenvovio.bottomdialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.seltafen.zenvovio.response.PartnerPaymentData
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.AppFonts
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * Passes its arguments through unchanged, with onCrossClick becoming onDismiss; the cross icon
 * itself only opens the cancel prompt, and onCrossClick runs later, after "Yes, Cancel" or after
 * "Got It" in the expired layout.
 */
@Composable
fun HaldiramPaymentDialog(
    data: PartnerPaymentData?, onPayNowClick: () -> Unit, onCrossClick: () -> Unit
) {
    PaymentCountdownDialog(data, onPayNowClick, onCrossClick)
}

/**
 * Draws one of three views from two flags: the live offer while the timer runs, the expired view
 * with a banner and a "Got It" button once it stops, or the cancel prompt whenever
 * showCancelPrompt is set, whichever of the first two was active.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PaymentCountdownDialog(
    data: PartnerPaymentData?,
    onPayNowClick: () -> Unit,
    onDismiss: () -> Unit,
) {

    // Starts true and is set false only by the timer callback; with no remember keys nothing
    // resets it, so the expired layout stays for the rest of this composition.
    var isTimerVisible by remember { mutableStateOf(true) }
    // Set true by the cross icon and back to false by the "No" button; while true, the cross icon
    // and the whole offer view, including the timer, are left out.
    var showCancelPrompt by remember { mutableStateOf(false) }

    // The image scales with the device, e.g. a 400dp wide screen gives 400 * 0.15 = 60dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val imageSize = (screenWidth * 0.15f).dp

    Box {

        Column(
            modifier = Modifier
                .background(
                    colorResource(R.color.white),
                    RoundedCornerShape(CornerSize(dimensionResource(R.dimen.dp_20)))
                )
                .padding(
                    start = dimensionResource(R.dimen.dp_16),
                    top = dimensionResource(R.dimen.dp_18),
                    end = dimensionResource(R.dimen.dp_16),
                    bottom = dimensionResource(R.dimen.dp_16)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            if (!showCancelPrompt) {

                // The loading and failure states both show the same placeholder drawable.
                GlideImage(
                    model = data?.image,
                    contentDescription = null,
                    modifier = Modifier
                        .size(imageSize)
                        .clip(CircleShape)
                        .border(0.5.dp, colorResource(R.color.gray_800), CircleShape),
                    contentScale = ContentScale.Crop,
                    loading = placeholder(R.drawable.placeholder),
                    failure = placeholder(R.drawable.placeholder)
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))

                // The header shows only while the countdown runs, so the expired layout loses this
                // text and its spacer.
                if (isTimerVisible) {

                    Text(
                        text = data?.header ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.gray_shade_222222),
                        fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
                        fontWeight = AppFonts.primaryFont,
                        textAlign = TextAlign.Center
                    )

                    Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
                }

                Text(
                    text = data?.restaurantName ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.gray_shade_222222),
                    fontSize = TextSizes.dimenToSp(R.dimen.sp_22),
                    fontWeight = AppFonts.secondaryFont,
                    textAlign = TextAlign.Center,
                    lineHeight = TextSizes.dimenToSp(R.dimen.sp_28)
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.dp_6)))

                Text(
                    text = data?.restaurantAddress ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.gray_shade_222222),
                    fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
                    fontWeight = AppFonts.primaryFont,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))

                // While counting, the amount and timer are shown; once expired, the
                // timeElapsedText banner replaces both, and a null totalAmount renders as an empty
                // line.
                if (isTimerVisible) {

                    Text(
                        text = data?.totalAmount?.toString() ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.gray_shade_222222),
                        fontSize = TextSizes.dimenToSp(R.dimen.sp_46),
                        fontWeight = AppFonts.boldFont,
                        textAlign = TextAlign.Center,
                        lineHeight = TextSizes.dimenToSp(R.dimen.sp_48)
                    )

                    Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))

                    // Leaving composition, when the timer finishes or the cancel prompt opens,
                    // cancels the timer's LaunchedEffect. On returning from the prompt it restarts
                    // and reads the clock again, so the time shown stays correct; if the deadline
                    // passed meanwhile, the callback fires at once and the expired layout appears.
                    DiscountCountdownTimer(
                        paymentData = data, onTimerFinished = {
                            isTimerVisible = false
                        }
                    )

                } else {

                    Text(
                        text = data?.timeElapsedText ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                colorResource(R.color.yellow_shade_fff2bd),
                                RoundedCornerShape(dimensionResource(R.dimen.dp_12))
                            )
                            .padding(
                                horizontal = dimensionResource(R.dimen.dp_16),
                                vertical = dimensionResource(R.dimen.dp_8),
                            ),
                        color = colorResource(R.color.yellow_shade_bf6900),
                        fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                        fontWeight = AppFonts.secondaryFont,
                        textAlign = TextAlign.Center
                    )
                }

                Spacer(Modifier.height(dimensionResource(R.dimen.dp_12)))

                // The button exists only when action.buttonText is non-null, and that holds even
                // in the expired layout, where the label is fixed to "Got It" and a click
                // dismisses instead of paying.
                data?.action?.buttonText?.let { text ->
                    PayButton(
                        text = if (isTimerVisible) text else "Got It",
                        onPayNowClick = {
                            if (isTimerVisible) {
                                onPayNowClick()
                            } else {
                                onDismiss()
                            }
                        }
                    )
                }

            } else {
                // The cancel prompt shows a looping animation, a question and two equal-width
                // buttons that replace the offer content inside the same rounded card.
                AnimatedCancelLottie()
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
                // ---------------------- CANCEL PROMPT UI ----------------------

                Text(
                    text = "Are you sure you want to cancel?",
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.gray_shade_222222),
                    fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
                    fontWeight = AppFonts.boldFont,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))

                // Yes / No Buttons Row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(
                        dimensionResource(R.dimen.dp_12)
                    )
                ) {
                    // Stores the payment id, which may be null, through SharedPref before
                    // dismissing, so the store call always happens first.
                    Button(
                        onClick = {
                            SharedPref.setPvrHaldiram(data?.paymentId)
                            onDismiss()
                        },
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = dimensionResource(R.dimen.dp_12)),
                        shape = RoundedCornerShape(
                            dimensionResource(R.dimen.dp_8)
                        ),
                        border = BorderStroke(
                            dimensionResource(R.dimen.dp_1),
                            colorResource(R.color.orange_shade_ff4815)
                        ),
                        colors = ButtonDefaults.buttonColors(
                            contentColor = colorResource(R.color.orange_shade_ff4815)
                        )
                    ) {
                        Text(
                            text = "Yes, Cancel",
                            fontSize = TextSizes.dimenToSp(R.dimen.sp_10),
                            fontWeight = AppFonts.primaryFont,
                            textAlign = TextAlign.Center
                        )
                    }

                    // Only hides the prompt; the offer view is composed again with isTimerVisible
                    // unchanged.
                    Button(
                        onClick = { showCancelPrompt = false },
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = dimensionResource(R.dimen.dp_12)),
                        shape = RoundedCornerShape(
                            dimensionResource(R.dimen.dp_8)
                        ),
                        border = BorderStroke(
                            dimensionResource(R.dimen.dp_1),
                            colorResource(R.color.orange_shade_ff4815)
                        ),
                        colors = ButtonDefaults.buttonColors(
                            contentColor = colorResource(R.color.orange_shade_ff4815)
                        )
                    ) {
                        Text(
                            text = "No, I'd Like To Continue",
                            fontSize = TextSizes.dimenToSp(R.dimen.sp_10),
                            fontWeight = AppFonts.primaryFont,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }

        // ❗Cross button hidden during cancel prompt
        if (!showCancelPrompt) {
            // Drawn after the Column, so it overlays the card's top end corner; indication null
            // gives it no ripple.
            Icon(
                painter = painterResource(R.drawable.cross),
                contentDescription = "",
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        showCancelPrompt = true
                    }
                    .align(Alignment.TopEnd)
                    .padding(
                        top = dimensionResource(R.dimen.dp_18),
                        end = dimensionResource(R.dimen.dp_16)
                    ),
                tint = colorResource(R.color.gray_shade_28)
            )
        }
    }
}

/**
 * Loops the given raw Lottie resource forever at a fixed size; the modifier parameter goes to the
 * animation itself, while the outer Box always fills the width to center it.
 */
@Composable
fun AnimatedCancelLottie(
    modifier: Modifier = Modifier,
    rawRes: Int = R.raw.error
) {
    // The composition loads from the raw resource and is null until ready; progress and drawing
    // follow it through recomposition.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(rawRes)
    )

    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = modifier
                .size(
                    dimensionResource(
                        R.dimen.dp_104
                    )
                )
        )
    }
}

/**
 * Counts down to paymentData.endTimestamp, read as seconds since the epoch, and shows the time
 * left inside endTimeText; onTimerFinished is called at zero.
 */
@Composable
fun DiscountCountdownTimer(
    paymentData: PartnerPaymentData?,
    onTimerFinished: () -> Unit
) {
    // Starts at zero, so the first frame shows 00:00 until the effect has run its first pass.
    var remainingSeconds by remember { mutableIntStateOf(0) }

    // Keyed on endTimestamp, so a new value cancels the running loop and starts a fresh one.
    LaunchedEffect(paymentData?.endTimestamp) {
        while (true) {
            val now = System.currentTimeMillis()
            // A null endTimestamp becomes 0, which is far in the past, so the loop reports zero
            // and finishes on its first pass.
            val endMillis = (paymentData?.endTimestamp ?: 0L) * 1000L
            // Integer division truncates, e.g. 90,500 ms left gives 90 seconds, shown as 01:30; a
            // passed deadline gives a negative number that is clamped to 0.
            remainingSeconds = ((endMillis - now) / 1000).toInt().coerceAtLeast(0)
            // Breaking right after the callback means it fires once per run of the effect, never
            // on every later tick.
            if (remainingSeconds <= 0) {
                onTimerFinished()
                break
            }
            // Each tick recomputes from the wall clock rather than subtracting one, so a late
            // delay does not build up error.
            delay(1000)
        }
    }

    // Minutes are not capped at 59, e.g. 3725 seconds gives 62 and 5, shown as 62:05.
    val minutes = remainingSeconds / 60
    val seconds = remainingSeconds % 60
    // Locale.US keeps the digits ASCII whatever the device locale is.
    val formattedTime = String.format(Locale.US, "%02d:%02d", minutes, seconds)

    // The text around the placeholder is split off, e.g. "Ends in <time_remaining> min" gives
    // "Ends in " and " min". Without the placeholder the whole text is part 0, with the time added
    // after it, and any text past a second placeholder is dropped.
    val parts = paymentData?.endTimeText?.split("<time_remaining>")

    Text(
        text = buildAnnotatedString {
            append(parts?.getOrNull(0) ?: "")
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.orange_shade_ff4815),
                    fontWeight = AppFonts.secondaryFont
                )
            ) {
                // Only the time gets the orange, heavier span; the text around it keeps the Text's
                // gray base style.
                append(formattedTime)
            }
            append(parts?.getOrNull(1) ?: "")
        },
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.gray_shade_666666),
        fontSize = TextSizes.dimenToSp(R.dimen.sp_12),
        fontWeight = AppFonts.primaryFont,
        textAlign = TextAlign.Center
    )
}

/**
 * A styled Text used as a full-width button. Background and clickable come before padding, so the
 * tappable, filled area includes the vertical padding, and the null indication means no ripple on
 * tap.
 */
@Composable
fun PayButton(text: String, onPayNowClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(R.color.orange_shade_ff4815),
                RoundedCornerShape(CornerSize(dimensionResource(R.dimen.dp_8)))
            )
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() })
            {
                onPayNowClick()
            }
            .padding(vertical = dimensionResource(R.dimen.dp_12)),
        color = colorResource(R.color.white),
        fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
        fontWeight = AppFonts.secondaryFont,
        textAlign = TextAlign.Center
    )
}
