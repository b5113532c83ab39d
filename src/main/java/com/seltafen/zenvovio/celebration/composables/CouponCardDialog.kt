/*
 * Runs a full-screen coupon reveal dialog. A masked coupon is scratched, then flipped in 3D while
 * a claim request is awaited, then shown as the prize with confetti and an offer sheet; an
 * unmasked coupon opens directly on the prize. CouponCardDialog drives the sequence through a
 * stage value and a LaunchedEffect keyed on that stage and on the claim result collected from
 * CelebrationViewModel, and each step sets the next stage. The card's Y rotation is one Animatable
 * that the dialog turns from 0 to 180 degrees, and RewardCard counter-rotates its own layer by 180
 * so the prize reads correctly. PinkShadeAnimatedLoader fills the prize side until the prize image
 * fades in.
 */
package com.seltafen.zenvovio.celebration.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.seltafen.zenvovio.celebration.PrizeClaimListener
import com.seltafen.zenvovio.celebration.celebrationcoupons.composables.ScratchCard
import com.seltafen.zenvovio.celebration.celebrationcoupons.model.CouponItem
import com.seltafen.zenvovio.celebration.viewmodel.CelebrationViewModel
import com.seltafen.zenvovio.celebration.viewmodel.CouponState
import com.seltafen.zenvovio.constants.AppColors
import com.seltafen.zenvovio.events.DetailEvent
import com.renlato.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stage is held in remember without keys, so a change of couponState while the dialog stays
 * composed does not restart the sequence. The claim is started through listener.onCouponClicked,
 * and its outcome is read from the view model's claimFlow.
 */
