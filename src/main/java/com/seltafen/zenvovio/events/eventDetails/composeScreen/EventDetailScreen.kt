/*
 * Renders the event detail page. It collects detail and listing state from EventDetailViewModel.
 * On success it stacks a gallery, a draggable detail sheet, a toolbar and an optional CTA inside
 * one Box; loading, refreshing and error states get their own views. ScrollableSection holds the
 * sheet's vertical offset, moves it through a NestedScrollConnection before or after its inner
 * column scrolls, and reports each new offset upward. EventDetailScreen stores that offset and
 * compares it with a value the toolbar reports to decide canScrollDown, while DetailSection fills
 * the sheet with blocks that appear only when their data is present.
 */
package com.seltafen.zenvovio.events.eventDetails.composeScreen

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seltafen.zenvovio.events.composables.EventVenueSection
import com.seltafen.zenvovio.events.composables.AnimatedLoaderLottie
import com.seltafen.zenvovio.events.composables.ShowErrorView
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.events.EventDetailActions
import com.seltafen.zenvovio.events.eventDetails.composeComponent.AboutEventSection
import com.seltafen.zenvovio.events.eventDetails.composeComponent.ArtistsSection
import com.seltafen.zenvovio.events.eventDetails.composeComponent.BankOfferSection
import com.seltafen.zenvovio.events.eventDetails.composeComponent.DontMissSection
import com.seltafen.zenvovio.events.eventDetails.composeComponent.EventFeatureSection
import com.seltafen.zenvovio.events.eventDetails.composeComponent.ExploreSimilarEventsSection
import com.seltafen.zenvovio.events.eventDetails.composeComponent.FaqSection
import com.seltafen.zenvovio.events.eventDetails.composeComponent.GallerySection
import com.seltafen.zenvovio.events.eventDetails.composeComponent.InsiderTipSection
import com.seltafen.zenvovio.events.eventDetails.composeComponent.TermsAndConditions
import com.seltafen.zenvovio.events.eventDetails.composeComponent.TimeVenueDetailSection
import com.seltafen.zenvovio.events.eventDetails.composeComponent.ToolBarSection
import com.seltafen.zenvovio.events.eventDetails.composeComponent.EventDetailCta
import com.seltafen.zenvovio.events.eventDetails.model.EventDetail
import com.seltafen.zenvovio.events.eventDetails.viewmodel.EventDetailViewModel
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.AppFonts
import com.renlato.R
import unnamed.EventListingData

/**
 * Derives collapsedHeight from the screen size and two dimension resources, keeps the sheet offset
 * and the toolbar value as local state, and picks one view per DetailEvent. canScrollDown is true
 * only when the last reported sheet offset is at most pages and pages is positive. For example,
 * pages 120 with offset 80 gives true, and offset 200 gives false.
 */
