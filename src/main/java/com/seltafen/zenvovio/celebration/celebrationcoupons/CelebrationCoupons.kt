/*
 * Renders the coupons celebration screen from the view model's state flow. Refreshing shows a
 * loading animation, an error shows a full-screen error view, and success draws a two-column
 * coupon grid over a background color. Before the grid is drawn on success, the theme color is
 * pushed into the view model. The grid's first row spans both columns and stacks the header image
 * with up to two coupons laid over its lower part; the remaining coupons follow as ordinary cells.
 * Toolbar and error actions go to the optional listener and do nothing when it is null.
 */
package com.seltafen.zenvovio.celebration.celebrationcoupons

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.seltafen.zenvovio.celebration.PrizeClaimListener
import com.seltafen.zenvovio.celebration.celebrationcoupons.model.CelebrationCouponsData
import com.seltafen.zenvovio.celebration.celebrationcoupons.model.CouponItem
import com.seltafen.zenvovio.celebration.composables.CelebrationToolbar
import com.seltafen.zenvovio.celebration.composables.AnimatedLoaderView
import com.seltafen.zenvovio.celebration.composables.CouponsItem
import com.seltafen.zenvovio.celebration.viewmodel.CelebrationViewModel
import com.seltafen.zenvovio.constants.AppColors
import com.seltafen.zenvovio.events.composables.showErrorContent
import com.seltafen.zenvovio.events.DetailEvent
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R

@Composable
fun CelebrationCouponsScreen(
    listener: PrizeClaimListener?
) {
    // With no key, viewModel() returns one instance per owner and class, so the call in
    // CouponsListScreen gets this same view model when composed under the same owner.
    val viewModel = viewModel<CelebrationViewModel>()
    val model = viewModel.subscriptionFlow.collectAsStateWithLifecycle()

    // A Loading state draws nothing at all, so the screen stays empty until a Refreshing, error or
    // success state arrives.
    when (val state = model.value) {

        is DetailEvent.Loading -> {
            // Loading State, Do Nothing
        }
        is DetailEvent.Refreshing -> {
            AnimatedLoaderView(Modifier)
        }

        is DetailEvent.DetailErrorState -> {
            ShowErrorScreen(state,listener)
        }
        is DetailEvent.SuccessState ->{
            // This runs during composition, so it repeats on every recomposition while in the
            // success state. The fallback theme string is used when data is null or getThemeColor
            // returns null. A non-null data of another type would make the cast throw.
            viewModel.setThemeColor((state.data as CelebrationCouponsData?)?.getThemeColor()?:"(255, 72, 21)")
            CouponsListScreen(state.data as CelebrationCouponsData?,listener)
        }
    }
}

@Composable
fun CouponsListScreen(data: CelebrationCouponsData?, listener: PrizeClaimListener?) {
    val viewModel = viewModel<CelebrationViewModel>()
    // The coupon list comes from a separate flow from the screen state, so it can be null or
    // change while the success data stays the same.
    val items = viewModel.couponItems.collectAsStateWithLifecycle()
    // Bottom inset padding is only applied below API 35
    val systemBarsInsets = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    } else {
        0.dp
    }
    // Falls back to a white, opaque string when data or its getBgColor is null.
    val bgColor = data?.getBgColor()?:"(255, 255, 255, 1)"
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(AppColors.parseRgbColor(bgColor))),
        contentAlignment = Alignment.TopStart
    ) {
        // The bottom content padding lets the last row scroll clear of the edge. The system-bar
        // padding is applied outside the grid, so it shrinks the grid instead of scrolling with
        // it.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding =
                PaddingValues(
                    bottom = dimensionResource(R.dimen.dp_36)
                ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_24)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = systemBarsInsets)
        ) {
            buildCouponsGrid(
                items = items.value, data, listener
            )
        }
        // The toolbar is placed after the grid in the Box, so it is drawn above the grid's
        // scrolling content. Its action closes through the listener.
        CelebrationToolbar(
            Modifier.align(Alignment.TopCenter),
            { invokeCouponsRetry(listener) }
        )
    }
}

