package com.seltafen.zenvovio.events.listing.composeScreen

import com.seltafen.zenvovio.util.TextSizes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.seltafen.zenvovio.events.HomeActionCallbacks
import com.seltafen.zenvovio.events.ListEvent
import com.seltafen.zenvovio.events.composables.EventListingCard
import com.seltafen.zenvovio.events.composables.AnimatedLoaderLottie
import com.seltafen.zenvovio.events.composables.ShowErrorView
import com.seltafen.zenvovio.events.composeUtils.IconPlacement
import com.seltafen.zenvovio.events.composeUtils.TypefacedText
import com.seltafen.zenvovio.events.home.viewmodel.ApiType
import com.seltafen.zenvovio.events.home.viewmodel.EventHomeViewModel
import com.seltafen.zenvovio.events.listing.composeComponent.ListingHeaderSection
import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.util.Utils
import com.renlato.R

import unnamed.EventDetails
import unnamed.EventListingData

/**
 * Composable for PagingLoader.
 *
 * @param isError Boolean representing whether the paging contains error.
 * @param isLoading Boolean representing whether the paging is in loading state.
 * @param listener providing callback for different actions.
 */
@Composable
fun PagingLoader(isLoading: Boolean, isError: Boolean, listener: HomeActionCallbacks?) {
    // The fixed height keeps the footer the same size whether it shows a spinner, a retry or
    // nothing.
    Row(
        Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.dp_140))
            .padding(
                top = dimensionResource(id = R.dimen.dp_16),
                bottom = dimensionResource(id = R.dimen.dp_32)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isLoading) {
            // Loading takes precedence when both flags are set. If neither is set, the row stays
            // empty but keeps its height.
            CircularProgressIndicator(
                Modifier.size(dimensionResource(id = R.dimen.dp_30)),
                colorResource(id = R.color.red_shade_fa5628),
                dimensionResource(id = R.dimen.dp_2),
                colorResource(id = R.color.white)
            )
        } else if (isError) {
            TypefacedText(
                text = "Try Again",
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.dp_20))
                    .clickable(onClick = { onRetryClick(listener) }),
                textColor = colorResource(id = R.color.white),
                fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                painter = painterResource(id = R.drawable.reload),
                iconSpacing = dimensionResource(id = R.dimen.dp_8),
                iconColor = colorResource(id = R.color.white),
                iconPlacement = IconPlacement.START
            )
        }
    }
}

/**
 * Retrying a failed page goes through the same callback that the scroll trigger uses to fetch the
 * next page.
 */
private fun onRetryClick(listener: HomeActionCallbacks?) {
    listener?.onClose()
}


/**
 * Composable for displaying an error screen when an API request fails.
 *
 * @param errors The type or category of error to be displayed.
 * @param response The associated EDErrorResponse for additional error information.
 * @param onRetry A lambda function to be invoked when retrying a failed request.
 */
@Composable
private fun ErrorScreen(errors: Utils.ApiResponseErrors?, response: EDErrorResponse?, onRetry: () -> Unit) {
    ShowErrorView(0, errors, response, onRetry)
}

/**
 * EventListingParent is a composable function that orchestrates the display of the Event Listing screen.
 * It manages the display based on the current state of the UI (Empty, Error, listing) and
 * keeps the collected listing up to date with the loaded pages.
 */
@Composable
fun EventListingParent(listener: HomeActionCallbacks?) {
    // Obtain the ViewModel using the `viewModel()` composable function.
    val viewModel: EventHomeViewModel = viewModel()

    // Collect the UI state using the `collectAsStateWithLifecycle()` function
    val uiListingState by viewModel.getPrimaryStateFlow().collectAsStateWithLifecycle()
    val apiTypeState by viewModel.getApiTypeFlow().collectAsStateWithLifecycle()
    // This is kept across recompositions so pages accumulate. It is a plain remember, so it does
    // not survive recreation of the activity.
    val list = remember { mutableStateListOf<EventDetails>() }
    val listState = rememberLazyListState()
    when (val uiState = uiListingState) {
        is ListEvent.SuccessState -> {
            // Assumes a SuccessState here always carries EventListingData or null. A null payload
            // clears nextPageUrl and header and adds no events.
            val data = uiState.data as EventListingData?
            viewModel.setNextPageUrl(data?.links?.next)
            viewModel.setHeader(data?.header)
            val events = data?.data
            // Keyed on uiState, so each SuccessState is applied to the list once. It does not
            // rerun on each recomposition.
            LaunchedEffect(uiState) {
                // Only a fresh listing or filter result replaces the collected events. Any other api
                // type appends the page to what is already shown.
                val isFreshListing = apiTypeState == ApiType.LISTING_FILTER || apiTypeState == ApiType.LISTING
                if (isFreshListing) {
                    list.clear()
                }
                // An empty or null page leaves the current list as it is. After a fresh load that list
                // is empty, so the list shows the loader item.
                if (!events.isNullOrEmpty()) {
                    list.addAll(events)
                }
                if (isFreshListing) {
                    // Scroll back to the top when a fresh listing is loaded
                    listState.scrollToItem(0)
                }
            }
        }

        else -> {
        }
    }

    // Main screen Box containing various elements

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.gray_shade_111111))
    ) {
        // Conditionally render content based on the current UI state
        when (uiListingState) {
            is ListEvent.Idle -> Unit
            is ListEvent.Empty -> {
                LoadingScreen()
            }

            is ListEvent.ErrorState -> {
                // uiListingState is a delegated property and cannot be smart-cast, so each field
                // needs an explicit cast.
                val error = (uiListingState as ListEvent.ErrorState).errorType
                val message = (uiListingState as ListEvent.ErrorState).errorMessage
                ErrorScreen(errors = error, response = message, onRetry = { retryListing(listener)})
            }

            else -> {
                // Every state other than Idle, Empty and ErrorState keeps the list on screen.
                // Paging and refresh states only change the footer and the pull indicator.
                EventListingScreen(
                    viewModel,
                    list,
                    listener,
                    uiListingState,
                    listState,

                    )
            }
        }
    }

}

