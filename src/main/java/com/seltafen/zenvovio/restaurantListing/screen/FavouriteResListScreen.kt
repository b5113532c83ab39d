/*
 * Shows a paged list of favourite restaurants from RestListingVM, choosing a whole-screen view
 * from the current ListEvent. In the normal case it shows a toolbar over either an empty card or a
 * LazyColumn. Two flows from the view model drive it: the listing state picks the branch and the
 * loading and error flags, and the item list feeds the rows. A LaunchedEffect watches the scroll
 * position and asks the listener for more data near the end. Taps on the empty card and the back
 * icon also go to the listener, and the calls made here are skipped when it is null.
 */
package com.seltafen.zenvovio.restaurantListing.screen

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seltafen.zenvovio.events.ListEvent
import com.seltafen.zenvovio.events.composables.EmptyRestaurantListCard
import com.seltafen.zenvovio.model.RestaurantList
import com.seltafen.zenvovio.restaurantListing.RestaurantListingListener
import com.seltafen.zenvovio.restaurantListing.composables.RestaurantCard
import com.seltafen.zenvovio.restaurantListing.composables.pagingLoader
import com.seltafen.zenvovio.restaurantListing.viewModel.RestListingVM
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R
import kotlinx.coroutines.launch

@Composable
fun FavouriteResListScreen(listener: RestaurantListingListener?) {

    val viewModel: RestListingVM = viewModel()

    val listingUiState = viewModel.getRestaurantListingFlow().collectAsStateWithLifecycle()
    val restaurantList = viewModel.getRestaurantListFlowValue().collectAsStateWithLifecycle()

    val listState: LazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // An Idle listing state marks the next page as loading. This flag drives the paging loader row
    // and also blocks further page requests in the effect below.
    val isNextPageLoading = listingUiState.value is ListEvent.Idle
    val isNextPageError = listingUiState.value is ListEvent.NextPageErrorState
    // The effect below is keyed only on listState and never restarts. It reads the loading flag
    // through this holder so it sees the latest recomposition's value, not the value captured at
    // launch.
    val currentIsNextPageLoading = rememberUpdatedState(isNextPageLoading)
    // Below API 35 the list box is padded by the navigation bar height. From API 35 on, no bottom
    // padding is added here.
    val navigationBarPadding = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    } else {
        0.dp
    }
    // Requests the next page when the last visible item reaches the threshold
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the last visible index changes, so each distinct position
        // is checked once.
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        }.collect { lastVisible ->
            if (currentIsNextPageLoading.value) return@collect
            // The item count includes the paging loader row. For example, 10 restaurants plus the
            // loader give 11 items, offset 3 and threshold 8. With one restaurant, 2 items give
            // offset 1 and threshold 1, which is the loader itself.
            val offset = if (listState.layoutInfo.totalItemsCount > 2) 3 else 1
            val threshold = listState.layoutInfo.totalItemsCount - offset
            // The check is exact equality, so a scroll that jumps past the threshold index without
            // it ever being the last visible item sends no request. Nothing is requested while the
            // view model's listingId is null or empty.
            if (!viewModel.listingId.isNullOrEmpty() && lastVisible != null && lastVisible == threshold) {
                listener?.onApplyFilters()
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // Branches are tried in order. Any state other than Refreshing, Empty or ErrorState,
        // including Idle and NextPageErrorState, shows the list, so next-page loading and errors
        // appear in the list's footer.
        when {
            // Refreshing draws nothing inside the column.
            listingUiState.value is ListEvent.Refreshing -> {
            }

            // An Empty listing state shows the loader screen rather than the empty card. The empty
            // card depends on the item list further down.
            listingUiState.value is ListEvent.Empty -> {
                ShowLoaderScreen()
            }

            listingUiState.value is ListEvent.ErrorState -> {
                // The cast matches the type the branch condition just tested on the same value.
                ShowErrorScreen(
                    listingUiState.value as ListEvent.ErrorState,
                    listener,
                )
            }

            else -> {
                Toolbar(listener = listener)

                // An empty item list shows a centred card whose action goes to the listener's
                // search callback through onSeeAllClick.
                if (restaurantList.value.isEmpty()) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        EmptyRestaurantListCard(
                            Modifier
                                .align(Alignment.Center)
                                .padding(
                                    horizontal = dimensionResource(R.dimen.dp_40),
                                    vertical = 0.dp,
                                ),
                            "See All Restaurants",
                            true,
                        ) {
                            onSeeAllClick(listener)
                        }
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                bottom = navigationBarPadding,
                            ),
                    ) {
                        // Only RestaurantList entries from the flow's list become rows. Elements
                        // of any other type are dropped before the list is built.
                        LazyColumn(state = listState) {
                            buildRestaurantList(
                                restaurantList.value.filterIsInstance<RestaurantList>(),
                                listener,
                                isNextPageLoading,
                                isNextPageError,
                            )
                        }

                        // The back-to-top button appears once the first visible item index is 6 or
                        // more. It scrolls back to the top with animation in the composition's
                        // coroutine scope.
                        if (restaurantList.value.isNotEmpty() && listState.firstVisibleItemIndex > 5) {
                            BackToTopBtn(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(bottom = dimensionResource(R.dimen.dp_30)),
                                onClick = {
                                    scope.launch {
                                        listState.animateScrollToItem(0)
                                    }
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun Toolbar(listener: RestaurantListingListener?) {
    // Draws a white header under the status bar, with a back icon on the left and a bold one-line
    // title that is cut with an ellipsis when too long.
    Row(
        modifier = Modifier
            .background(colorResource(R.color.white))
            .statusBarsPadding()
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                end = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_12),
                bottom = dimensionResource(R.dimen.dp_20),
            )
            // No-op click on the toolbar itself, without indication
            .clickable(
                interactionSource = remember {
                    MutableInteractionSource()
                },
                indication = null,
            ) {},
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Back Button
        Icon(
            painter = painterResource(id = R.drawable.back_button),
            contentDescription = null,
            modifier = Modifier
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = null, onClick = {
                        onBackClick(listener)
                    },
                )
                .height(dimensionResource(R.dimen.dp_22))
                .aspectRatio(0.77f),
            tint = colorResource(id = R.color.gray_shade_222222),
        )

        // Title
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.dp_10), vertical = 0.dp),
        ) {
            Text(
                text = "Favourite",
                color = colorResource(R.color.gray_shade_222222),
                fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
                fontWeight = AppFonts.boldFont,
                lineHeight = TextSizes.dimenToSp(R.dimen.sp_22),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Adds one keyed item per restaurant, each card followed by a spacer, then one footer item that
 * shows the next-page loading or error state through pagingLoader.
 */
private fun LazyListScope.buildRestaurantList(
    restaurants: List<RestaurantList>,
    listener: RestaurantListingListener?,
    isNextPageLoading: Boolean,
    isNextPageError: Boolean,
) {
    itemsIndexed(
        restaurants,
        key = { i: Int, restaurant: RestaurantList ->
            itemKey(i, restaurant)
        },
    ) { index, restaurant ->
        RestaurantCard(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.dp_16),
                vertical = 0.dp,
            ),
            index = index,
            item = restaurant,
            listener = listener,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_40)))
    }

    // The footer is always the last list index, which is why the page-request threshold counts it
    // in the total.
    item(
        key = "paging_loader",
    ) {
        pagingLoader(isNextPageLoading, isNextPageError, listener)
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_80)))
    }
}

/**
 * Keys are the row positions 0 to n-1. Being integers, they cannot collide with the footer's
 * string key.
 */
private fun itemKey(
    index: Int,
    item: RestaurantList,
): Any {
    return index
}

/* Listener calls */
private fun onSeeAllClick(listener: RestaurantListingListener?) {
    listener?.onSearchClicked()
}

/**
 * The back icon calls the listener's onRefresh, and nothing happens with a null listener.
 */
private fun onBackClick(listener: RestaurantListingListener?) {
    listener?.onRefresh()
}
