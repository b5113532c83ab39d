/*
 * Renders a subscription promotion screen driven by two flows of CelebrationViewModel: the landing
 * flow chooses between nothing, a loader, an error view with retry, or the content section, while
 * the plan flow only adds a loader when it is Refreshing. CelebrationSubscriptionSection lays out
 * a scrolling list under a fixed toolbar and a bottom-aligned purchase button. The list holds a
 * header image with overlapping benefits, an optional how-it-works image and a trailing spacer.
 * The button's measured pixel height is kept in shared state and fed back into that trailing
 * spacer. User actions leave this code only through PrimePlanListener, as close, retry and plan
 * selection.
 */
package com.seltafen.zenvovio.celebration.celebrationsubscription

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seltafen.zenvovio.celebration.PrimePlanListener
import com.seltafen.zenvovio.celebration.celebrationsubscription.model.Button
import com.seltafen.zenvovio.celebration.celebrationsubscription.model.CelebrationSubscriptionData
import com.seltafen.zenvovio.celebration.composables.AnimatedLoaderView
import com.seltafen.zenvovio.celebration.composables.CelebrationItemSection
import com.seltafen.zenvovio.celebration.composables.CelebrationToolbar
import com.seltafen.zenvovio.celebration.composables.ErrorView
import com.seltafen.zenvovio.celebration.composables.HeadingWithLines
import com.seltafen.zenvovio.celebration.viewmodel.CelebrationViewModel
import com.seltafen.zenvovio.constants.AppColors
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.renlato.R

/**
 * Both `when` blocks run in the same composition, so the plan flow's loader is emitted after, not
 * instead of, whatever the landing state shows.
 */
