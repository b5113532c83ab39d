/*
 * Renders the event home screen from the view model's flows: a loader while refreshing, an error
 * view with a retry, or a lazy list with a sticky header followed by one block per home section.
 * On success the screen copies the hint text, promo icon and home data into the view model, then
 * builds the list. Snapshot flows over the list's visible items track the filter item's index and
 * the header's height, toggle filter visibility, and call the listener near the list end or when
 * the events listing comes into view. A page-index change scrolls the filter item to just under
 * the header, and a reload counter above zero resets the scroll to the top. The first booking, if
 * there is one, is shown as a snack bar over a bottom gradient.
 */
package com.seltafen.zenvovio.events.home.composeScreen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seltafen.zenvovio.events.HomeActionCallbacks
import com.seltafen.zenvovio.events.ListEvent
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.events.composables.EmptyEventCard
import com.seltafen.zenvovio.events.composables.ShowErrorView
import com.seltafen.zenvovio.events.composables.EventBookingSnackBar
import com.seltafen.zenvovio.events.composables.HeadingWithCometLine
import com.seltafen.zenvovio.events.composables.AnimatedLoaderLottie
import com.seltafen.zenvovio.events.home.composeComponent.CuratedCarouselSection
import com.seltafen.zenvovio.events.home.composeComponent.GalleryView
import com.seltafen.zenvovio.events.home.composeComponent.HeaderSection
import com.seltafen.zenvovio.events.home.composeComponent.MoodSection
import com.seltafen.zenvovio.events.home.composeComponent.restaurantListingRenderer
import com.seltafen.zenvovio.events.home.model.EventHomeData
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.events.home.model.HomeSection
import com.seltafen.zenvovio.events.home.viewmodel.ApiType
import com.seltafen.zenvovio.events.home.viewmodel.EventHomeViewModel
import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.util.Utils
import com.renlato.R
import java.util.Locale
import unnamed.SortItem

/**
 * Entry composable; it gets its view model from the composition's view model owner, so every flow
 * below is read from that one instance.
 */
