/*
 * Provides Compose building blocks for loading and failure states: a looping frame-by-frame image
 * loader, a looping Lottie loader, a full-screen overlay with a spinner, and two "Something went
 * wrong" screens with a retry button. The loaders draw nothing when the caller passes isVisible =
 * false, so the caller owns visibility. Only the frame loader keeps its own state, a frame index
 * that a coroutine advances. The error screens take the optional error response for their image
 * description and message, and hand the retry tap back through onRetryClick.
 */
package com.seltafen.zenvovio.events.composables

import androidx.annotation.RawRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.util.AppFonts
import com.renlato.R

import kotlinx.coroutines.delay

/**
 * Cycles through drawable frames by swapping the painter on a timer. Returning early when hidden
 * removes the remembered index and the effect from composition, which cancels the loop. Each time
 * the loader is shown again it restarts at frame 0. The caller's modifier is applied to the Image,
 * not the Box, and the fixed progress_drawable_size is chained after it. The size parameter only
 * adds top padding, and its default of 0.dp adds no offset.
 */
@Composable
fun AnimatedLoaderBar(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    size: Dp = 0.dp,
    frameResIds: List<Int> = listOf(
        R.drawable.loading1,
        R.drawable.loading2,
        R.drawable.loading3,
        R.drawable.loading4,
        R.drawable.loading5,
        R.drawable.loading6,
        R.drawable.loading7,
        R.drawable.loading8
    ),
    frameDuration: Long = 150L // delay between frames
) {
    if (!isVisible) return // no visual, just control visibility

    // Index into frameResIds. Writing it triggers recomposition, which picks the next painter.
    var currentFrame by remember { mutableIntStateOf(0) }

    // Animate frames in a coroutine loop
    LaunchedEffect(true) {
        if (!isVisible) return@LaunchedEffect
        while (true) {
            delay(frameDuration)
            // Modulo wraps the index. With the 8 default frames, 7 goes back to 0, so at 150 ms
            // per frame one full cycle takes 1200 ms.
            currentFrame = (currentFrame + 1) % frameResIds.size
        }
    }

    Box(
        modifier = Modifier.padding(top = size),
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = modifier.size(dimensionResource(R.dimen.progress_drawable_size)),
            painter = painterResource(id = frameResIds[currentFrame]),
            contentDescription = "Loader"
        )
    }
}

/**
 * Plays a raw-resource Lottie file in a loop, centered across the full width. The height parameter
 * is used only as top padding. The animation itself is always sized to dp_120. The default height
 * is read from resources when the composable is called.
 */
@Composable
fun AnimatedLoaderLottie(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    @RawRes rawResId: Int = R.raw.event_loader,
    height: Dp = dimensionResource(R.dimen.dp_120)
) {
    if (!isVisible) return

    // Load Lottie composition
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawResId))

    // IterateForever keeps progress cycling from 0 to 1 for as long as this stays in composition.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    Box(
        modifier = Modifier
            .padding(top = height)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = modifier.size(dimensionResource(R.dimen.dp_120)),
        )
    }
}

/**
 * Full-screen transparent layer that centers a 120dp rounded, translucent card. No progress value
 * is given, so the spinner is indeterminate. It takes no visibility flag; callers show it by
 * composing it and hide it by leaving it out.
 */
@Composable
fun OverlayLoader() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .pointerInput(Unit) { // Keeps touches from reaching the content underneath
                awaitPointerEventScope {
                    awaitPointerEvent()
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_120))
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(id = R.color.translucent_272525)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(R.dimen.dp_48)),
                color = colorResource(R.color.red_shade_fa5628),
                strokeWidth = dimensionResource(R.dimen.dp_2),
                trackColor = colorResource(R.color.white)
            )
        }
    }
}

/**
 * Full-screen error layout whose background and text colors follow isDark: a dark gray background
 * with light text, or a white background with dark text. The heading and button label are fixed
 * strings. The body text and the image's content description come from the response, falling back
 * to built-in text when the response is null.
 */
@Composable
fun showErrorContent(
    errorCode: Int,
    errors: Utils.ApiResponseErrors?,
    response: EDErrorResponse?,
    modifier: Modifier = Modifier,
    isDark: Boolean = true,
    onRetryClick: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize()
            .background(color = if (isDark) colorResource(
                R.color.gray_shade_111111) else colorResource(R.color.white)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The width is 22% of the column, and aspectRatio derives the height as width / 1.0943912.
        // On a 360dp-wide screen that gives about 79.2dp by 72.4dp.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.something_went_wrong_icon),
            contentDescription = response?.getHeading() ?: "Empty Events Image",
            modifier = Modifier
                .fillMaxWidth(0.22f)
                .aspectRatio(1.0943912f),
            contentScale = ContentScale.Crop,
        )

        Spacer(Modifier.height(25.dp))

        Text(
            text = "Something went wrong!",
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.dp_50)),
            color = if (isDark) colorResource(R.color.white) else colorResource(R.color.gray_shade_222222),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
            fontWeight = AppFonts.primaryFont,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.dp_7)))

        // fillMaxWidth with the horizontal padding keeps long server messages wrapping inside a
        // 50dp margin on each side instead of growing the column.
        Text(
            text = response?.getMessage() ?: "Looks like something broke. Please refresh the page or try again later.",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.dp_50)),
            color = if (isDark) colorResource(R.color.gray_shade_3) else colorResource(R.color.gray_shade_36),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_12),
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.dp_24)))

        // The retry control is a styled Text rather than a Button. The pill shape comes from the
        // background followed by the padding.
        Text(
            text = "Retry Now",
            modifier = Modifier
                .background(
                    color = colorResource(R.color.red_shade_fa5628),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp_12))
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_34),
                    vertical = dimensionResource(R.dimen.dp_15)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onRetryClick.invoke()
                },
            color = colorResource(R.color.white),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
            fontWeight = AppFonts.primaryFont
        )
    }
}

/**
 * Always-dark version of the error layout with the same texts, fallbacks and retry behavior, but
 * with no modifier or theme parameter.
 */
@Composable
fun ShowErrorView(
    errorCode: Int,
    errors: Utils.ApiResponseErrors?,
    response: EDErrorResponse?,
    onRetryClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().background(color = colorResource(id = R.color.gray_shade_111111)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer sits in a vertically centered column, so its 64dp height shifts the rest of
        // the content down by 32dp.
        Spacer(modifier = Modifier.height(64.dp).background(color = colorResource(R.color.red_5050)))
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.something_went_wrong_icon),
            contentDescription = response?.getHeading() ?: "Empty Events Image",
            modifier = Modifier
                .fillMaxWidth(0.22f)
                .aspectRatio(1.0943912f),
            contentScale = ContentScale.Crop,
        )

        Spacer(Modifier.height(25.dp))

        Text(
            text = "Something went wrong!",
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.dp_50)),
            color = colorResource(R.color.white),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
            fontWeight = AppFonts.primaryFont,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.dp_7)))

        Text(
            text = response?.getMessage() ?: "Looks like something broke. Please refresh the page or try again later.",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.dp_50)),
            color = colorResource(R.color.gray_shade_3),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_12),
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.dp_24)))

        Text(
            text = "Retry Now",
            modifier = Modifier
                .background(
                    color = colorResource(R.color.red_shade_fa5628),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp_12))
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_34),
                    vertical = dimensionResource(R.dimen.dp_15)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onRetryClick.invoke()
                },
            color = colorResource(R.color.white),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
            fontWeight = AppFonts.primaryFont
        )
    }
}