private fun retryListing(listener: HomeActionCallbacks?) {
    // A full-screen retry asks for ApiType.LISTING. On success that clears the collected events
    // and scrolls back to the top.
    listener?.onApiResult(ApiType.LISTING)
}




/**
 * EventListingScreen is a composable function that displays the Event Listing screen.
 * It handles the rendering of the UI based on the current state, including next page loading,
 * refreshing and next page error states, and requests the next page when the end of the list is reached.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventListingScreen(
    viewModel: EventHomeViewModel,
    listing: SnapshotStateList<EventDetails>,
    listener: HomeActionCallbacks?,
    uiListingState: ListEvent,
    listState: LazyListState
) {
    // Determine the UI state
    val isNextPageLoading = uiListingState is ListEvent.Loading
    // Refreshing drives the pull indicator and also blocks next-page requests.
    val isFilterLoading = uiListingState is ListEvent.Refreshing
    val isNextPageError = uiListingState is ListEvent.NextPageErrorState
    val latestIsNextPageLoading by rememberUpdatedState(isNextPageLoading)
    val latestIsFilterLoading by rememberUpdatedState(isFilterLoading)
    val state = rememberPullToRefreshState()
    val headerFlow = viewModel.getHeaderFlow().collectAsStateWithLifecycle()
    // Observe the header flow to determine the appearance of elements
    val isQuickFilterEmpty = headerFlow.value?.quickFilters.isNullOrEmpty()

    // Effect to check if the user has scrolled past the top of the list
    val isScrolledPastTop by remember {
        derivedStateOf {
            // This becomes true as soon as the first item is scrolled by even one pixel.
            listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
        }
    }


    LaunchedEffect(listState) {
        // snapshotFlow only emits when the last visible index changes. Staying at the bottom
        // therefore does not repeat the request.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                // Request the next page once the item after the last event becomes visible
                if (lastVisibleIndex != null && !latestIsNextPageLoading && !latestIsFilterLoading && listing.isNotEmpty() && lastVisibleIndex >= listing.size) {
                    // The footer item sits at index listing.size, so this fires once the footer
                    // scrolls into view. The listener call is the same one the footer's "Try
                    // Again" makes.
                    if (!viewModel.getNextPageUrl().isNullOrEmpty()) {
                        listener?.onClose()
                    }
                }
            }

    }


    // Main content column within a Box
            Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {

                // Render the event listing header section
                ListingHeaderSection(
                    viewModel,
                    listener,
                )


                // Box for the pull-to-refresh content
                Box(modifier = Modifier.fillMaxSize()) {
                    // Apply a gradient if there are no quick filters or the user has scrolled past the top
                    if (isQuickFilterEmpty || isScrolledPastTop) {
                        // Inside a Box, children declared later draw on top, so the list is drawn
                        // above this strip.
                        Gradient()
                    }
                    // PullToRefreshBox implementation
                    PullToRefreshBox(
                        isRefreshing = isFilterLoading,
                        onRefresh = { onGridClick(listener) },
                        modifier = Modifier.fillMaxSize(),
                        state = state,
                        indicator = {
                            PullToRefreshDefaults.Indicator(
                                state = state, isRefreshing = isFilterLoading,
                                modifier = Modifier.align(Alignment.TopCenter),
                                color = colorResource(id = R.color.red_shade_fa5628)
                            )
                        }) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth(),
                            state = listState,
                            contentPadding = PaddingValues(
                                horizontal = dimensionResource(id = R.dimen.dp_16),
                                vertical = dimensionResource(id = R.dimen.dp_16)
                            ),
                            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_48))
                            ,
                            content = {

                                if (listing.isEmpty()) {
                                    // No footer is shown while empty. The paging trigger also
                                    // requires a non-empty listing, so no page is requested.
                                    item {
                                        LoadingScreen()
                                    }
                                } else {
                                    // Every event needs a non-null id, and ids must be unique
                                    // across all appended pages. A null id throws, and a repeated
                                    // key makes LazyColumn fail.
                                    itemsIndexed(listing, key = { _, event -> event.id!! }) { _, item ->
                                       EventListingCard(details = item, callbacks = listener)

                                    }
                                    // Footer at index listing.size. The end-of-list check above
                                    // depends on this position.
                                    item {
                                        PagingLoader(
                                            isLoading = isNextPageLoading,
                                            isError = isNextPageError,
                                            listener = listener
                                        )
                                    }
                                }
                            }


                        )

                    }

                }


        }

}

private fun onGridClick(listener: HomeActionCallbacks?) {
    listener?.onGridClick()
}

/**
 * Composable function for displaying a gradient background.
 *
 */
@Composable
fun Gradient() {
    // A 40dp strip fading from the shade colour at the top to transparent at the bottom.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.dp_40))
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        colorResource(id = R.color.gray_shade_40222222),
                        Color.Transparent,
                    )
                )
            )
    )
}


/**
 * Fills the parent and centres the loader. It is used both for the Empty state and as the only
 * list item while nothing is loaded.
 */
@Composable
private fun LoadingScreen() {
    // Box for displaying loading elements, taking up the full size of the parent composable
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // animated loader lottie with the below parameter
        AnimatedLoaderLottie(
            isVisible = true,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.zero))
        )
    }

}