@Composable
fun CelebrationSubscriptionScreen(listener: PrimePlanListener?) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
    // reuse it rather than creating a fresh one.
    val viewModel: CelebrationViewModel = viewModel()

    // Both flows are collected only while the lifecycle is at least STARTED; each new emission
    // recomposes this function.
    val uiState by viewModel.landingFlow.collectAsStateWithLifecycle()
    val uiPlanState by viewModel.planFlow.collectAsStateWithLifecycle()

    // Below VANILLA_ICE_CREAM the status bar's top inset is measured and later applied as the
    // section's bottom padding; from that SDK on, the padding is zero.
    val topPadding = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    } else {
        0.dp
    }

    // Loading deliberately renders nothing, while Refreshing shows the animated loader.
    when (uiState) {
        is DetailEvent.Loading -> {
        }

        is DetailEvent.Refreshing -> {
            AnimatedLoaderView(Modifier)
        }

        is DetailEvent.DetailErrorState -> {
            // uiState is a delegated property, so Kotlin cannot smart-cast it and the explicit
            // cast is required to read the error fields.
            val state = uiState as DetailEvent.DetailErrorState
            ErrorView(
                code = state.statusCode,
                errors = state.errorType,
                response = state.errorMessage,
            ) {
                // With a null listener the retry tap does nothing.
                listener?.onRetry()
            }
        }

        is DetailEvent.SuccessState -> {
            // The success payload is cast to the nullable subscription data; every field read
            // below is null-guarded.
            CelebrationSubscriptionSection(
                topPadding,
                (uiState as DetailEvent.SuccessState).data as CelebrationSubscriptionData?,
                listener,
            )
        }
    }

    // Only Refreshing produces visible output for the plan flow; error, loading and success states
    // leave the screen as it is.
    when (uiPlanState) {
        is DetailEvent.DetailErrorState,
        DetailEvent.Loading,
        -> {
        }

        DetailEvent.Refreshing -> {
            AnimatedLoaderView(Modifier)
        }

        is DetailEvent.SuccessState -> {
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CelebrationSubscriptionSection(
    topPadding: Dp,
    data: CelebrationSubscriptionData?,
    listener: PrimePlanListener?,
) {
    // Only the first plan is offered; when planDetails is null or empty, the whole bottom button
    // column is skipped.
    val planModel = data?.planDetails?.firstOrNull()
    // Pixel height of the bottom button, written by onSizeChanged in the button's modifier and
    // read by the trailing list spacer. It stays 0 until the button is first measured.
    val height = remember { mutableIntStateOf(0) }
    val localDensity = LocalDensity.current
    // Starts true and is only ever set to false, by the how-it-works image's failure callback, so
    // a failed block stays hidden for as long as this composable stays in composition.
    val isLoaderShown = remember { mutableStateOf(true) }
    // Children are stacked in order: list, then toolbar, then bottom button column, so the later
    // ones draw over the list.
    Box(
        modifier = Modifier
            .background(
                Color(
                    AppColors.colorOf(
                        data
                            ?.header
                            ?.bgColor,
                    ),
                ),
            )
            .padding(bottom = topPadding),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            item {
                BoxWithConstraints {
                    // The benefits column starts at 80% of the width while the image is
                    // width/0.938 tall. For example, at 360dp the image is about 383.8dp high and
                    // the column begins at 288dp, overlapping the image's lower ~96dp.
                    val offset = this.maxWidth.div(1.25f)
                    GlideImage(
                        model = data?.header?.image,
                        contentDescription = null,
                        modifier =
                            Modifier
                                .align(Alignment.TopCenter)
                                .fillMaxWidth()
                                .aspectRatio(0.938f),
                    )
                    // The benefits column, title included, is shown only when there is at least
                    // one section item; the title itself is optional.
                    if (!data?.benefits?.sectionItems.isNullOrEmpty()) {
                        Column(
                            modifier =
                                Modifier
                                    .padding(top = offset),
                        ) {
                            data
                                ?.benefits
                                ?.title
                                ?.let { title -> HeadingWithLines(title) }

                            Spacer(
                                modifier =
                                    Modifier
                                        .height(dimensionResource(id = R.dimen.dp_24)),
                            )
                            CelebrationItemSection(
                                modifier =
                                    Modifier,
                                data
                                    ?.benefits
                                    ?.sectionItems,
                            )
                        }
                    }
                }
            }

            // The "how it works" block is dropped once its image fails to load
            if (isLoaderShown.value && !data?.howItWorks?.image.isNullOrEmpty()) {
                // Smart casts here rely on the isNullOrEmpty check above having proved the image,
                // and so the data and howItWorks, non-null.
                item {
                    Spacer(
                        modifier =
                            Modifier
                                .height(dimensionResource(id = R.dimen.dp_48)),
                    )
                    HeadingWithLines(data.howItWorks.title)
                    Spacer(
                        modifier =
                            Modifier
                                .height(dimensionResource(id = R.dimen.dp_24)),
                    )
                    GlideImage(
                        model = data.howItWorks.image,
                        contentDescription = null,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = dimensionResource(id = R.dimen.dp_16),
                                ),
                    ) { requestBuilder ->
                        requestBuilder.listener(
                            object : RequestListener<Drawable> {
                                // Glide reports the failure here; the block is then removed from
                                // the list by flipping isLoaderShown.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    // The state write is posted to the main looper, so it happens
                                    // on the UI thread whatever thread Glide calls back on.
                                    Handler(Looper.getMainLooper()).post {
                                        isLoaderShown.value = false
                                    }
                                    // Returning false lets Glide continue its normal failure
                                    // handling on the target instead of treating the failure as
                                    // consumed.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean,
                                ): Boolean = false
                            },
                        )
                    }
                }
            }

            // Reserves room under the list so its last content can scroll above the overlaid
            // button. Example: a 300px button at density 2.0 gives 150dp, plus 48dp, a 198dp
            // spacer. With no button, height stays 0 and only the floor from the `zero` dimension
            // plus 48dp remains.
            item {
                Spacer(
                    modifier =
                        Modifier
                            .height(
                                max(
                                    dimensionResource(id = R.dimen.zero),
                                    with(localDensity) { height.intValue.toDp() },
                                ) + dimensionResource(id = R.dimen.dp_48),
                            ),
                )
            }
        }
        // The toolbar sits above the list at the top and forwards its close action to the
        // listener.
        CelebrationToolbar(Modifier.align(Alignment.TopCenter)) {
            listener?.onClose()
        }
        if (planModel != null) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
            ) {
                // A 20dp strip over the button, fading horizontally from transparent to pink at
                // half alpha.
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.dp_20))
                            .background(
                                brush =
                                    Brush.horizontalGradient(
                                        listOf(
                                            Color.Transparent,
                                            colorResource(id = R.color.pink_shade_fbe5e5),
                                        ),
                                    ),
                                alpha = 0.5f,
                            ),
                )
                // Without button data the column shows only the gradient strip and the height
                // state keeps its last value.
                if (data?.button != null) {
                    ValentineSpecialButton(
                        Modifier.onSizeChanged {
                            // Each size change of the button stores its pixel height, which
                            // recomposes the trailing spacer in the list.
                            height.intValue = it.height
                        },
                        button = data.button,
                        data.header?.bgColor,
                        {
                            // Selection passes the first plan together with the pass-free flag and
                            // coupon code from the same data object.
                            listener?.onPlanSelected(planModel, data.isPassFree, data.passCouponCode)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Draws the purchase pill with an optional caption on a full-width band coloured by bgColor. When
 * btnText is null the column is empty, so it measures no content height and nothing can be tapped.
 */
@Composable
fun ValentineSpecialButton(
    modifier: Modifier = Modifier,
    button: Button,
    bgColor: String?,
    onClick: () -> Unit,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(Color(AppColors.colorOf(bgColor))),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        button.btnText?.let { btnText ->
            Spacer(
                modifier =
                    Modifier
                        .height(dimensionResource(id = R.dimen.dp_12)),
            )

            // clickable comes first in the chain, so the tap area includes the 16dp outer
            // horizontal padding. indication = null removes the press ripple.
            Text(
                modifier =
                    Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onClick() },
                        )
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.dp_16))
                        .border(
                            width = dimensionResource(id = R.dimen.dp_1),
                            brush =
                                Brush.linearGradient(
                                    listOf(
                                        colorResource(id = R.color.pink_shade_bb004b),
                                        colorResource(id = R.color.white),
                                    ),
                                ),
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_60)),
                        )
                        .background(
                            color = colorResource(id = R.color.pink_shade_c63058),
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_60)),
                        )
                        .dropShadow(
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_60)),
                            shadow =
                                Shadow(
                                    radius = dimensionResource(id = R.dimen.dp_10),
                                    color = colorResource(id = R.color.pink_shade_f1657c),
                                    spread = dimensionResource(id = R.dimen.zero),
                                    offset = DpOffset(0.dp, (-7).dp),
                                ),
                        )
                        .dropShadow(
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_60)),
                            shadow =
                                Shadow(
                                    radius = dimensionResource(id = R.dimen.dp_6),
                                    color = colorResource(id = R.color.gray_shade_40ffffff),
                                    spread = dimensionResource(id = R.dimen.zero),
                                    offset = DpOffset(0.dp, 10.dp),
                                ),
                        )
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.dp_34),
                            vertical = dimensionResource(id = R.dimen.dp_15),
                        ),
                text = button.btnText ?: "",
                fontSize = TextSizes.fromDimen(R.dimen.sp_16),
                fontWeight = AppFonts.primaryFont,
                color = Color(AppColors.colorOf(button.btnTextColor)),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(
                modifier =
                    Modifier
                        .height(dimensionResource(id = R.dimen.dp_11)),
            )
            // The caption line appears only when btnSubText is non-null; otherwise just the
            // spacers surround the pill.
            button.btnSubText?.let {
                Text(
                    text = button.btnSubText ?: "",
                    fontSize = TextSizes.fromDimen(R.dimen.sp_13),
                    fontWeight = AppFonts.secondaryFont,
                    color = Color(AppColors.colorOf(button.btnSubTextColor)),
                )
            }
            // Bottom spacing below the caption, counted in the height reported to the list spacer.
            Spacer(
                modifier =
                    Modifier
                        .height(dimensionResource(id = R.dimen.dp_24)),
            )
        }
    }
}