@Composable
fun EventHomeComposeScreen(
    listener: HomeActionCallbacks?
) {
    val listState = rememberLazyListState()


    val eventHomeViewModel: EventHomeViewModel = viewModel()


    // Starts at 0 until the flow emits, so the reset effect below does nothing on first
    // composition.
    val reloadCounter by eventHomeViewModel.getPageFlowState().collectAsState(0)
    val uiState by eventHomeViewModel.homeFlow.collectAsStateWithLifecycle()
    val bookingState by eventHomeViewModel.bookingsFlow.collectAsStateWithLifecycle()

    var isSnackBarVisible by remember { mutableStateOf(true) }

    val uiStateList by eventHomeViewModel.getSecondaryStateFlow().collectAsStateWithLifecycle()

    // True while the secondary list state is Idle; together with isFilterLoading it blocks the
    // end-of-list callback below.
    val isNextPageLoading = uiStateList is ListEvent.Idle

    val isFilterLoading = uiStateList is ListEvent.Loading



    // Lazy-list index of the quick filter item, or -1 until that item has been seen among the
    // visible items; the page-index scroll is skipped while it is -1.
    var filterIndexInLazyList by remember {
        mutableIntStateOf(-1)
    }

    // Pixel height of the sticky header, measured once from the item keyed "Header"; 0 means not
    // yet measured.
    var headerHeight by remember {
        mutableIntStateOf(0)
    }

    // Tracks where the filter item sits in the list and the measured header height
    LaunchedEffect(key1 = listState) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo
        }.collect {
            it.forEach {
                if (it.key == eventHomeViewModel.getQuickFilterKey()) {
                    filterIndexInLazyList = it.index
                    // The filters count as visible once the filter item's top is at or above the
                    // header's bottom edge; with headerHeight still 0, only an offset of 0 or less
                    // qualifies.
                    eventHomeViewModel.setFiltersVisible(it.offset <= headerHeight)
                }
                // The "Header" key must match the stickyHeader key in EventsHomeSection, or the
                // height is never recorded and scroll offsets stay 0.
                if (it.key == "Header" && headerHeight == 0) {
                    headerHeight = it.size
                }
            }
        }

    }

    // Restarts whenever getPageIndex() returns a new value during recomposition. A negative scroll
    // offset equal to headerHeight leaves the filter item's top just under the sticky header
    // instead of hidden behind it.
    LaunchedEffect(key1 = eventHomeViewModel.getPageIndex()) {
        if (filterIndexInLazyList != -1) {
            listState.animateScrollToItem(
                filterIndexInLazyList, -headerHeight
            )
        }
    }

    // A positive counter means a reload: the list returns to the top and the cached filter index
    // is cleared, because the old index may not match the new items.
    LaunchedEffect(key1 = reloadCounter) {
        if (reloadCounter > 0) {
            listState.scrollToItem(0)
            eventHomeViewModel.setFiltersVisible(false)
            filterIndexInLazyList = -1
        }
    }


    // Trigger pagination load when user is near the end of the list
    LaunchedEffect(listState, isFilterLoading, isNextPageLoading) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        }.collect { lastVisibleIndex ->
            val totalItemsCount = listState.layoutInfo.totalItemsCount
            // The threshold is counted from the total item count: 10 items give 7, so the callback
            // fires when item 7 is the last visible one; 2 items give 1 and 0 items give -1, which
            // no visible index matches.
            val threshold = totalItemsCount - if (totalItemsCount > 2) 3 else 1
            if (!isNextPageLoading && !isFilterLoading) {
                // An exact match is needed, so skipping past the threshold during a fast fling
                // does not fire the call; a null or empty next-page URL also stops it.
                if (!eventHomeViewModel.getNextPageUrl().isNullOrEmpty() && lastVisibleIndex == threshold)
                    listener?.onClose()
            }

        }

    }



    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        when (uiState) {
            is DetailEvent.Loading -> {}

            is DetailEvent.Refreshing -> {
                AnimatedLoaderView(modifier = Modifier)
                eventHomeViewModel.setSelectedSort(SortItem("none", "None"))
                eventHomeViewModel.getSelectedFilters().clear()
            }

            is DetailEvent.DetailErrorState -> {
                val errorState = uiState as DetailEvent.DetailErrorState
                ErrorView(
                    errorState.statusCode,
                    errorState.errorType,
                    errorState.errorMessage
                ) {
                    // The retry hands EVENT_HOME back to the listener instead of reloading inside
                    // this screen.
                    listener?.onApiResult(ApiType.EVENT_HOME)
                }
            }

            is DetailEvent.SuccessState -> {
                val eventHomeData = (uiState as DetailEvent.SuccessState).data as EventHomeData?
                val dataSet = eventHomeData?.data
                // A missing hint falls back to an empty string, and the promo icon is passed on
                // even when null.
                eventHomeViewModel.setHintText(eventHomeData?.meta?.hintText ?: "")

                eventHomeViewModel.setTopPromoIcon(eventHomeData?.topPromoIcon)


                eventHomeData?.let {
                    eventHomeViewModel.setHomeData(it)
                }

                // Pagination observing is set up only when the sections include an events listing;
                // isReset true arms its one-time callback.
                if (eventHomeViewModel.hasEventsListing(dataSet)) {
                    ObservePagination(
                        listState,
                        eventHomeData,
                        listener,
                        true
                    )
                }



                EventsHomeSection(
                    eventHomeData,
                    listState,
                    listener,
                    eventHomeViewModel,
                    uiStateList,
                )
            }

        }


        // The snack bar needs both the home data and the bookings to be in the success state, and
        // only the first booking in the list is shown.
        if (uiState is DetailEvent.SuccessState) {
            ((bookingState as? DetailEvent.SuccessState)?.data as ArrayList<Booking>?)?.firstOrNull()?.let {
                if (isSnackBarVisible) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .background(
                                Brush.verticalGradient(
                                    0.46f to colorResource(id = R.color.transparent_001b1b1b),
                                    0.65f to colorResource(id = R.color.transparent_a2181818),
                                    0.92f to colorResource(id = R.color.gray_shade_57)
                                )
                            )
                    ) {
                        EventBookingSnackBar(
                            it,
                            listener,
                            Modifier
                                .align(Alignment.BottomCenter)
                                .padding(
                                    bottom = dimensionResource(id = R.dimen.dp_23),
                                    top = dimensionResource(id = R.dimen.dp_32)
                                ))
                    }
                }
            }
        }


    }


}


