/*
 * Draws the horizontal chip row above the restaurant listing: optional Filters and Sort chips,
 * then one chip per quick filter, plus the sort bottom sheet. RestaurantListFilter reads listing
 * state, the filter-active flag and the applied filter list from RestListingVM. Each chip action
 * goes to the listener and then raises the view model's page number by one. QuickFilters and
 * RestaurantFilterItem only render a chip, choosing colours and fonts from its selected flag.
 */
package com.seltafen.zenvovio.restaurantListing.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.renlato.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seltafen.zenvovio.events.ListEvent
import com.seltafen.zenvovio.events.composeUtils.IconPlacement
import com.seltafen.zenvovio.events.composeUtils.TypefacedText
import com.seltafen.zenvovio.model.QuikFilter
import com.seltafen.zenvovio.restaurantListing.RestaurantListingListener
import com.seltafen.zenvovio.restaurantListing.viewModel.RestListingVM
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.RestaurantSearch
import com.seltafen.zenvovio.util.TextSizes
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import kotlinx.coroutines.launch

internal object RestaurantListFilterSingletons {
  /**
   * Same grey bar handle as DateMealPeriodBottomSheetSingletons, stored once so callers share one
   * lambda instance.
   */
  val dragHandle: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.horizontal_bar_grey),
        contentDescription = "drag hangle",
        modifier =
            Modifier.padding(
                top = dimensionResource(R.dimen.dp_8),
            ),
        tint = colorResource(R.color.gray_shade_24),
    )
  }
}


/**
 * A null list shows no quick-filter chips; whether the Filters and Sort chips appear is decided by
 * the view model on each recomposition, not by the arguments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RestaurantListFilter(
    list: List<QuikFilter>?,
    listState: LazyListState,
    listener: RestaurantListingListener?
) {

    val vm: RestListingVM = viewModel()
    val uiState by vm.getRestaurantListingFlow().collectAsStateWithLifecycle()
    val isFilterActive by vm.getFilterActiveFlow().collectAsStateWithLifecycle()
    // Sort counts as active when any applied filter entry has keyType SORT_BY; the check reruns
    // over the collected list on every recomposition.
    val isSortActive = vm.getFlowList().collectAsStateWithLifecycle().value.any { it.keyType == RestaurantSearch.SORT_BY }

    // Kept with remember, so the sheet is closed again if this composable leaves composition and
    // returns.
    var showSortSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // Scroll back to the start when a successful listing state arrives
    LaunchedEffect(list, uiState) {
        // The effect restarts when either the list or the state changes, so a new list arriving
        // while the state is still SuccessState also resets the row. restaurantList scrolls this
        // same row state to its selected index, and whichever effect runs last sets the position.
        if (uiState is ListEvent.SuccessState) {
            listState.scrollToItem(0)
        }
    }

    LazyRow(
        modifier = Modifier
            .background(colorResource(R.color.white))
            .fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(dimensionResource(R.dimen.dp_16)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10))
    ) {
        // Filter button
        if (vm.listingResponse?.isCelebration != true && vm.listingResponse?.isChristmas != true) {
            // Shown unless the response flags a celebration or Christmas listing; a null
            // listingResponse counts as neither, so the chip appears.
            item {
                RestaurantFilterItem(
                    text = "Filters",
                    isSelected = isFilterActive,
                    painter = painterResource(R.drawable.ic_filter_black),
                    iconScale = 1f,
                    placement = IconPlacement.START,
                    onClick = {
                        listener?.onFilterClicked()
                        vm.setPageNumber(vm.getPageNumberValue() + 1)
                    }
                )
            }
        }

        // Sort button
        if (!vm.getLoaded()) {
            // Shown only while getLoaded() returns false. A tap only opens the sheet, so nothing
            // reaches the listener or the page number until an option is picked.
            item {
                RestaurantFilterItem(
                    text = "Sort",
                    isSelected = isSortActive,
                    painter = painterResource(R.drawable.ic_drop_down),
                    placement = IconPlacement.END,
                    onClick = { showSortSheet = true }
                )
            }
        }
        // Keys come from code, so codes must be unique within the list; LazyRow rejects duplicate
        // keys at runtime.
        items(
            list ?: emptyList(),
            key = { it.code },
            contentType = { null }) { it ->
            val isSelected = it.isSelected
            // isSelected is read before the click lambda is built, so a tap acts on the state
            // shown when the chip was composed.
            QuickFilters(it, isSelected) {
                // A selected chip is sent as the removed filter with null added, an unselected one
                // as the added filter with null removed. The page number rises afterwards in both
                // cases.
                if (isSelected) {
                    listener?.onQuickFilterChanged(null, it)
                } else {
                    listener?.onQuickFilterChanged(it, null)
                }
                vm.setPageNumber(vm.getPageNumberValue() + 1)
            }
        }
    }

    // --- Bottom Sheet ---
    if (showSortSheet) {
        ModalBottomSheet(
            onDismissRequest = { showSortSheet = false },
            sheetState = sheetState,
            containerColor = colorResource(R.color.white),
            dragHandle = {},
            shape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.dp_16),
                topEnd = dimensionResource(R.dimen.dp_16)
            )
        ) {
            // sortSelection() supplies the selected code as first and the options as second; a
            // null result passes null for both.
            RestaurantSortBottomSheet(
                sortingOptions = vm.sortSelection()?.second,
                selectedCode = vm.sortSelection()?.first,
                onOptionSelected = { sortingModel ->
                    listener?.onSortChanged(sortingModel)
                    vm.setPageNumber(vm.getPageNumberValue() + 1)
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        // invokeOnCompletion also runs when the hide is cancelled, for example by
                        // a drag, so the flag is cleared only if the sheet really ended hidden.
                        // Clearing it first would remove the sheet without animating it out.
                        if (!sheetState.isVisible) showSortSheet = false
                    }
                }, onDismiss = {
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        // Dismissal closes the sheet the same way, but it neither notifies the
                        // listener nor changes the page number.
                        if (!sheetState.isVisible) showSortSheet = false
                    }
                })
        }
    }
}

/**
 * Shows the filter's name with its remote icon in front, and a cross at the end scaled to 0.7 only
 * while the filter is selected.
 */