@Composable
fun CouponCardDialog(
    item: CouponItem?,
    couponTileBg: ImageBitmap?,
    couponCopy: Painter?,
    prizeImage: Painter?,
    couponState: CouponState,
    listener: PrizeClaimListener?,
    onDismiss: () -> Unit,
) {
    // Nothing to show for locked/expired coupons or when the needed images are missing
    val isHidden = couponState == CouponState.LOCKED ||
            couponState == CouponState.EXPIRED ||
            (couponState == CouponState.UNMASK && prizeImage == null) ||
            (couponState == CouponState.MASK && (couponTileBg == null || couponCopy == null || prizeImage == null))

    // The return comes before any remember call, so when a coupon goes from hidden to shown, its
    // stage, rotation and coupon code are all created fresh.
    if (isHidden) return

    // The card is two thirds of the screen width: a 360dp screen gives 241.2dp, and
    // aspectRatio(1f) makes the card square at that size.
    val cardWidth = LocalConfiguration.current.screenWidthDp.dp * 0.67f
    // Rotation angle in degrees shared by every step: 0 shows the scratch card, 90 is edge-on, and
    // 180 is the far side where RewardCard is drawn.
    val rotationY = remember { Animatable(0f) }

    val vm: CelebrationViewModel = viewModel()

    // The claim result is a key of the stage effect below, so a new result restarts that effect
    // while the stage is LOADING.
    val state = vm.claimFlow.collectAsStateWithLifecycle().value

    val themeColor = vm.getThemeColor()

    // MASK starts at the scratch step. UNMASK, or any other visible state, opens straight on the
    // prize with isAnimated false, so there is no flip and no confetti.
    var currentStage by remember {
        mutableStateOf(
            if (couponState == CouponState.MASK) AnimationStage.SCRATCHING
            else AnimationStage.REVEALED
        )
    }

    // Starts with the code the item already has and is replaced by the code from a successful
    // claim. It is passed on as State so the offer sheet sees the update.
    val couponCodeState = remember { mutableStateOf(item?.getCouponCode()) }

    // Set only when the scratched card enters WAITING. It decides the RewardCard counter-rotation
    // and whether confetti plays.
    var isAnimated by remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    // True in REVEALED and ERROR when a prize image exists, so the prize fades in only after the
    // claim result has moved the stage off LOADING.
    val isReadyToReveal by remember {
        derivedStateOf {
            currentStage != AnimationStage.LOADING && prizeImage != null
        }
    }

    // Covers the steps between scratching and the result. While it is true, back press, outside
    // taps and the sheet's close button do not dismiss the dialog.
    val isLoading by remember {
        derivedStateOf {
            currentStage == AnimationStage.WAITING ||
                    currentStage == AnimationStage.LOADING ||
                    currentStage == AnimationStage.FLIPPING
        }
    }

    // Drives confetti playback and is set only by the effect below.
    var playLottie by remember { mutableStateOf(false) }

    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.confetti)
    )

    // The positional arguments are isPlaying and restartOnPlay, so each false-to-true change of
    // playLottie plays the confetti once from the start.
    val progress by
    animateLottieCompositionAsState(
        composition,
        playLottie,
        true,
        clipSpec = LottieClipSpec.Progress(0f, 1f),
        iterations = 1,
    )
    // Resets playLottie first so that the restart sees a fresh false-to-true change, then starts
    // the confetti 600ms after the reveal.
    LaunchedEffect(currentStage, isAnimated) {
        if (currentStage == AnimationStage.REVEALED && isAnimated) {
            playLottie = false
            delay(600)
            playLottie = true
        } else {
            playLottie = false
        }
    }
    // Handle stage transitions
    LaunchedEffect(currentStage, state) {
        // Each branch ends by setting the next stage, which restarts this effect for that stage.
        // SCRATCHING and REVEALED do nothing here.
        when (currentStage) {

            // Marks the flip as played in this dialog and holds the scratched card for 500ms
            // before turning it.
            AnimationStage.WAITING -> {
                isAnimated = true
                delay(500)
                currentStage = AnimationStage.FLIPPING
            }

            AnimationStage.FLIPPING -> {
                val result = rotationY.animateTo(
                    90f,
                    animationSpec = tween(250, easing = LinearOutSlowInEasing)
                )
                // Only a finished turn moves the stage on. If a new claim result restarts the
                // effect mid-turn, the new run continues from the current angle toward 90.
                if (result.endReason == AnimationEndReason.Finished) {
                    currentStage = AnimationStage.LOADING
                }
            }

            // At 90 degrees the stage becomes LOADING and the content swaps to RewardCard, so the
            // second quarter turn shows its loader.
            AnimationStage.LOADING -> {
                rotationY.animateTo(
                    180f,
                    animationSpec = tween(250, easing = LinearOutSlowInEasing)
                )

                // Choosing LOADING again leaves the state unchanged, so the effect waits until
                // claimFlow emits. That emission restarts the effect, which then reads the new
                // result.
                currentStage = when (state) {
                    is DetailEvent.SuccessState -> {

                        // A success payload that is not a CouponItem gives a null coupon code,
                        // which is still stored and passed to markCouponAsClaimed.
                        val successData = state.data as? CouponItem

                        couponCodeState.value = successData?.getCouponCode()
                        vm.markCouponAsClaimed(item?.getId(), couponCodeState.value)

                        AnimationStage.REVEALED

                    }
                    is DetailEvent.DetailErrorState -> AnimationStage.ERROR

                    else -> AnimationStage.LOADING
                }
            }
            // An error result closes the dialog without showing the prize.
            AnimationStage.ERROR -> { onDismiss() }
            else -> Unit
        }
    }

    // Back press and outside taps are disabled while isLoading. Setting usePlatformDefaultWidth to
    // false lets the dimmed backdrop fill the screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = !isLoading,
            dismissOnClickOutside = !isLoading,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.gray_shade_39))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Tapping the backdrop closes the dialog, except during the wait, flip and
                    // loading steps.
                    if (!isLoading) {
                        onDismiss()
                    }
                }

        ) {

            // Confetti follows only a reveal played in this dialog; a coupon opened already
            // unmasked shows none.
            if (currentStage == AnimationStage.REVEALED && isAnimated) {
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }

            /// Card
            Column(
                Modifier.fillMaxSize()
            ) {

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.7f),
                    contentAlignment = Alignment.Center
                ) {

                    Box(
                        modifier = Modifier
                            .width(cardWidth)
                            .aspectRatio(1f)
                            .padding(top = dimensionResource(R.dimen.dp_40))
                            .graphicsLayer {
                                this.rotationY = rotationY.value
                                // The perspective distance is scaled by density, so the 3D turn
                                // keeps the same depth across screen densities.
                                cameraDistance = density * 12f
                            }

                    ) {

                        when (currentStage) {
                            AnimationStage.SCRATCHING,
                            AnimationStage.WAITING,
                            AnimationStage.FLIPPING -> {
                                // The non-null assertions depend on the isHidden check, which
                                // returns early for MASK when either image is missing. SCRATCHING
                                // is the starting stage only for MASK.
                                ScratchCard(
                                    modifier = Modifier.fillMaxSize(),
                                    overlayImage = couponTileBg!!,
                                    baseImage = couponCopy!!,
                                    isRevealed = currentStage != AnimationStage.SCRATCHING,
                                    onRevealed = {
                                        if (currentStage == AnimationStage.SCRATCHING) {
                                            // The stage check makes the claim fire once even if
                                            // onRevealed is called again. Moving to WAITING also
                                            // blocks dismissal.
                                            currentStage = AnimationStage.WAITING
                                            listener?.onCouponClicked(item?.getId())
                                        }
                                    }
                                )
                            }
                            // REVEALED, LOADING and ERROR all use RewardCard. During LOADING,
                            // showReward is false, so only the loader shows until the result
                            // arrives.
                            AnimationStage.REVEALED,
                            AnimationStage.LOADING,
                            AnimationStage.ERROR -> {
                                RewardCard(
                                    showReward = isReadyToReveal,
                                    painter = prizeImage,
                                    isAnimated = isAnimated,
                                    themeColor = themeColor,
                                    item = item,
                                    listener = listener
                                )
                            }
                        }
                    }
                }

                Box(
                    modifier = Modifier.weight(0.3f)
                ) {
                    // The offer sheet appears only after the reveal and only when the item has at
                    // least one offer. Null entries are dropped before the sheet gets the list.
                    if (currentStage == AnimationStage.REVEALED
                        && !item?.getOffers().isNullOrEmpty()
                    ) {
                        CelebrationOfferDetailsBottomSheet(
                            Modifier
                                .fillMaxSize()
                                .align(Alignment.BottomStart),
                            couponCodeState,
                            item?.getOffers().orEmpty().filterNotNull(),
                            onCloseButtonClick = {
                                if (!isLoading) {
                                    onDismiss()
                                }
                            },
                        )
                    }
                }
            }
        }
    }

    // Snap the card back to its front side when the dialog leaves the composition
    DisposableEffect(Unit) {
        onDispose {
            scope.launch {
                rotationY.snapTo(0f)
            }
        }
    }
}