@Composable
fun EventDetailScreen(eventDetailActions: EventDetailActions?) {
    // Height left visible for the detail sheet below the gallery
    val collapsedHeight = LocalConfiguration.current.screenHeightDp.dp -
            LocalConfiguration.current.screenWidthDp.dp * 1.5111111f +
            dimensionResource(id = R.dimen.dp_38) +
            dimensionResource(id = R.dimen.dp_30)
    // Set only by the ToolBarSection callback. While it stays 0, canScrollDown is false whatever
    // the offset.
    val pages = remember { mutableIntStateOf(0) }
    // Starts at Float.MAX_VALUE so canScrollDown stays false until ScrollableSection reports its
    // first offset, which happens only once a scroll moves the sheet.
    val scrollState = remember { mutableFloatStateOf(Float.MAX_VALUE) }
    // derivedStateOf rereads both states, but readers of canScrollDown recompose only when the
    // boolean result flips, not on every offset update.
    val canScrollDown = remember {
        derivedStateOf { getScrollPosition(scrollState) <= pages.intValue && pages.intValue > 0 }
    }
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses it instead of creating a new one.
    val eventDetailViewModel: EventDetailViewModel = viewModel()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // when below sees the last value emitted before collection stopped.
    val detailState =
        eventDetailViewModel.getDetailState().collectAsStateWithLifecycle()
    val listingState =
        eventDetailViewModel.getListingState().collectAsStateWithLifecycle()

    Box(
        modifier = Modifier
            .fillMaxSize()
            // Below SDK 35 the status bar height is kept free at the bottom
            .padding(bottom = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) WindowInsets.statusBars.asPaddingValues().calculateTopPadding() else 0.dp)
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        colorResource(id = R.color.gray_shade_0c0c0c),
                        colorResource(id = R.color.gray_shade_111111)
                    )
                ),
                shape = RoundedCornerShape(
                    dimensionResource(id = R.dimen.dp_20),
                    dimensionResource(id = R.dimen.dp_20),
                    0.dp,
                    0.dp
                )
            )
    ) {
        // Loading draws nothing, so only the Box background shows. Refreshing covers the Box with
        // the loader.
        when (val currentState = detailState.getUiState()) {
            is DetailEvent.Loading -> {
                // Nothing is shown while loading
            }

            is DetailEvent.Refreshing -> {
                // Refreshing state - show loading
                ShowLoader()
            }
            is DetailEvent.DetailErrorState -> {
                // ShowError fills the whole Box, so no detail content is drawn with it.
                ShowError(currentState, eventDetailActions)
            }
            is DetailEvent.SuccessState -> {
                // The cast assumes SuccessState here carries an EventDetail or null. Box draws
                // children in call order, so GallerySection lies beneath the sheet, and the
                // toolbar and CTA are drawn over both.
                val data = currentState.data as EventDetail?
                GallerySection(data, eventDetailActions)
                // Each offset the sheet reports is written into scrollState, which feeds
                // canScrollDown.
                ScrollableSection(collapsedHeight, {
                    setScrollOffset(scrollState, it)
                }) {
                    // Listing state is read inside the sheet content. Any state other than
                    // SuccessState leaves listingData null, so the similar-events block is left
                    // out.
                    val listingStateValue = listingState.getListingStateValue()
                    val listingData: EventListingData? = if (listingStateValue is DetailEvent.SuccessState) {
                        listingStateValue.data as EventListingData?
                    } else {
                        null
                    }
                    DetailSection(data, listingData, eventDetailActions)
                }

                // The lambda stores the value ToolBarSection passes into pages, which closes the
                // loop with canScrollDown.
                ToolBarSection(data?.eventName, data?.shareText, canScrollDown.value,
                    {
                        pages.intValue = it
                    }, eventDetailActions)
                // The CTA is added only when a minimum price exists; null data or null
                // priceDetails also hide it.
                if (data?.priceDetails?.minPrice != null) {
                    EventDetailCta(data, eventDetailActions)
                }
            }
        }
    }
}

/**
 * Builds the sheet body as one Column. TimeVenueDetailSection is always added, and every other
 * block is added only when its data is present, each preceded by a 40 dp gap (20 dp for the
 * title).
 */
