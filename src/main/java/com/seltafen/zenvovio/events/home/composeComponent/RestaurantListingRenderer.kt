/*
 * Adds the home screen's event listing section to a lazy list and picks what to show from the
 * current ListEvent state. The extension function always emits a top spacer. After that it emits
 * an error view with retry, a loader animation, or the full listing, which has a heading, quick
 * filters, an empty card, event cards and a paging loader. In the Refreshing state it emits
 * nothing after the spacer. Loaded events and the header flow come from EventHomeViewModel, while
 * retries and paging go through HomeActionCallbacks.
 */
package com.seltafen.zenvovio.events.home.composeComponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.seltafen.zenvovio.events.HomeActionCallbacks
import com.seltafen.zenvovio.events.ListEvent
import com.seltafen.zenvovio.events.composables.EmptyEventListCard
import com.seltafen.zenvovio.events.composables.EventListingCard
import com.seltafen.zenvovio.events.composables.HeadingWithCometLine
import com.seltafen.zenvovio.events.composables.ShowErrorView
import com.seltafen.zenvovio.events.home.model.EventHomeData
import com.seltafen.zenvovio.events.home.viewmodel.ApiType
import com.seltafen.zenvovio.events.home.viewmodel.EventHomeViewModel
import com.seltafen.zenvovio.events.listing.composeScreen.PagingLoader
import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.util.Utils
import com.renlato.R
import com.seltafen.zenvovio.events.composables.AnimatedLoaderLottie

/**
 * Every keyed item gets pageId as a suffix, so calls with different pageId values give different
 * keys in the same lazy list. The early return only fires when hasEventsListing returns false, so
 * a null model or a null result still renders the section.
 */