@Composable
fun QuickFilters(
    filter: QuikFilter,
    isSelected: Boolean,
    onQuickFilterClick: () -> Unit,
) {

    RestaurantFilterItem(
        filter.name,
        isSelected, filter.icon, if (isSelected) {
            painterResource(R.drawable.cross)
        } else null, 0.7f, IconPlacement.END,
        onClick = onQuickFilterClick
    )
}

/**
 * Pill-shaped chip with an optional remote icon before the text, and an optional painter that
 * TypefacedText places at the start or end of the text according to placement.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun RestaurantFilterItem(
    text: String,
    isSelected: Boolean,
    iconUrl: String? = null,
    painter: Painter? = null,
    iconScale: Float = 1f,
    placement: IconPlacement = IconPlacement.START,
    onClick: () -> Unit
) {
    // The text itself is always drawn in gray_shade_222222, so this colour only affects the
    // border.
    val textColor =
        if (isSelected)
            colorResource(R.color.gray_shade_222222)
        else
            colorResource(R.color.gray_800)

    val backgroundColor =
        if (isSelected)
            colorResource(R.color.gray_shade_fafafa)
        else
            colorResource(R.color.white)

    // Selection changes weight and fill, not text colour: bold on gray_shade_fafafa when selected,
    // light on white otherwise.
    val fontFamily =
        if (isSelected)
            AppFonts.instance.getBoldFont()
        else
            AppFonts.instance.getLightFont()

    val fontSize = TextSizes.textSizeResource(R.dimen.sp_14)

    // clickable is the outermost modifier, so the whole chip including its padding takes taps, and
    // no ripple is shown.
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,   // disables ripple / touch highlight
                onClick = onClick
            )
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_32))
            )
            .border(
                width = dimensionResource(R.dimen.dp_1),
                color = textColor,
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_30))
            )
            .padding(
                horizontal = dimensionResource(R.dimen.dp_16),
                vertical = dimensionResource(R.dimen.dp_8)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Remote icon shown before the text
        if (!iconUrl.isNullOrEmpty()) {
            // Loaded only for a non-null, non-empty URL; the placeholder drawable shows while
            // loading and if loading fails.
            GlideImage(
                modifier = Modifier.size(
                    dimensionResource(R.dimen.dp_15)
                ),
                model = iconUrl,
                contentDescription = "icon",
                loading = placeholder(R.drawable.placeholder),
                failure = placeholder(R.drawable.placeholder),
            )
            // The 6dp gap exists only alongside the icon, so text-only chips start right at the
            // padding.
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_6)))
        }
        TypefacedText(
            text,
            textColor = colorResource(R.color.gray_shade_222222),
            fontSize = fontSize,
            painter = painter,
            iconSpacing = dimensionResource(R.dimen.dp_8),
            iconScale = iconScale,
            iconPlacement = placement,
            fontWeight = fontFamily,
        )
    }
}
