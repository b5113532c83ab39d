/*
 * Shows a full-screen purchase success screen on the theme's background colour. The theme image
 * loads first, and only once Glide reports it ready does the Lottie animation from the theme URL
 * start playing over it. onLottieFinished runs at most once, guarded by hasCalledFinish. It fires
 * on whichever comes first: the animation reaching its end, the composition staying null for three
 * seconds, or the image failing to load.
 */
package com.seltafen.zenvovio.celebration.composables

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.seltafen.zenvovio.constants.AppColors
import com.seltafen.zenvovio.model.PrimeData
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.delay

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CelebrationPurchaseSuccess(
    theme: PrimeData.PassTheme?,
    onLottieFinished: () -> Unit,
) {
    // Shared by all three finish paths, so a late path does nothing once another has already
    // called the callback.
    var hasCalledFinish by remember { mutableStateOf(false) }
    // Starts false so the animation neither advances nor shows until the image has loaded.
    var isPlaying by remember { mutableStateOf(false) }
    val url = theme?.lottie ?: ""
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.Url(url))
    // With the default single iteration, progress runs from 0 to 1 only while isPlaying is true,
    // and stays at 0 before that.
    val progress by animateLottieCompositionAsState(
        isPlaying = isPlaying,
        composition = composition
    )

    // Keyed on progress, this restarts on each progress change, so the check runs as the animation
    // advances. Reaching 1f means the single pass has ended.
    LaunchedEffect(composition, progress) {
        if (composition != null && progress >= 1f && !hasCalledFinish) {
            hasCalledFinish = true
            onLottieFinished.invoke()
        }
    }

    // Finish after a short wait when no animation could be loaded
    LaunchedEffect(composition) {
        // If the composition arrives during the wait, the key change cancels this effect, so the
        // timeout only fires while it stays null.
        if (composition == null) {
            delay(3000)
            if (!hasCalledFinish) {
                hasCalledFinish = true
                onLottieFinished.invoke()
            }
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(AppColors.parseColor(theme?.bgColor))),
        contentAlignment = Alignment.Center
    ) {

        GlideImage(
            model = theme?.image,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth(),
            requestBuilderTransform = { requestBuilder ->
                requestBuilder.listener(object : RequestListener<Drawable> {
                    // A failed image load ends the screen at once, since the animation can only
                    // start after the image is ready.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        if (!hasCalledFinish) {
                            hasCalledFinish = true
                            onLottieFinished.invoke()
                        }
                        // Returning false lets Glide go on with its own failure handling instead
                        // of treating the event as consumed.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // This state change recomposes the screen, which starts progress advancing
                        // and adds the animation layer.
                        isPlaying = true
                        return false
                    }
                })
            }
        )

        // Placed after the image in the Box, the animation is drawn full-size on top of it.
        if (isPlaying) {
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .fillMaxSize()
            )
        }
    }
}