fun LazyListScope.restaurantListingRenderer(
    data: EventHomeData?,
    model: EventHomeViewModel?,
    actions: HomeActionCallbacks?,
    pageId: Int,
    uiStateList: ListEvent,
    listingHeading: String?
) {

    /** Don't add listing view if there is no data.*/
    if (model?.hasEventsListing(data?.data) == false) return

    // These flags are computed once, outside the item lambdas, and are captured by the first card
    // and the paging loader.
    val isNextErrorState = uiStateList is ListEvent.NextPageErrorState
    val isLoadingState = uiStateList is ListEvent.Loading
    val isIdleState = uiStateList is ListEvent.Idle


    // A pageId of 0 gets a dp_16 gap and any other pageId gets dp_60.
    item("listing_spacing$pageId") {
        val space = if (pageId == 0) R.dimen.dp_16
        else R.dimen.dp_60

        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = space))
        )
    }

    // A Refreshing state leaves only the spacer above, so the previous items drop out of the list
    // until another state arrives.
    if (uiStateList !is ListEvent.Refreshing) {
        when (uiStateList) {

            is ListEvent.ErrorState -> {
                // The retry lambda is remembered with actions as its key, so it is rebuilt only
                // when actions changes. Each retry calls onApiResult with ApiType.LISTING.
                item("listing_error$pageId") {
                    ErrorView(
                        statusCode = uiStateList.statusCode,
                        errors = uiStateList.errorType,
                        response = uiStateList.errorMessage,
                        onRetry = remember(actions) {
                            { actions?.onApiResult(ApiType.LISTING) }
                        },
                    )
                }
            }

            is ListEvent.Empty -> {
                // An Empty state shows the loader animation. The empty-events card belongs to the
                // else branch and appears only when the loaded items are null or empty.
                item("listing_loading$pageId") {
                    AnimatedLoaderLottie(isVisible = true)
                }
            }

            else -> {
                /**Loading main listing view*/
                item {
                    // This item has no key, and it emits nothing when listingHeading is null.
                    if (listingHeading != null) {
                        HeadingWithCometLine(text = listingHeading)

                        // Listing spacing after heading
                        Spacer(
                            modifier = Modifier
                                .height(dimensionResource(id = R.dimen.dp_24))
                        )
                    }
                }

                item("listing_quick_filter$pageId") {
                    // The collected state's value is never read. A non-null result, which needs a
                    // non-null model and header flow, is the only gate for showing the filters.
                    val carouselWentLive = model?.getHeaderFlow()?.collectAsStateWithLifecycle()

                    // This repeats the same check as the early return, evaluated inside
                    // composition of this item.
                    val hasActiveCarousel = model?.hasEventsListing(data?.data)

                    // This runs on every composition of the item and hands the model the same key
                    // string used for this item.
                    model?.setQuickFilterKey("listing_quick_filter$pageId")
                    // The check is against true, so a null model or a null result shows neither
                    // the filters nor the spacer.
                    if (hasActiveCarousel == true) {
                        // With a null model, carouselWentLive is null and the filters are skipped,
                        // but hasActiveCarousel would also be null then, so this block is not
                        // reached.
                        carouselWentLive?.let {
                            QuickAndSortFilters(
                                callbacks = actions,
                                viewModel = model
                            )
                        }

                        Spacer(
                            modifier = Modifier.height(dimensionResource(id = R.dimen.dp_24))
                        )
                    }

                }

                // A null model makes getLoadedItems null here, so the empty card shows in that
                // case as well.
                item("listing_emptyCard$pageId") {
                    //  if no events are there then empty card will be visible
                    if (model?.getLoadedItems().isNullOrEmpty()) {
                        Box(
                            modifier = Modifier.fillMaxSize()
                                .padding(top = dimensionResource(id = R.dimen.dp_80))
                        ) {
                            EmptyEventListCard(modifier = Modifier
                                .align(Alignment.Center))
                        }
                    }
                }

                // Events listing
                val eventsList = model?.getLoadedItems() ?: emptyList()

                // The index in the key separates entries whose ids repeat. For example, id 7 at
                // index 2 gives "Listing7-2" and a null id at index 3 gives "Listing3-3". Because
                // the index is part of the key, an item that moves position gets a new key.
                itemsIndexed(
                    items = eventsList,
                    key = { index, event ->
                        "Listing${event.id ?: index}-$index"
                    }
                ) { index, events ->
                    Box {
                        Column(
                            modifier = Modifier.wrapContentHeight()
                        ) {
                            EventListingCard(
                                details = events,
                                callbacks = actions
                            )

                            // Listing Spacing after listing
                            Spacer(
                                modifier = Modifier
                                    .height(dimensionResource(id = R.dimen.dp_48))
                            )
                        }

                        //Showing progress bar only on first index.
                        if (index == 0 && isLoadingState) {

                            // Box places each child at its top-start corner, so these spacers and
                            // the progress row sit over the first card rather than below it.
                            Spacer(
                                modifier = Modifier
                                    .height(dimensionResource(id = R.dimen.dp_50))
                            )

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                // The indicator takes no progress value, so it spins
                                // indeterminately for as long as the state is Loading.
                                CircularProgressIndicator(
                                    modifier = Modifier.size(dimensionResource(id = R.dimen.dp_30)),
                                    color = colorResource(id = R.color.red_5050),
                                    strokeWidth = dimensionResource(id = R.dimen.dp_2),
                                    trackColor = colorResource(id = R.color.white)
                                )
                            }

                            Spacer(
                                modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16))
                            )
                        }

                    }
                }

                // Paging loader at the end of the list
                item(key = "listing_pager_loader$pageId") {
                    // The paging loader receives only the idle and next-page-error flags plus the
                    // callbacks. Any further paging request goes through actions.
                    PagingLoader(
                        isIdleState,
                        isNextErrorState,
                        actions
                    )
                }
            }
        }
    }
}

// Error state of the listing with a retry action
@Composable
private fun ErrorView(
    statusCode: Int,
    errors: Utils.ApiResponseErrors?,
    response: EDErrorResponse?,
    onRetry: () -> Unit
) {
    // This only forwards its arguments to ShowErrorView in the same order, so the retry callback
    // reaches it unchanged.
    ShowErrorView(statusCode, errors, response, onRetry)
}