/**
 * Draws the prize side of the card: a loader, with the prize image on top that fades in. Tapping
 * the image forwards the item's action to the listener.
 */
@Composable
fun RewardCard(
    showReward: Boolean,
    painter: Painter?,
    isAnimated: Boolean,
    themeColor: String,
    item: CouponItem?,
    listener: PrizeClaimListener?
) {

    val cardWidth = LocalConfiguration.current.screenWidthDp.dp * 0.67f

    // Turned off by the fade's finishedListener. When showReward is already true at first
    // composition, no fade runs, and the loader stays beneath the fully opaque image.
    var showFront by remember { mutableStateOf(true) }

    // Fades the prize from 0 to 1 over 300ms when showReward turns true, for example once the
    // stage leaves LOADING.
    val rewardAlpha by animateFloatAsState(
        targetValue = if (showReward) 1f else 0f,
        animationSpec = tween(300, easing = LinearOutSlowInEasing),
        label = "rewardFade",
        finishedListener = { showFront = false }
    )

    val cardModifier = Modifier
        .width(cardWidth)
        .aspectRatio(1f)

    Box(
        modifier = cardModifier
            .graphicsLayer {
                // Counter-rotation: with the outer card at 180 after a flip, this extra 180 brings
                // the total to 360, so the prize is not mirrored. Without a flip, both rotations
                // are 0.
                rotationY = if (isAnimated) 180f else 0f
            }
    ) {

        if (showFront) {
            PinkShadeAnimatedLoader(
                modifier = Modifier.align(Alignment.Center),
                themeColor = themeColor
            )
        }

        /* FINAL STATE */

        if (painter != null) {

            // Drawn after the loader, so it sits above it in the Box.
            Image(
                painter = painter,
                contentDescription = "Final Reward",
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        alpha = rewardAlpha
                    }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        listener?.onActionClicked(item?.getAction())
                    },
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Draws a white rounded square with a centered circular progress indicator tinted by the theme
 * color.
 */
@Composable
fun PinkShadeAnimatedLoader(
    modifier: Modifier,
    themeColor: String,
) {

    // Uses 0.66 of the screen width, slightly under the 0.67 card: 237.6dp against 241.2dp on a
    // 360dp screen.
    val cardWidth =
        LocalConfiguration.current.screenWidthDp.dp * 0.66f

    // The theme color string is parsed by AppColors and wrapped in Color for the indicator. The
    // track stays white to match the square.
    val indicatorColor = AppColors.parseColor(themeColor)

    Box(
        modifier = modifier
            .width(cardWidth)
            .aspectRatio(1f)
            .background(
                color = colorResource(R.color.white),
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_40))
            )
    ) {

        CircularProgressIndicator(
            modifier = Modifier
                .size(
                    dimensionResource(R.dimen.dp_40)
                )
                .align(Alignment.Center),
            color = Color(indicatorColor),
            strokeWidth = dimensionResource(R.dimen.dp_4),
            trackColor = colorResource(R.color.white),
        )
    }
}
