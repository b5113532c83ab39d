/*
 * Builds the top of an event listing screen. It shows a status-bar-padded row with a back arrow, a
 * title, a search icon and, in some cases, a sort icon with a dropdown. Quick-filter and sort
 * chips follow below when the header carries quick filters. ListingHeaderSection reads the header
 * from the view model's flow and hands it to Header, which keeps its own remembered state for the
 * open menu, the chosen sort and the measured size of the icon row. That measured size places the
 * dropdown below the icons.
 */
package com.seltafen.zenvovio.events.listing.composeComponent

import android.widget.Toast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.seltafen.zenvovio.events.HomeActionCallbacks
import com.seltafen.zenvovio.events.composables.CustomDropdownMenu
import com.seltafen.zenvovio.events.home.composeComponent.QuickAndSortFilters
import com.seltafen.zenvovio.events.home.viewmodel.EventHomeViewModel
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.AppFonts
import com.renlato.R

import unnamed.EventHeader
import unnamed.SortItem

/**
 * Recomposes whenever the view model's header flow emits. Collection follows the lifecycle, so the
 * header is read only while the owner is at least started.
 */
@Composable
fun ListingHeaderSection(viewModel: EventHomeViewModel,callbacks: HomeActionCallbacks?) {
    // Collect state
    val header by viewModel.getHeaderFlow().collectAsStateWithLifecycle()

    // Header is always drawn, even when the header value is null; it then shows an empty title and
    // no sort icon.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Header(header,callbacks)

        val quickFilters = header?.quickFilters

        // Only null skips the chips and the 16dp spacer. An empty but non-null quickFilters list
        // still renders QuickAndSortFilters.
        if (quickFilters != null) {
            //Render Quick Filters & Sort Chips
            QuickAndSortFilters(
                callbacks = callbacks,
                viewModel = viewModel)

            Spacer(modifier = Modifier
                .height(dimensionResource(id = R.dimen.dp_16)))
        }
    }
}

/**
 * Draws the toolbar row from a possibly null header. Back and search clicks go to onOpen and
 * onNext on the optional callbacks. Sort choice is kept locally.
 */
@Composable
fun Header(header : EventHeader?,callbacks: HomeActionCallbacks?){

    // State for dropdown menu
    var sortMenuExpanded by remember { mutableStateOf(false) }
    // The display name "None" of this default is what the sort icon tests to pick the neutral
    // drawable. Any other selection switches to the ascending icon.
    var selectedSort by remember { mutableStateOf(SortItem("none", "None")) }
    val context = LocalContext.current
    // All three icons scale with screen width. For example, a 360dp-wide screen gives 28.8dp
    // icons.
    val iconSize = LocalConfiguration.current.screenWidthDp.dp * 0.08f

    // Size of the icon row, used to place the sort dropdown below it
    var size by remember { mutableStateOf(IntSize.Zero) }

    // Passed to the dropdown as a function reference. It stores the item, which recomposes the
    // sort icon, and shows a toast with the item's name. It neither changes sortMenuExpanded nor
    // calls the callbacks or the view model.
    fun onSortSelected(item: SortItem) {
        selectedSort = item
        Toast.makeText(context, item.name, Toast.LENGTH_SHORT).show()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(
                start = dimensionResource(id = R.dimen.dp_16),
                top = dimensionResource(id = R.dimen.dp_15),
                end = dimensionResource(id = R.dimen.dp_16),
                bottom = dimensionResource(id = R.dimen.dp_20)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Back arrow
        Icon(
            painter = painterResource(id = R.drawable.back_arrow_dark_theme),
            contentDescription = "Back Arrow",
            modifier = Modifier
                .size(iconSize)
                .aspectRatio(1f)
                .clickable { callbacks?.onOpen() },
            tint = Color.Unspecified
        )

        // Title
        Text(
            text = header?.title ?: "",
            color = colorResource(id = R.color.white),
            fontSize = TextSizes.dimenSp(R.dimen.sp_16),
            modifier = Modifier
                .weight(1f)
                .padding(end = dimensionResource(id = R.dimen.dp_10)),
            lineHeight = TextSizes.dimenSp(R.dimen.sp_18),
            fontWeight = AppFonts.primaryFont
        )

        // Holds the icon row and the dropdown together so the dropdown's offset is measured from
        // this box.
        Box(modifier = Modifier.wrapContentSize()) {

            // Records the row's pixel size after each layout pass. On the first frame the size is
            // still zero, so the dropdown offset is based on zero height until this callback
            // updates it and triggers recomposition.
            Row(modifier = Modifier
                .onGloballyPositioned { coordinates -> size = coordinates.size },
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_14)),
                verticalAlignment = Alignment.CenterVertically) {
                // Search icon

                Icon(
                    painter = painterResource(id = R.drawable.search_icon_dark_theme),
                    contentDescription = "Search Button",
                    modifier = Modifier
                        .size(iconSize)
                        .aspectRatio(1f)
                        .clickable { callbacks?.onNext() },
                    tint = Color.Unspecified
                )

                // The inline sort icon appears only when quickFilters is null or empty and
                // sortList has at least one entry. Otherwise sorting is left to the chips row.
                if (header?.quickFilters.isNullOrEmpty() && !header?.sortList.isNullOrEmpty()) {

                    // Each tap flips the menu between open and closed.
                    Icon(
                        painter = painterResource(
                            id = if (selectedSort.name == "None") R.drawable.sort_icon_white else R.drawable.sort_ascending),
                        contentDescription = "Sort Button",
                        modifier = Modifier
                            .size(iconSize)
                            .aspectRatio(1f)
                            .clickable { sortMenuExpanded = !sortMenuExpanded },
                        tint = Color.Unspecified
                    )


                }



            }

            // The vertical offset converts the row height from pixels to dp, then subtracts the
            // dp_15 dimension. For example, 84px at density 3 gives 28dp before that subtraction.
            // The items list may be null when the header or its sortList is null.
            CustomDropdownMenu(
                expanded = sortMenuExpanded,
                onDismissRequest = { sortMenuExpanded = false },
                items = header?.sortList,
                selectedItem = selectedSort,
                itemSpacing = dimensionResource(id = R.dimen.dp_12),
                offset = DpOffset(
                    dimensionResource(id = R.dimen.zero),
                    (size.height / LocalDensity.current.density).dp - dimensionResource(id = R.dimen.dp_15)
                ),
                onItemClick = ::onSortSelected
            )
        }



    }

}
