/*
 * Draws a square coupon tile whose image and color saturation depend on the coupon state that
 * CelebrationViewModel derives from the item's type, and opens a detail dialog when the tile is
 * tapped. CouponsItem starts Glide preloads through PreloadImage, and their PreloadTarget
 * callbacks write bitmaps and painters into remembered Compose state. That state is passed to
 * CouponCardDialog, so the dialog can receive nulls if a load has not finished. Closing the dialog
 * hides it and moves the view model's claim flow back to idle.
 */
package com.seltafen.zenvovio.celebration.composables

import android.graphics.drawable.Drawable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.viewmodel.compose.viewModel

import com.seltafen.zenvovio.celebration.PrizeClaimListener
import com.seltafen.zenvovio.celebration.celebrationcoupons.model.CouponItem
import com.seltafen.zenvovio.celebration.viewmodel.CelebrationViewModel
import com.seltafen.zenvovio.celebration.viewmodel.CouponState
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.renlato.R

/**
 * Glide loads the url and applies the saturation matrix as a color filter, cropping to fill the
 * bounds; a null url is passed as an empty string, and the same placeholder drawable is shown
 * while loading and on failure.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LoadImage(url: String?, saturationMatrix: FloatArray) {
    GlideImage(
        model = url ?: "",
        contentDescription = "Default Image",
        colorFilter = ColorFilter.colorMatrix(ColorMatrix(saturationMatrix)),
        contentScale = ContentScale.Crop,
        failure = placeholder(R.drawable.valentine_placeholder_image),
        loading = placeholder(R.drawable.valentine_placeholder_image)
    )
}

@Composable
private fun PreloadImage(
    url: String?,
    onResourceReady: (Drawable) -> Unit
) {
    // The early return skips the LaunchedEffect, so a null or empty url starts no load and the
    // callback never runs, leaving the caller's state at its initial value.
    if (url.isNullOrEmpty()) return
    val context = LocalContext.current

    // Fetches the image ahead of time and hands the drawable over once it is loaded
    LaunchedEffect(url) {
        // The effect is keyed on url, so a new url starts a new request; DiskCacheStrategy.ALL
        // caches both the source and the decoded resource, and the drawable goes to the callback
        // through PreloadTarget instead of into a view.
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(
                PreloadTarget(
                    onResourceReady
                )
            )
    }
}

@Composable
fun CouponsItem(
    modifier: Modifier,
    item: CouponItem,
    listener: PrizeClaimListener?
) {
    val shareViewModel = viewModel<CelebrationViewModel>()
    // The tile is 43.2% of the screen width, so a 360dp-wide screen gives a tile about 155.5dp on
    // each side.
    val itemSize = LocalConfiguration.current.screenWidthDp.dp * 0.432f
    var saturationMatrix by remember {
        mutableStateOf(ColorMatrix())
    }

    var maskBitMap by remember {
        mutableStateOf<ImageBitmap?>(null)
    }

    var scratchPainter by remember { mutableStateOf<Painter?>(null) }

    var offerPainter by remember { mutableStateOf<Painter?>(null) }

    val couponState = shareViewModel.toCouponState(item.getType())

    // Saturation 0 turns expired coupons greyscale, and 1 leaves the colors unchanged; the value
    // is reassigned on every recomposition.
    saturationMatrix =
        if (couponState == CouponState.EXPIRED) {
            ColorMatrix().apply { setToSaturation(0f) }
        } else {
            ColorMatrix().apply { setToSaturation(1f) }
        }

    // Only the MASK state preloads the cover bitmap and the scratch reveal image for the dialog;
    // in other states they stay null.
    if (couponState == CouponState.MASK) {
        PreloadImage(item.getImage()) { drawable ->
            val bitmap = drawable.toBitmap()
            maskBitMap = bitmap.asImageBitmap()
        }

        PreloadImage(item.getScratchRevealImage()) { drawable ->
            val bitmap = drawable.toBitmap()
            scratchPainter = BitmapPainter(bitmap.asImageBitmap())
        }
    }

    // The offer image is preloaded in every state, because the dialog always takes it as
    // prizeImage.
    PreloadImage(item.getOfferImage()) { drawable ->
        val bitmap = drawable.toBitmap()
        offerPainter = BitmapPainter(bitmap.asImageBitmap())
    }

    // Remembering the source keeps it across recompositions, and passing a null indication shows
    // no ripple on tap.
    val interactionSource =
        remember {
            MutableInteractionSource()
        }

    var dialogVisible by remember {
        mutableStateOf(false)
    }

    // Keyed on shareViewModel, so the lambda is rebuilt only when the view model instance changes.
    val onDismiss =
        remember(shareViewModel) {
            {
                dialogVisible = false
                shareViewModel.setClaimFlowIdle()
            }
        }

    Column(
        modifier =
            modifier
                .size(itemSize)
                .aspectRatio(1f)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    dialogVisible = true
                },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Expired and unmasked coupons show the offer image, and every other state shows the
        // item's main image.
        if (couponState == CouponState.EXPIRED || couponState == CouponState.UNMASK) {
            LoadImage(item.getOfferImage(), saturationMatrix.values)
        } else {
            LoadImage(item.getImage(), saturationMatrix.values)
        }
    }

    if (dialogVisible) {
        CouponCardDialog(
            item = item,
            couponTileBg = maskBitMap,
            couponCopy = scratchPainter,
            prizeImage = offerPainter,
            onDismiss = onDismiss,
            couponState = couponState,
            listener = listener
        )
    }
}