@Composable
fun DetailSection(
    data: EventDetail?,
    listingData: EventListingData?,
    eventDetailActions: EventDetailActions?
) {
    // Padding comes before the shadow and background, so both start 30 dp below the top of the
    // Column. The shadow is shifted 6 dp upward so it shows above the rounded top edge.
    Column(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.dp_30))
            .dropShadow(
                RoundedCornerShape(
                    dimensionResource(id = R.dimen.dp_20),
                    dimensionResource(id = R.dimen.dp_20),
                    0.dp,
                    0.dp
                ),
                Shadow(
                    dimensionResource(id = R.dimen.dp_20),
                    colorResource(id = R.color.gray_shade_4d222222),
                    dimensionResource(id = R.dimen.zero),
                    DpOffset(dimensionResource(id = R.dimen.zero), (-6).dp)
                )
            )
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        colorResource(id = R.color.gray_shade_0c0c0c),
                        colorResource(id = R.color.gray_shade_111111)
                    )
                ),
                shape = RoundedCornerShape(
                    dimensionResource(id = R.dimen.dp_20),
                    dimensionResource(id = R.dimen.dp_20),
                    0.dp,
                    0.dp
                )
            )
            .fillMaxWidth()
    ) {

        if (StringUtils.isNotEmpty(data?.eventName)) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))
            // The !! holds only because this branch runs after isNotEmpty accepted the name. If
            // that check changes, a null name would throw here.
            Text(
                data?.eventName!!,
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.dp_16),
                    end = dimensionResource(id = R.dimen.dp_16)
                ),
                color = colorResource(id = R.color.white),
                fontSize = TextSizes.textSizeResource(R.dimen.sp_22),
                fontWeight = AppFonts.boldFont
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16)))

        // Called even when data is null, so that section receives a possibly null event.
        TimeVenueDetailSection(data, eventDetailActions)

        // isNullOrEmpty has a Kotlin contract, so a false result proves data and bankOffers are
        // non-null. That is why data.bankOffers compiles without ?. or !!, and the same holds for
        // features, faq and tnc below.
        if (!data?.bankOffers.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_40)))
            BankOfferSection(data.bankOffers, eventDetailActions)
        }

        if (StringUtils.isNotEmpty(data?.aboutText)) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_40)))
            AboutEventSection(data?.aboutText!!)
        }
        if (data?.taggedRestaurant != null) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_40)))
            EventVenueSection(data.taggedRestaurant, eventDetailActions)
        }
        if (!data?.features.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_40)))
            EventFeatureSection(data.features)
        }

        if (StringUtils.isNotEmpty(data?.insiderTips)) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_40)))
            InsiderTipSection(data?.insiderTips!!)
        }

        // Needs both a non-empty title and at least one item; a title with an empty item list
        // hides the block.
        if (StringUtils.isNotEmpty(data?.personalityTags?.title) && !data?.personalityTags?.items.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_40)))
            DontMissSection(data.personalityTags)
        }

        // The null check on artistList smart-casts data. The item check hides the block when the
        // items list is null or empty.
        if (data?.artistList != null && data.artistList?.items.isNullOrEmpty().not()) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_40)))
            ArtistsSection(data.artistList)
        }

        if (!data?.faq.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_40)))
            FaqSection(data.faq)
        }

        if (!data?.tnc.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_40)))
            TermsAndConditions(
                list = data.tnc,
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dp_16))
            )
        }

        // Comparing with == true treats a null listing or a null data list the same as an empty
        // one.
        if (listingData?.data?.isNotEmpty() == true) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_40)))
            ExploreSimilarEventsSection(listingData, eventDetailActions)
        }

        // Fixed 140 dp trailing gap at the end of the scrolling content.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_140)))
    }
}

/**
 * Wraps content in a transparent Surface that is pushed down by currentOffset pixels and scrolled
 * inside by its own verticalScroll. The offset runs from 0, where the sheet top is at the top, up
 * to screen height minus collapsedHeight, which is also its start value. For example, a 2000 px
 * screen and a 700 px collapsed height give a range of 0..1300, starting at 1300.
 */