/**
 * maxCurrentLineSpan is 2 for this fixed two-column grid, so the header takes a whole row on its
 * own.
 */
@OptIn(ExperimentalGlideComposeApi::class)
private fun LazyGridScope.buildCouponsGrid(
    items: List<CouponItem>?,
    data: CelebrationCouponsData?,
    listener: PrizeClaimListener?,
) {
    // Header image with the first two coupons laid over its lower part
    item(
        span = { GridItemSpan(maxCurrentLineSpan) }
    ) {
        BoxWithConstraints {
            // The top padding starts the coupons at 80% of the width down. For a 400dp-wide cell
            // that is 320dp, while the 0.938 aspect ratio makes the image about 426dp tall. The
            // coupons therefore overlap roughly the image's last 106dp, and a taller coupon row
            // makes the Box grow past the image.
            val heightDp = maxWidth / 1.25f

            GlideImage(
                model = data?.getHeaderBg(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.938f),
                loading = placeholder(R.drawable.valentine_placeholder_image),
                failure = placeholder(R.drawable.valentine_placeholder_image)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(top = heightDp)
                    .padding(horizontal = dimensionResource(R.dimen.dp_16)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
                verticalAlignment = Alignment.Top
            ) {

                // If items is null, no header coupons are drawn. With one coupon, its weight of 1f
                // lets it take the whole row width.
                items?.let { itemsList ->
                    buildList {
                        for (i in 0 until minOf(itemsList.size, 2)) {
                            add(itemsList[i])
                        }
                    }
                }?.forEach {
                    CouponsItem(
                        modifier = Modifier.weight(1f),
                        item = it,
                        listener = listener,
                    )
                }

            }
        }
    }

    // The remaining coupons fill the two-column grid
    val gridItems = items?.let { list ->
        buildList {
            // Starting at 2 skips the coupons already shown in the header. When the list has two
            // or fewer coupons, the range is empty and no grid cells follow.
            for (i in 2 until list.size) {
                add(list[i])
            }
        }
    } ?: emptyList()

    // Keys are positions within gridItems, so index 0 is the list's third coupon. Every cell
    // shares a null content type.
    itemsIndexed(gridItems, key = { index, _ -> index },
        contentType = { _, _ -> null }
    ) { index, item ->
        val spacing = dimensionResource(R.dimen.dp_16)
        // Because the header filled its own row, even indices fall in the left column and odd ones
        // in the right. Each cell pads only its outer edge, and the middle gap comes from the
        // horizontal arrangement.
        val modifier = Modifier.padding(
            start = if (index % 2 == 0) spacing else 0.dp,
            end = if (index % 2 == 1) spacing else 0.dp
        )

        CouponsItem(modifier = modifier, item = item, listener = listener)
    }
}

/**
 * Closes through onClose, not onRetry. Nothing happens when the listener is null.
 */
private fun invokeCouponsRetry(listener: PrizeClaimListener?) {
    listener?.onClose()
}

@Composable
fun ShowErrorScreen(error: DetailEvent.DetailErrorState, listener: PrizeClaimListener?) {

    // The clickable has an empty handler and no indication, so taps on the full-screen error box
    // are consumed without a ripple.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(R.color.white))
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null, onClick = {}),
        contentAlignment = Alignment.Center) {

        val code = error.statusCode
        val errorType = error.errorType
        val errorMessage = error.errorMessage
        // The retry lambda is the only path from this error view back to the listener.
        showErrorContent(
            code,
            errorType,
            errorMessage,
            Modifier,
            false,
            { invokeErrorRetry(listener) }
        )
    }
}

/**
 * Forwards to onRetry and does nothing when the listener is null.
 */
private fun invokeErrorRetry(listener: PrizeClaimListener?) {
    listener?.onRetry()
}
