package com.seltafen.zenvovio.payment.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The payment status cover's Lottie icons, played from the named asset file: the loader loops
 * while the payment is verified, the success tick plays once.
 */
object AppIcons {

    @Composable
    fun LottiePaymentIcon(modifier: Modifier, enableLottiePlay: Boolean, fileName: String) {
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset(fileName))
        val progress by animateLottieCompositionAsState(
            composition, isPlaying = enableLottiePlay, iterations = LottieConstants.IterateForever
        )
        LottieAnimation(composition, { progress }, modifier)
    }

    @Composable
    fun LottieIcon(modifier: Modifier, enableLottiePlay: Boolean, fileName: String) {
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset(fileName))
        val progress by animateLottieCompositionAsState(composition, isPlaying = enableLottiePlay)
        LottieAnimation(composition, { progress }, modifier)
    }
}

/**
 * Lottie files of the payment status cover, in assets.
 */
object LottieAnimationFiles {
    const val PAYMENT_PROCESS_LOADER = "payment_process_loader.json"
    const val PAYMENT_SUCCESS_TICK = "payment_success_tick.json"
}