/**
 * Builds the lazy list that holds the header and the home sections; the header's look depends on
 * whether the list has left its very top.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun EventsHomeSection(
    eventHomeData: EventHomeData?,
    listState: LazyListState,
    listener: HomeActionCallbacks?,
    eventHomeViewModel: EventHomeViewModel?,
    uiStateList: ListEvent
) {
    val scrollColor = colorResource(id = R.color.gray_shade_111111)


    // Derived state makes header recomposition depend on this boolean alone, not on every scroll
    // pixel; it turns true once the first item changes or has any scroll offset.
    val isHeaderItemScrolled = remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > 0 ||
                    listState.firstVisibleItemScrollOffset > 0
        }
    }


    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(scrollColor),
        state = listState,
    ) {
        // The sticky header is always lazy-list index 0, which is why ObservePagination subtracts
        // 1 to reach a section.
        stickyHeader(
            key = "Header",
        ) {
            HeaderSection(
                Modifier
                    .fillMaxWidth(),
                listener,
                isHeaderItemScrolled,
                eventHomeViewModel,
                eventHomeViewModel?.getHintText()
            )
        }

        // With no section data, only the header is drawn, without the bottom spacer.
        if (eventHomeData?.data != null) {
            homeSectionRenderer(
                listener,
                eventHomeViewModel,
                Modifier,
                eventHomeData,
                uiStateList
            )


            item {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_60)))
            }
        }


    }


}



/**
 * Adds items for each section according to its lowercased item type; unknown or null types add
 * nothing. Keys "home$index" come from the section's position, so they stay unique within one data
 * list.
 */
fun LazyListScope.homeSectionRenderer(
    listener: HomeActionCallbacks?,
    eventHomeViewModel: EventHomeViewModel?,
    modifier: Modifier,
    eventHomeData: EventHomeData,
    uiStateList: ListEvent
) {
    val data = eventHomeData.data

    data?.forEachIndexed { index, homeSection ->
        when (homeSection.itemType?.lowercase(Locale.ROOT)) {
            "carousel" -> item(key = "home$index") {
                CarouselSectionRenderer(
                    homeSection,
                    modifier,
                    listener,
                    eventHomeViewModel,
                    index
                )
            }

            "grid" -> item(key = "home$index") {
                GridSectionRenderer(
                    homeSection,
                    listener,
                    eventHomeViewModel?.hasAtLeastOneCarouselSingleItem(eventHomeData.data),
                    index
                )
            }

            "events_listing" -> {
                // The events listing adds its own items and gets the section index and title, so
                // it can produce more than one lazy item.
                restaurantListingRenderer(
                    eventHomeData,
                    eventHomeViewModel,
                    listener,
                    index,
                    uiStateList,
                    homeSection.title
                )
            }
        }

    }
}

@Composable
private fun AnimatedLoaderView(
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.gray_shade_151515)),
        contentAlignment = Alignment.Center
    ) {
        AnimatedLoaderLottie(
            isVisible = true
        )
    }

}

