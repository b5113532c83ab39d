/*
 * Shows the restaurant listing screen by reading several view-model flows and choosing what to
 * draw: a full-screen location alert host, or the listing area with nothing, a loader, an error or
 * the list plus toolbar. The toolbar's filter row and the list's filter row are separate lazy list
 * states that two effects keep on the same first visible index. The toolbar reports scroll changes
 * that set the status bar icon appearance on the Activity window. Choosing a date and meal period
 * in the bottom sheet notifies the listener and raises the page number, which sends the main list
 * back to the top.
 */
package com.seltafen.zenvovio.restaurantListing.screen

import android.app.Activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.seltafen.zenvovio.bottomdialogs.composables.LocationAlertDialogHost
import com.seltafen.zenvovio.bottomdialogs.composables.LocationPermissionDialog
import com.seltafen.zenvovio.events.ListEvent
import com.seltafen.zenvovio.events.composables.AnimatedLoaderBar
import com.seltafen.zenvovio.events.composables.showErrorContent
import com.seltafen.zenvovio.restaurantListing.RestaurantListingListener
import com.seltafen.zenvovio.restaurantListing.composables.DateMealPeriodBottomSheetHost
import com.seltafen.zenvovio.restaurantListing.composables.RestaurantListingToolbar
import com.seltafen.zenvovio.restaurantListing.composables.restaurantList
import com.seltafen.zenvovio.restaurantListing.viewModel.RestListingVM
import com.renlato.R

/**
 * Main screen for restaurant listing.
 *
 * Simple design:
 * - listingFlow drives what we show in the center (nothing / loader / error / list).
 * - successFlow tells us whether filter toolbar should be visible.
 */