@Composable
fun ScrollableSection(collapsedHeight: Dp,
                      onScrollChanged: (Float) -> Unit,
                      content: @Composable ColumnScope.() -> Unit) {
    val density = LocalDensity.current
    // Screen height in pixels. Together with collapsedHeightPx it fixes the offset bounds used by
    // both scroll callbacks.
    val maxScrollPx = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    val collapsedHeightPx = with(density) { collapsedHeight.toPx() }

    // State for tracking scroll position, 0 means fully expanded
    val currentOffset = remember { mutableFloatStateOf(maxScrollPx - collapsedHeightPx) }
    // Create NestedScrollConnection to intercept scrolling gestures
    val nestedScrollConnection = remember {
        // remember has no keys, so this object keeps the pixel bounds and the onScrollChanged
        // lambda from the first composition even if those inputs change later.
        object : NestedScrollConnection {
            /**
             * Runs before the inner Column scrolls. A negative y is a drag toward the screen top,
             * and while the sheet is below 0 it takes as much as it can move. For example, offset
             * 50 and delta -80 give newOffset 0 and consume -50, and the Column scrolls the
             * remaining -30. Upward drags at offset 0 and all downward drags pass through
             * untouched.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                val newOffset = (currentOffset.floatValue + delta).coerceIn(0f, maxScrollPx - collapsedHeightPx)

                // Handle upward scroll while the section is not fully expanded
                if (delta < 0 && currentOffset.floatValue > 0) {
                    // Zero or negative, matching the sign of delta, so the parent subtracts
                    // exactly what the sheet used.
                    val consumedY = newOffset - currentOffset.floatValue
                    currentOffset.floatValue = newOffset
                    // Notify parent about the new offset
                    onScrollChanged(currentOffset.floatValue)
                    // Only the part of the delta that moved the sheet is reported as consumed. The
                    // rest goes on to the inner column.
                    return Offset(0f, consumedY)
                }

                // Let child handle scroll
                return Offset.Zero
            }

            /**
             * Gets only what the Column left unused, so a downward drag moves the sheet only after
             * the Column reaches its top. The source is ignored, so flings move the sheet in both
             * callbacks as well.
             */
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                val delta = available.y
                val newOffset = (currentOffset.floatValue + delta).coerceIn(0f, maxScrollPx - collapsedHeightPx)

                // Handle downward scroll left over by the child until the section is collapsed
                if (delta > 0 && currentOffset.floatValue < maxScrollPx - collapsedHeightPx) {
                    currentOffset.floatValue = newOffset
                    // Notify parent about the new offset
                    onScrollChanged(currentOffset.floatValue)
                    // The whole delta is reported as consumed even when clamping moved less. At
                    // offset 1290 with bound 1300, a delta of 30 moves 10 and still returns 30, so
                    // nothing passes on to outer scroll parents.
                    return Offset(0f, delta)
                }
                return Offset.Zero
            }
        }
    }

    // Apply the nested scroll connection and the current offset to the content
    Box(modifier = Modifier.fillMaxSize()) {
        // The lambda form of offset reads currentOffset during placement, so sheet moves re-place
        // it without recomposing, and toInt drops the fractional pixel. nestedScroll sits outside
        // the Column's verticalScroll, so the Column's deltas pass through the connection.
        Surface(
            modifier = Modifier
                .offset { IntOffset(0, currentOffset.floatValue.toInt()) }
                .fillMaxWidth()
                .nestedScroll(nestedScrollConnection),
            color = Color.Transparent
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(
                        rememberScrollState()
                    )
            ) {
                content()
            }
        }
    }
}
/**
 * A plain read, called inside derivedStateOf. This read is what makes canScrollDown track the
 * offset.
 */
private fun getScrollPosition(scrollState: MutableFloatState): Float = scrollState.floatValue

/**
 * Writes the offset reported by ScrollableSection; each write invalidates canScrollDown.
 */
private fun setScrollOffset(scrollState: MutableFloatState, offset: Float) {
    scrollState.floatValue = offset
}

/**
 * A full-screen box whose empty clickable consumes taps without a ripple. The callback given to
 * ShowErrorView calls onDestroy on the actions and does nothing when they are null.
 */
@Composable
private fun ShowError(
    currentState: DetailEvent.DetailErrorState,
    eventDetailActions: EventDetailActions?
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.gray_shade_111111))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}),
        contentAlignment = Alignment.Center
    ) {
        // Inside run, errorMessage resolves to currentState's property, while the other two values
        // are named explicitly.
        currentState.run {
            ShowErrorView(
                currentState.statusCode,
                currentState.errorType,
                errorMessage,
                { eventDetailActions?.onDestroy() }
            )
        }
    }
}

/**
 * The same tap-absorbing full-screen box as ShowError, with the loader always visible.
 */
@Composable
private fun ShowLoader(){
    // Refreshing state - show loading
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.gray_shade_111111))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}),
        contentAlignment = Alignment.Center
    ) {
        AnimatedLoaderLottie(
            isVisible = true,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.zero))
        )
    }
}

// Extension functions for state management
private fun State<DetailEvent>.getUiState(): DetailEvent {
    // Reading value during composition subscribes the caller, so each new DetailEvent recomposes
    // it.
    return this.value
}

/**
 * The same read as getUiState. It is called inside the sheet content, so listing updates are
 * picked up there.
 */
private fun State<DetailEvent>.getListingStateValue(): DetailEvent {
    return this.value
}
