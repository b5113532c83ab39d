/*
 * Renders the event home screen's filter bar: a sort chip that opens a dropdown of sort options,
 * followed by a horizontally scrolling row of quick-filter chips. QuickAndSortFilters reads header
 * data and selection state from EventHomeViewModel and writes each choice back to it. After every
 * sort or quick-filter choice it calls the optional grid callback and then increments the view
 * model's page index. The two chip composables hold no selection state of their own and report
 * clicks through lambdas; the only local state is the sort chip's remembered menu-open flag.
 */
package com.seltafen.zenvovio.events.home.composeComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.DpOffset
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.seltafen.zenvovio.events.HomeActionCallbacks
import com.seltafen.zenvovio.events.composables.chipsGradientBorder
import com.seltafen.zenvovio.events.composables.CustomDropdownMenu
import com.seltafen.zenvovio.events.home.viewmodel.EventHomeViewModel
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

import unnamed.QuickFilterItem
import unnamed.SortItem

@Composable
fun QuickAndSortFilters(
    callbacks: HomeActionCallbacks?,
    viewModel: EventHomeViewModel
) {
    // Collected with lifecycle awareness, so header updates such as a new sort list recompose this
    // bar only while the lifecycle is at least started.
    val headerState = viewModel.getHeaderFlow().collectAsStateWithLifecycle()

    val listState = rememberLazyListState()

    // The LaunchedEffect below restarts whenever the selected filters or the filter-open flag
    // change by equality, and each restart jumps the quick-filter row back to its first chip.
    val selectedFilters = viewModel.getSelectedFilters()
    val isFilterOpen = viewModel.isFilterOpen()
    LaunchedEffect(selectedFilters, isFilterOpen) {
        listState.scrollToItem(index = 0)
    }

    // The empty clickable with no indication absorbs taps on the row's own area, with no ripple
    // and no action.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = dimensionResource(R.dimen.dp_16))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {}
    ) {
        // The sort chip is shown only when the header carries a non-empty sort list. A "none"
        // entry is put in front so the menu can clear the sort: for example, three server options
        // become four menu entries with "None" first.
        headerState.value?.sortList?.takeIf { it.isNotEmpty() }?.let { sortList ->
                        val sortListExtended = listOf(SortItem(
                            "none",
                            "None",
                        )) + sortList

                        // SortFilterChip checks whether this item's code is "none" to choose
                        // between its plain and highlighted styling.
                        val selectedSort = viewModel.getSelectedSort()

                        // The click handler runs in a fixed order: it stores the chosen option,
                        // notifies the callback, then raises the page index by one (for example
                        // from 2 to 3).
                        SortFilterChip(
                            text = "Sort",
                            list = sortListExtended,
                            selectedItem = selectedSort,
                            onSortFilterClick = { sortOption ->
                                viewModel.setSelectedSort(sortOption)

                                callbacks?.onGridClick()

                                viewModel.setPageIndex(viewModel.getPageIndex() + 1)
                            }
                        )
                    }
        // Quick filters with horizontal scroll
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.dp_12)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
        ) {
                // Each chip's key is the QuickFilterItem itself, and LazyRow needs keys to be
                // unique, so this list must not hold duplicate items.
                val filters = viewModel.getOrderedQuickFilters()

                items(
                    items = filters,
                    key = { it}
                ) { option ->
                    val isSelected = viewModel.getSelectedFilters().contains(option)

                    // Selection is read fresh from the view model for each item. A click toggles
                    // the filter and then follows the same callback-then-page-index order as the
                    // sort handler.
                    QuickFilterChip(
                        text = option,
                        selected = isSelected,
                        onClick = {
                            viewModel.toggleQuickFilter(option)
                            callbacks?.onGridClick()
                            viewModel.setPageIndex(viewModel.getPageIndex() + 1)
                        }
                    )
                }
        }
    }
}

/**
 * Draws a pill-shaped quick-filter chip. When selected it has a horizontal gradient fill, the
 * selected form of the gradient border, bolder text and a trailing cross icon; otherwise it is
 * transparent with light text. A click passes the chip's own item back to onClick.
 */
