/*
 * Shows a celebration option screen driven by the state from CelebrationViewModel's couponsFlow.
 * CelebrationOptionScreen picks a loader, an error view or the landing section from that state.
 * The landing section lays a header image and clickable option cards over a background color, with
 * a toolbar on top. Taps go out through CelebrationOptionListener: onClose from the toolbar,
 * onRetry from the error view and onOptionSelected from an option card. A null listener makes
 * every tap do nothing.
 */
package com.seltafen.zenvovio.celebration.celebrationoption

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seltafen.zenvovio.celebration.CelebrationOptionListener
import com.seltafen.zenvovio.celebration.celebrationoption.model.CelebrationOptionData
import com.seltafen.zenvovio.celebration.celebrationoption.model.OptionItem
import com.seltafen.zenvovio.celebration.composables.CelebrationCategoryImage
import com.seltafen.zenvovio.celebration.composables.CelebrationToolbar
import com.seltafen.zenvovio.celebration.composables.AnimatedLoaderView
import com.seltafen.zenvovio.celebration.composables.ErrorView
import com.seltafen.zenvovio.celebration.viewmodel.CelebrationViewModel
import com.seltafen.zenvovio.constants.AppColors
import com.seltafen.zenvovio.events.DetailEvent
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renlato.R

@Composable
fun CelebrationLandingSection(data: CelebrationOptionData?, listener: CelebrationOptionListener?) {
    // The background color comes from the payload's bgColor string, and this line runs even when
    // data is null.
    val backgroundColor = Color(AppColors.parseColor(data?.bgColor))
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // The bottom padding keeps the last option card clear of the screen edge when the list is
        // scrolled to the end.
        LazyColumn(
            contentPadding = PaddingValues(bottom = dimensionResource(id = R.dimen.dp_48)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            buildLandingLazyColumn(data, listener)
        }
        // The toolbar is declared after the list, so it draws on top of it. It sits outside the
        // LazyColumn, so it stays pinned at the top while the content scrolls.
        CelebrationToolbar(modifier = Modifier.align(Alignment.TopCenter),
            onClick = {
                onPrimaryAction(listener)
            }
        )
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
private fun LazyListScope.buildLandingLazyColumn(
    data: CelebrationOptionData?,
    listener: CelebrationOptionListener?
) {
    // The header and all option cards sit in one lazy item, so they scroll as a single block and
    // are not composed lazily card by card.
    item {
        BoxWithConstraints {
            // The option list starts partly over the header image
            val overlapDp = maxWidth / 1.25f

            GlideImage(
                model = data?.headerBg,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .aspectRatio(0.938f)
            )
            // Worked example at 360dp width: the top padding is 360/1.25 = 288dp, and the image is
            // 360/0.938 ≈ 384dp tall, so the cards start about 96dp above the image's bottom edge.
            Column(
                modifier = Modifier.padding(top = overlapDp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // If data or optionItems is null, the column stays empty and only the header image
                // shows.
                data?.optionItems?.forEach { item: OptionItem ->
                    CelebrationCategoryImage(
                        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dp_16)),
                        item = item,
                        onItemClick = {
                            listener?.onOptionSelected(item)
                        }
                    )
                    // A spacer follows every card, including the last one.
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_12)))
                }
            }
        }
    }
}

private fun onPrimaryAction(listener: CelebrationOptionListener?) {
    listener?.onClose()
}

@Composable
fun CelebrationOptionScreen(listener: CelebrationOptionListener?) {
    val viewModel: CelebrationViewModel = viewModel()
    // The state is collected only while the lifecycle is at least STARTED.
    val state by viewModel.couponsFlow.collectAsStateWithLifecycle()
    when (state) {
        is DetailEvent.Loading -> {

        }

        is DetailEvent.Refreshing -> {
            AnimatedLoaderView(Modifier)
        }

        is DetailEvent.DetailErrorState -> {
            ErrorView(
                (state as DetailEvent.DetailErrorState).statusCode,
                (state as DetailEvent.DetailErrorState).errorType,
                (state as DetailEvent.DetailErrorState).errorMessage
            ) {
                onRetryAction(listener)
            }
        }

        is DetailEvent.SuccessState -> {
            // The success payload must be a CelebrationOptionData or null, because this cast
            // throws for any other type.
            CelebrationLandingSection((state as DetailEvent.SuccessState).data as CelebrationOptionData?, listener)
        }
    }
}

/**
 * This only forwards the retry request. Reloading is left to whatever implements the listener.
 */
private fun onRetryAction(listener: CelebrationOptionListener?) {
    listener?.onRetry()
}