@Composable
fun RestaurantListingScreen(
    listener: RestaurantListingListener?
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the flows read
    // below keep their values across recompositions.
    val viewModel: RestListingVM = viewModel()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED;
    // listingState alone decides the content of the centre area.
    val listingState by viewModel.getRestaurantListingFlow().collectAsStateWithLifecycle()
    val success by viewModel.getSuccessFlow().collectAsStateWithLifecycle()
    val showSlotPickerBottomSheet by viewModel.getSlotPickerFlow().collectAsStateWithLifecycle()
    val showDateSheet by viewModel.getDateFlow().collectAsStateWithLifecycle()

    // Sheet visibility is local composition state, not view-model state, so only the callbacks in
    // this function open or close the sheet.
    var isMealPeriodBottomSheetVisible by remember { mutableStateOf(false) }
    // Starts true, which means dark status bar icons, until the toolbar's isScrollToolbar callback
    // changes it.
    var isTextDynamicColor by remember { mutableStateOf(true) }

    val listState = rememberLazyListState()
    val toolbarListState = rememberLazyListState()
    val listFilterState = rememberLazyListState()
    var selectedFilterIndex by remember { mutableIntStateOf(0) }
    val filterList = viewModel.getSearchStateList()

    // Keep the toolbar and filter rows on the same first visible item
    LaunchedEffect(toolbarListState) {
        // snapshotFlow emits only when the index changes, and the inequality check stops the two
        // effects from bouncing calls back and forth. For example, the toolbar moves to item 3 and
        // the filter row scrolls to 3. The filter row's flow then emits 3, but the toolbar is
        // already at 3, so no further scroll is made.
        snapshotFlow { toolbarListState.firstVisibleItemIndex }
            .collect {
                if (listFilterState.firstVisibleItemIndex != it) listFilterState.scrollToItem(it)
            }
    }
    // Mirror of the effect above, so a scroll on either row drives the other one.
    LaunchedEffect(listFilterState) {
        snapshotFlow { listFilterState.firstVisibleItemIndex }
            .collect {
                if (toolbarListState.firstVisibleItemIndex != it) toolbarListState.scrollToItem(it)
            }
    }

    // Scroll to top when page changes
    LaunchedEffect(viewModel.getPageNumberValue()) { listState.scrollToItem(0) }
    // Runs on each composition; the window change is applied in a SideEffect, after the
    // composition commits.
    SetStatusBarIconsDark(isTextDynamicColor)
    // getDateFlow is assigned directly on dismiss, so clearing its value is what removes this
    // dialog.
    if (showDateSheet) {
        LocationPermissionDialog(
            listener = listener,
            onDismiss = { viewModel.getDateFlow().value = false }
        )
    }

    // While this flag is true, the whole listing is replaced by a white full-screen box that hosts
    // the location alert. The date dialog above can still show at the same time.
    if (showSlotPickerBottomSheet) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white)),
            contentAlignment = Alignment.Center
        ) {
            LocationAlertDialogHost(listener)
        }
    } else {
        Box(
            modifier = Modifier
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                .background(colorResource(R.color.white))
        ) {
            // Binding to a val lets the ErrorState branch smart-cast. Refreshing draws nothing,
            // Empty draws the loader, and every other event draws the list with its toolbar.
            when (val state = listingState) {
                is ListEvent.Refreshing -> Unit
                is ListEvent.Empty -> ShowLoaderScreen()
                is ListEvent.ErrorState -> ShowErrorScreen(state, listener)
                else -> {
                    restaurantList(
                        restoreList = filterList,
                        scrollState = listState,
                        filterListState = listFilterState,
                        listener = listener,
                        selectedIndex = selectedFilterIndex
                    )

                    // Composed after the list inside the same Box, so the toolbar is drawn on top
                    // of it. The search is hidden whenever success is false.
                    RestaurantListingToolbar(
                        restaurantName = viewModel.getSearchKeywordText(),
                        filtersList = viewModel.partitionFilters(filterList),
                        dateAndMeal = Pair(viewModel.getMealPeriod(), viewModel.getSelectedDateValue()),
                        listState = listState,
                        filterListState = toolbarListState,
                        hideSearch = !success,
                        listener = listener,
                        toolbarHeight = {},
                        onMealPeriodClick = { isMealPeriodBottomSheetVisible = true },
                        isScrollToolbar = { isTextDynamicColor = it }
                    )
                }
            }
            // Composed in every listing state, and shown only through showDialog. On a selection,
            // the listener is notified only if mealPeriod is non-null, but the page number is
            // raised either way. For example, page 2 becomes 3, which changes the key of the
            // scroll-to-top effect.
            DateMealPeriodBottomSheetHost(
                selectedMealFromSlots = viewModel.getMealPeriod(),
                dateFromSlots = viewModel.getSelectedDateValue(),
                showDialog = isMealPeriodBottomSheetVisible,
                onDateMealSelected = { (mealPeriod, date) ->
                    mealPeriod?.let { listener?.onDateChanged(date, it, viewModel.getInitialPage(), false) }
                    viewModel.setPageNumber(viewModel.getPageNumberValue() + 1)
                    isMealPeriodBottomSheetVisible = false
                },
                onDismiss = { isMealPeriodBottomSheetVisible = false }
            )
        }

    }
}

/**
 * Sets whether the status bar uses the light appearance (dark icons).
 */
@Composable
fun SetStatusBarIconsDark(isDark: Boolean) {
    val view = LocalView.current
    SideEffect {
        // Needs the view's context to be the Activity itself; casting any other context throws
        // ClassCastException.
        val window = (view.context as Activity).window
        val controller = WindowInsetsControllerCompat(window, view)
        // true selects the light status bar appearance, which draws dark icons.
        controller.isAppearanceLightStatusBars = isDark
    }
}

/** Center loader state. */
@Composable
fun ShowLoaderScreen() {
    // A clickable with no indication and an empty handler takes the touches without a ripple, so
    // content underneath gets no clicks while loading.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white))
            .clickable(remember { MutableInteractionSource() }, null) {},
        contentAlignment = Alignment.Center
    ) {
        AnimatedLoaderBar(isVisible = true)
    }
}

/** Center error state with retry hook into listener. */
@Composable
fun ShowErrorScreen(error: ListEvent.ErrorState, listener: RestaurantListingListener?) {
    // Takes touches in the same way as the loader screen, so only the error content's own controls
    // respond.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white))
            .clickable(
                remember { MutableInteractionSource() },
                null
            ) { /* consume click */ },
        contentAlignment = Alignment.Center
    ) {
        // Arguments are passed by position. The trailing lambda is the retry action, which
        // forwards to onRetryLoad and does nothing when listener is null.
        showErrorContent(
            error.statusCode,
            error.errorType,
            error.errorMessage,
            Modifier,
            false
        ) { listener?.onRetryLoad() }
    }
}