@Composable
fun QuickFilterChip(
    text: QuickFilterItem,
    selected: Boolean,
    onClick: (QuickFilterItem) -> Unit,
    gradientColors: List<Color> = listOf(
        colorResource(R.color.gray_shade_2d2d2d),
        colorResource(R.color.gray_shade_151515)
    )
) {
    // The default gradientColors are read from color resources at call time, so callers can
    // override the selected fill without touching the unselected look.
    val backgroundBrush = if (selected) {
        Brush.horizontalGradient(gradientColors)
    } else {
        SolidColor(Color.Transparent)
    }

    // Modifier order matters here. Clip comes before background so the fill follows the rounded
    // shape. Clickable comes before the horizontal padding, so the padded edges are also part of
    // the tap target.
    Box(
        modifier = Modifier
            .height(dimensionResource(R.dimen.dp_34))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_40)))
            .background(backgroundBrush)
            .chipsGradientBorder(
                isSelected = selected,
                strokeWidth = dimensionResource(R.dimen.dp_1),
                cornerRadius = dimensionResource(R.dimen.dp_40),
            )
            .clickable { onClick(text) }
            .padding(horizontal = dimensionResource(R.dimen.dp_20)),
        contentAlignment = Alignment.Center
    ) {
        Row {
            // The label is the item's name turned into a string, so it shows whatever toString
            // gives for that name.
            Text(
                text = text.name.toString(),
                color = Color.White,
                fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                fontWeight = if (selected) AppFonts.primaryFont else AppFonts.lightFont,
            )

            // The cross icon has no content description and no click handler of its own; a tap on
            // it falls to the chip's clickable and toggles the filter.
            if (selected) {
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
                Icon(
                    painter = painterResource(R.drawable.cross_icon_gray),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * Draws the sort chip and its dropdown. isMenuOpen is kept with rememberSaveable, so an open menu
 * stays open across configuration changes. It is set to true by tapping the chip and set to false
 * only by the dropdown's dismiss request. A chosen option is forwarded to onSortFilterClick
 * unchanged.
 */
@Composable
fun SortFilterChip(
    text: String,
    list: List<SortItem>?,
    selectedItem: SortItem,
    onSortFilterClick: (SortItem) -> Unit,
) {
    var isMenuOpen by rememberSaveable { mutableStateOf(false) }
    // When the code is "none", the border takes the same gray as the background, so the chip looks
    // borderless; any real selection gives it a white outline.
    val borderStrokeBrush = SolidColor(if(selectedItem.code == "none") colorResource(R.color.gray_shade_1e1e1e) else Color.White)

    // The outer box is not clickable. Its 20dp horizontal padding lies outside the inner clickable
    // box, so taps on those edges do not open the menu.
    Box(
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.dp_4))
            .height(dimensionResource(R.dimen.dp_34))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_40)))
            .background(colorResource(R.color.gray_shade_1e1e1e))
            .border(dimensionResource(R.dimen.dp_1), borderStrokeBrush, RoundedCornerShape(dimensionResource(R.dimen.dp_40)))
            .padding(horizontal = dimensionResource(R.dimen.dp_20)),
        contentAlignment = Alignment.Center
    ) {
        // The inner box opens the menu without a ripple. The dropdown is placed in the outer box
        // and is shifted left by 20dp to line up with the chip's padded edge.
        Box(
            modifier = Modifier
                .height(dimensionResource(R.dimen.dp_34))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { isMenuOpen = true }
                .wrapContentWidth()
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label's weight signals state: light when no sort is chosen ("none"), and the
                // primary font once a real sort is active.
                Text(
                    text = text,
                    color = colorResource(R.color.white),
                    fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                    fontWeight = if(selectedItem.code == "none") AppFonts.lightFont else AppFonts.primaryFont
                )
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.sort_menu_icon),
                    contentDescription = "Sort Icon",
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                    tint = Color.White
                )
            }
        }

        // Dropdown menu anchored to this chip
        CustomDropdownMenu(
            expanded = isMenuOpen,
            onDismissRequest = { isMenuOpen = false },
            items = list,
            selectedItem = selectedItem,
            onItemClick = { option ->
                onSortFilterClick(option)
            },
            offset = DpOffset(
                x = -dimensionResource(R.dimen.dp_20),
                y = dimensionResource(R.dimen.dp_20)
            )
        )
    }
}