@Composable
private fun ErrorView(
    errorCode: Int,
    error: Utils.ApiResponseErrors?,
    errorModel: EDErrorResponse?,
    onClick: () -> Unit
) {
    ShowErrorView(
        errorCode, error, errorModel, onClick
    )
}


/**
 * Calls the listener's filter click once when a visible lazy item maps to an events_listing
 * section. The effect restarts when the list state or the section list changes.
 */
@Composable
fun ObservePagination(
    listState: LazyListState,
    eventHomeData: EventHomeData?,
    listener: HomeActionCallbacks?,
    isReset: Boolean = false
) {
    var hasShownLoader by remember {
        mutableStateOf(false)
    }
    // Set again on each recomposition, so a later recomposition with isReset true re-arms the
    // callback after it has fired.
    hasShownLoader = isReset

    // Notifies once when the events listing section comes into view
    LaunchedEffect(listState, eventHomeData?.data) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.map { it.index }
        }.collect {
            it.forEach {
                // Subtracts 1 for the sticky header: visible index 3 reads section 2, and index 0
                // gives -1, which getOrNull turns into null.
                val itemType = eventHomeData?.data?.getOrNull(it - 1)?.itemType?.lowercase(Locale.ROOT)
                if (itemType == "events_listing" && hasShownLoader) {
                    hasShownLoader = false
                    // Clearing the flag first makes the callback fire only once per arming, even
                    // if several listing items are visible together.
                    listener?.onFilterClick()
                }
            }
        }
    }


}


/**
 * Picks a layout from the item count. More than one item gives a heading and carousel, exactly one
 * gives a gallery of that item, and none (including null items) gives an empty card. Each branch
 * also sets the view model's next-day state.
 */
@Composable
private fun CarouselSectionRenderer(
    homeSection: HomeSection?,
    modifier: Modifier,
    listener: HomeActionCallbacks?,
    eventHomeViewModel: EventHomeViewModel?,
    listingIndex: Int
) {

    // The first section sits 16dp from the header; any later section gets 60dp of separation.
    val topPadding = if (listingIndex == 0) {
        dimensionResource(id = R.dimen.dp_16)

    } else {
        dimensionResource(id = R.dimen.dp_60)

    }

    val listSize = homeSection?.items?.size ?: 0

    if (listSize > 1) {
        eventHomeViewModel?.setNextDayState(true)
        Spacer(modifier = Modifier.height(topPadding))
        homeSection?.title?.let {
            HeadingWithCometLine(
                text = it
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_28)))
        homeSection?.items?.let {
            CuratedCarouselSection(it, modifier, listener)
        }
    } else if (listSize == 1) {
        eventHomeViewModel?.setNextDayState(false)
        homeSection?.items?.let {
            GalleryView(
                it[0],
                modifier = Modifier,
                listener
            )
        }

    } else {

        eventHomeViewModel?.setNextDayState(true)

        Spacer(modifier = Modifier.height(topPadding))


        // The empty card's action routes to the listener's all-click callback.
        EmptyEventCard(
            onExploreRestaurantClick = { listener?.onAllClick() }
        )

    }


}



/**
 * Draws a titled mood grid, but draws nothing when isLast is true. The caller passes whether any
 * carousel has a single item, and a null view model yields null, which still draws.
 */
@Composable
private fun GridSectionRenderer(
    homeSection: HomeSection?,
    listener: HomeActionCallbacks?,
    isLast: Boolean?,
    index: Int
) {

    val topPadding = if (index == 0) {
        dimensionResource(id = R.dimen.dp_16)

    } else {
        dimensionResource(id = R.dimen.dp_60)

    }

    if (isLast == true) {
        return
    }
    Spacer(modifier = Modifier.height(topPadding))

    homeSection?.title?.let {
        HeadingWithCometLine(
                text = it
            )
    }
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_29)))
    homeSection?.items?.let {
        MoodSection(
            it,
            callbacks = listener
        )
    }


}
