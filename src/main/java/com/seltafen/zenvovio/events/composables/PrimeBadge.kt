/*
 * Renders the top promo badge on the events home screen. PrimeAndEazyPointBadgeSection reads the
 * promo icon from EventHomeViewModel and branches on its lowercased type: it shows either a
 * bordered coin-and-text pill (EazyPointBadge) or a media badge (PrimeImageBadge). The media badge
 * branches again on the lowercased mediaType, either looping a Lottie animation fetched from a URL
 * or loading a picture through Glide. Each tap reports the same promo icon to the optional
 * HomeActionCallbacks.onPromoClick, and unknown or null types draw nothing.
 */
package com.seltafen.zenvovio.events.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.seltafen.zenvovio.events.HomeActionCallbacks
import com.seltafen.zenvovio.events.home.viewmodel.EventHomeViewModel
import com.seltafen.zenvovio.model.ExploreData
import com.seltafen.zenvovio.util.AppTextStyles
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.AppFonts
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R
import java.util.Locale

/**
 * Defaults are read from resources at composition time. When onClick is null no clickable modifier
 * is chained, so the pill has no click semantics.
 */
@Composable
fun EazyPointBadge(modifier: Modifier = Modifier,
    borderColor: Color = colorResource(R.color.grey_light_text),
    iconRes: Int = R.drawable.ic_eazypoint_coin,
    text: String? = null,
    textColor: Color = colorResource(R.color.white),
    cornerRadius: Dp = dimensionResource(R.dimen.dp_40),
    onClick: (() -> Unit)? = null) {

    // The border wraps the outer bounds and the 9dp padding sits inside it. Because clickable is
    // chained after padding, it covers only the area inside that padding.
    Row(
        modifier = modifier.border(
            width = dimensionResource(R.dimen.dp_1),
            color = borderColor,
            shape = RoundedCornerShape(cornerRadius)
        ).padding(
            horizontal = dimensionResource(R.dimen.dp_9),
            vertical = dimensionResource(R.dimen.dp_9)
        ).then(
            onClick?.let {
                Modifier.clickable(onClick = { it.invoke() })
            } ?: Modifier),
        verticalAlignment = Alignment.CenterVertically){

        // Color.Unspecified keeps the drawable's own colors instead of tinting it with the content
        // color.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "Prime Icon",
            modifier = Modifier.size(dimensionResource(R.dimen.dp_18)),
            tint = Color.Unspecified
        )
        // The spacer is always added, so a badge without text still ends with a 4dp gap after the
        // icon.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_4)))
        text?.let {
            Text(
                text = it,
                color = textColor,
                style = AppTextStyles.secondaryTextStyle.copy(
                    fontSize = TextSizes.fromDimen(R.dimen.sp_12),
                    fontWeight = AppFonts.primaryFont
                ))
        }
    }
}

@Composable
fun PrimeAndEazyPointBadgeSection(
    eventHomeViewModel : EventHomeViewModel,
    width: Dp,
    callback : HomeActionCallbacks?
) {
    // A null icon or null type falls to the else branch. Lowercasing with Locale.ROOT makes the
    // match ignore case the same way on every device locale.
    val promoIcon = eventHomeViewModel.getTopPromoIcon()
    when (promoIcon?.type?.lowercase(Locale.ROOT)) {
        "eazypoints" -> {
            promoIcon?.let { topPromoIcon ->
                if (StringUtils.isNotEmpty(topPromoIcon.text)) {
                    // The pill is drawn only when StringUtils.isNotEmpty accepts the text;
                    // otherwise this branch draws nothing.
                    EazyPointBadge(text = topPromoIcon.text,
                        onClick = { callback?.onPromoClick(topPromoIcon) })
                }
            }
        }

        "media" -> {
            // The ratio gives height as width divided by 2.5666666, so a width of 154dp yields a
            // 60dp tall badge. PrimeImageBadge chains fillMaxWidth and the same ratio onto this
            // modifier.
            promoIcon?.let { topPromoIcon ->
                PrimeImageBadge(modifier = Modifier.width(width).aspectRatio(2.5666666f),
                    topPromoIcon, onClick = { callback?.onPromoClick(topPromoIcon) })
            }
        }

        else -> {}
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PrimeImageBadge(modifier : Modifier = Modifier, topPromoIcon: ExploreData.TopPromoIcon, onClick: () -> Unit) {
    // A null mediaType or any value other than lottie, image or gif renders nothing, and so does a
    // null mediaUrl in the lottie case.
    when (topPromoIcon.mediaType?.lowercase(Locale.ROOT)) {
        "lottie" -> {
            // Load and parse the Lottie composition
            topPromoIcon.mediaUrl?.let {
                // The composition is fetched and parsed asynchronously, and its value stays null
                // until that finishes.
                val compositionResult = rememberLottieComposition(spec = LottieCompositionSpec.Url(url = it))
                // IterateForever keeps the animation looping for as long as this badge stays in
                // composition.
                val progress by animateLottieCompositionAsState(
                    composition = compositionResult.value,
                    iterations = LottieConstants.IterateForever
                )

                // Progress is passed as a lambda, so each frame is read at draw time rather than
                // recomposing this function.
                LottieAnimation(
                    composition = compositionResult.value,
                    progress = { progress },
                    modifier = modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onClick() }
                        )
                        .fillMaxWidth()
                        .aspectRatio(2.5666666f)
                )
            }
        }

        "image", "gif" -> {
            // The same placeholder drawable is shown both while loading and on failure, so the two
            // states look identical to the user.
            GlideImage(
                model = topPromoIcon.mediaUrl,
                modifier = modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClick() }
                    )
                    .fillMaxWidth()
                    .aspectRatio(2.5666666f),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                loading = placeholder(R.drawable.placeholder_image),
                failure = placeholder(R.drawable.placeholder_image)
            )
        }

        else -> {}
    }

}
