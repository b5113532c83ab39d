/*
 * Runs a payment confirmation screen in Compose as a sequence of Lottie animations, picked by a
 * step counter read from a view model. attachView stores the view model in a field shared by the
 * whole object and then sets SequentialLottiePlayer as the content of a ComposeView. Step 1 shows
 * a loader. Step 2 plays the success animation with title text; when it ends, either the success
 * listener completes or a second animation fades in and, when it finishes, advances the counter.
 * Step 3 scales in a rotating shine behind a coin animation and a tick, then completes the
 * listener. Positions are scaled from an 800 by 1707 design canvas to the real width.
 */
package com.seltafen.zenvovio.payment.fragment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.seltafen.zenvovio.payment.PaymentAnimationViewModel
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

object PaymentConfirmationAnimation {

    /**
     * Every composable here reads this field. While it is null, the step falls back to 1, the
     * title is empty and all listener calls do nothing. Attaching another view model replaces it
     * for all content.
     */
    private var viewModel: PaymentAnimationViewModel? = null
    /**
     * The design canvas size. Its height-to-width ratio turns the available width into a scaled
     * height; for example, a 400dp width gives 1707 * 400 / 800 = 853.5.
     */
    private val designWidth = 800f
    private val designHeight = 1707f

    @Composable
    fun PaymentLoaderAnimation() {
        // A full-screen box that places the payment loader animation at the bottom centre; step 1
        // shows it.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Magenta),
            contentAlignment = Alignment.BottomCenter
        ) {
            AppIcons.LottiePaymentIcon(
                modifier = Modifier
                    .wrapContentSize(),
                enableLottiePlay = true,
                fileName = LottieAnimationFiles.PAYMENT_PROCESS_LOADER
            )
        }
    }

    @Composable
    fun SequentialLottiePlayer() {
        // All three compositions are requested up front, so each one can already be loaded when
        // its step comes. Each value stays null until loading completes.
        val firstLottie = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.payment_successful_animation),
        ).value
        val secondLottie = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.lottie1),
        ).value
        val thirdLottie = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.coin_rotation),
        ).value

        // Without a view model, a fresh MutableStateFlow(1) is collected, so the step stays at 1
        // and only the loader shows.
        val step by viewModel?.counterFlow?.collectAsState()
            ?: MutableStateFlow(1).collectAsState()

        // This is kept outside the when block and drawn after it, so the second animation overlays
        // whatever the current step renders.
        var isSecondAnimationVisible by remember { mutableStateOf(false) }
        // Step values other than 1, 2 and 3 render nothing from this block.
        when (step) {
            1 -> {
                PaymentLoaderAnimation()
            }

            2 -> {
                // This callback is passed through TransactionSuccessAnimation to AnimationPlayer.
                // It fires once the first composition has played to its end.
                val onAnimationEnd: () -> Unit = {
                    // Without earned eazypoints the flow ends here, otherwise the second animation follows
                    if (StringUtils.isNullOrEmpty(viewModel?.paymentResponse?.eazypointsEarned)) {
                        viewModel?.successListener?.onComplete()
                    } else {
                        isSecondAnimationVisible = true
                    }
                }
                TransactionSuccessAnimation(
                    firstLottie,
                    onAnimationEnd = onAnimationEnd
                )

            }

            3 -> {
                RotateCoin(
                    thirdLottie
                )
            }
        }

        if (isSecondAnimationVisible) {
            // The Animatable is remembered inside the if block, so each time the overlay reappears
            // it starts again from fully transparent and fades in over 300 ms.
            val alpha = remember { Animatable(0f) }
            LaunchedEffect(Unit) {
                alpha.animateTo(1f, animationSpec = tween(durationMillis = 300))
            }
            Box(
                modifier = Modifier
                    .alpha(alpha.value),
                contentAlignment = Alignment.TopStart
            ) {
                // When the second animation ends, the overlay is hidden before the counter is
                // advanced. The step then moves on and the overlay does not stay over the next
                // step.
                AnimationPlayer(
                    composition = secondLottie,
                    backgroundColor = Color.Green,
                    onAnimationEnd = {
                        isSecondAnimationVisible = false
                        viewModel?.incrementCounter()
                    }
                )
            }
        }
    }


    @Composable
    fun RotateCoin(
        compositionCoin: LottieComposition?
    ) {
        // The delay uses the scale-in duration, so the coin animation and the rotation start just
        // as the shine has finished growing.
        val SCALE_IN_DURATION_MS = 1000
        val ROTATION_DURATION_MS = 3000
        var visible by remember { mutableStateOf(false) }
        var startLottieAndRotation by remember { mutableStateOf(false) }
        val rotation = remember { Animatable(0f) }
        // Scale the shine in first, then start the coin lottie together with the rotation
        LaunchedEffect(Unit) {
            visible = true
            delay(SCALE_IN_DURATION_MS.toLong())
            startLottieAndRotation = true
            // animateTo suspends until the rotation ends: 0 to 90 degrees over 3000 ms with
            // FastOutSlowInEasing. The listener is completed only when the end reason is Finished.
            val result = rotation.animateTo(
                targetValue = 90f,
                animationSpec = tween(durationMillis = ROTATION_DURATION_MS, easing = FastOutSlowInEasing)
            )
            if (result.endReason == AnimationEndReason.Finished) {
                viewModel?.successListener?.onComplete()
            }
            // This log runs only after the rotation has ended, because animateTo suspends until
            // then.
            AppLog.logInfo("Animation", "compositionStart = " + compositionCoin?.duration.toString())
        }

        // Progress stays at the start until startLottieAndRotation becomes true, then plays the
        // coin composition once.
        val lottieAnimationState = animateLottieCompositionAsState(
            composition = compositionCoin,
            isPlaying = startLottieAndRotation,
            iterations = 1,
        )

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Vertical position scaled from the design size to the current width
            val offsetY = (designHeight * (maxWidth.value / designWidth) * 0.42f).dp
            // For a 400dp width, offsetY is 1707 * 0.5 * 0.42 = 358.47dp and the shine is 320dp.
            // imageOffsetY becomes 198.47dp and lottieOffsetY becomes 358.47 - 180 = 178.47dp. The
            // square shine and the 0.9-width square tick are therefore both centred on offsetY.
            val imageSize = maxWidth * 0.8f
            val imageOffsetY = offsetY - imageSize / 2
            val lottieOffsetY = offsetY - maxWidth * 0.9f / 2
            val imageModifier = Modifier
                .fillMaxWidth(0.8f)
                .aspectRatio(1f)
                .offset(y = imageOffsetY)
            // The shine grows from scale 0 over the same 1000 ms that the effect waits before
            // starting the rotation.
            AnimatedVisibility(
                visible = visible,
                modifier = imageModifier,
                enter = scaleIn(
                    animationSpec = tween(durationMillis = SCALE_IN_DURATION_MS),
                    initialScale = 0f
                ),
            ) {
                Image(
                    painter = painterResource(R.drawable.payment_confirmation_shine),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer {
                            // rotation.value is read inside the graphicsLayer block, so each
                            // rotation frame only updates the layer and does not recompose the
                            // image.
                            rotationZ = rotation.value
                        },
                    contentScale = ContentScale.FillBounds
                )
            }
            val lottieModifier = Modifier
                .fillMaxWidth(0.9f)
                .offset(y = lottieOffsetY)
            // The coin is drawn after the shine inside the same box, so it sits on top of the
            // rotating shine.
            LottieAnimation(
                composition = compositionCoin,
                progress = {
                    lottieAnimationState.progress
                },
                modifier = lottieModifier,
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillWidth,
            )

            val tickImageModifier = Modifier
                .fillMaxWidth(0.9f)
                .offset(y = lottieOffsetY)
            // The aspect ratio is chained after the width and offset, so the tick box is a square
            // 0.9 of the width wide at the coin's offset.
            val aspectModifier = tickImageModifier
                .aspectRatio(1f)
            // The tick appears with the coin: a 300 ms delay, then a 200 ms scale-in, so it is
            // fully shown 500 ms after the coin starts.
            AnimatedVisibility(
                visible = startLottieAndRotation,
                modifier = aspectModifier,
                enter = scaleIn(
                    animationSpec = tween(
                        durationMillis = 200,
                        delayMillis = 300,
                        easing = FastOutSlowInEasing
                    ),
                    initialScale = 0f
                ),
            ) {
                AppIcons.LottieIcon(
                    modifier = Modifier
                        .fillMaxSize(),
                    enableLottiePlay = true,
                    fileName = LottieAnimationFiles.PAYMENT_SUCCESS_TICK
                )
            }
        }
    }


    @Composable
    fun AnimationPlayer(
        composition: LottieComposition?,
        backgroundColor: Color,
        onAnimationEnd: () -> Unit,
    ) {
        // This log runs on every recomposition of the player.
        AppLog.logInfo("AnimationPlayer", "composition = " + composition?.duration.toString())
        // Playback starts as soon as the composition is available and runs once at normal speed.
        val progressState = animateLottieCompositionAsState(
            composition = composition,
            isPlaying = true,
            speed = 1f,
            iterations = 1,
        )
        // The effect is keyed on isAtEnd, so it reruns only when that flag changes. The isPlaying
        // check limits the callback to the moment playback has stopped at the end.
        LaunchedEffect(progressState.isAtEnd) {
            if (progressState.isAtEnd && !progressState.isPlaying) {
                onAnimationEnd()
            }
        }
        // The background colour fills the screen behind the animation, which spans the full width
        // and is anchored at the top.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = backgroundColor),
            contentAlignment = Alignment.BottomCenter
        ) {
            LottieAnimation(
                composition = composition,
                progress = { progressState.progress },
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillWidth,
            )
        }
    }

    @Composable
    fun TransactionSuccessAnimation(
        composition: LottieComposition?,
        onAnimationEnd: () -> Unit,
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // For a 400dp width, designSettingSize is 853.5, so the title column is offset by
            // 401.1dp and the status text column by 234.7dp.
            val imageWidth = maxWidth.value
            val designSettingSize = designHeight * (imageWidth / designWidth)
            val topPadding = (0.47f * designSettingSize).dp
            var animationTriggered by remember { mutableStateOf(false) }
            var hideText by remember { mutableStateOf(false) }
            // At 750 ms the waiting text starts a 300 ms fade-out. At 1500 ms the title texts are
            // triggered to slide and fade in.
            LaunchedEffect(Unit) {
                delay(750)
                hideText = true
                delay(750)
                animationTriggered = true
            }

            // The player is composed first, so both text columns draw over the animation.
            AnimationPlayer(
                composition = composition,
                backgroundColor = Color.Magenta,
                onAnimationEnd = {
                    onAnimationEnd()
                },
            )

            val modifier = Modifier
                .fillMaxWidth()
                .offset(y = topPadding)

            // Indexes 0 and 1 stagger the two fades by 200 ms, while both lines slide together.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = viewModel?.paymentResponse?.getTitle() ?: "",
                    fontSize = TextSizes.fromDimen(R.dimen.sp_30),
                    color = colorResource(R.color.white),
                    fontWeight = AppFonts.primaryFont,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .offset(y = translateAnimation(animationTriggered, 0))
                        .alpha(alphaAnimation(animationTriggered, 0)),
                    minLines = 1
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_10)))
                Text(
                    text = "Transaction Successful",
                    fontSize = TextSizes.fromDimen(R.dimen.sp_24),
                    color = colorResource(R.color.white),
                    fontWeight = AppFonts.secondaryFont,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .offset(y = translateAnimation(animationTriggered, 1))
                        .alpha(alphaAnimation(animationTriggered, 1)),
                    minLines = 1
                )
            }

            val secondTopPadding = (designSettingSize * 0.275f).dp
            val density = LocalDensity.current
            val topSpace = maxWidth * 0.262f

            // This column is anchored at the top centre and pushed down by secondTopPadding. Its
            // two spacers then place the waiting text below the scaled top space.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = secondTopPadding)
                    .align(Alignment.TopCenter)
                    .background(Color.Green)
                    .padding(horizontal = dimensionResource(R.dimen.dp_20)),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(topSpace))
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_55)))
                Text(
                    text = "Hold on!\nWe are verifying your payment status",
                    modifier = Modifier.alpha(alphaHideAnimation(hideText)),
                    fontSize = TextSizes.fromDimen(R.dimen.sp_18),
                    color = colorResource(R.color.gray_shade_16),
                    fontWeight = AppFonts.primaryFont,
                    textAlign = TextAlign.Center,
                    minLines = 1
                )
            }

        }
    }


    @Composable
    fun alphaHideAnimation(isTextHidden: Boolean): Float {
        // Fades from 1 to 0 over 300 ms once the text is marked hidden, and back again if the flag
        // is cleared.
        val hideTextAlpha by animateFloatAsState(
            targetValue = if (isTextHidden) 0f else 1f,
            animationSpec = tween(durationMillis = 300)
        )
        return hideTextAlpha
    }

    @Composable
    fun alphaAnimation(isTriggered: Boolean, index: Int): Float {
        // The delay grows with the index. Index 1 waits 200 ms and then fades over 700 ms, so it
        // is fully visible 900 ms after the trigger.
        val alpha by animateFloatAsState(
            targetValue = if (isTriggered) 1f else 0f,
            animationSpec = tween(
                durationMillis = 700, delayMillis = index * 200
            )
        )
        return alpha
    }

    @Composable
    fun translateAnimation(isTriggered: Boolean, index: Int): Dp {
        // Before the trigger the text sits dp_50 lower. After the trigger it slides to 0 over 1400
        // ms with no delay.
        val translation by animateDpAsState(
            targetValue = if (isTriggered) 0.dp else dimensionResource(R.dimen.dp_50),
            animationSpec = tween(
                durationMillis = 1400
            )
        )
        return translation
    }

    /**
     * Exposes the design canvas height so other code can scale positions the same way.
     */
    fun getDesignHeight(): Float {
        return designHeight
    }

    /**
     * Exposes the design canvas width, which is paired with getDesignHeight for the same scaling.
     */
    fun getDesignWidth(): Float {
        return designWidth
    }

    fun attachView(
        payeazySuccessParent: ComposeView,
        animationViewModel: PaymentAnimationViewModel
    ) {
        // The view model is stored before setContent, so the first composition of
        // SequentialLottiePlayer already reads its counter and listener.
        viewModel = animationViewModel
        payeazySuccessParent.setContent {
            SequentialLottiePlayer()
        }
    }
}
