/*
 * Builds the restaurant listing's vertical list from RestListingVM flows and drives paging from
 * the scroll position. restaurantList collects the items and the listing state, places fixed keyed
 * items around the restaurant entries, and watches which item is last on screen to ask the
 * listener for the next page. pagingLoader turns two booleans, both derived from the listing
 * state, into a spinner, a retry text or blank space. Because viewModel() resolves from the
 * current owner, this list and the nested RestaurantListFilter read the same view model instance.
 */
package com.seltafen.zenvovio.restaurantListing.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.seltafen.zenvovio.events.ListEvent
import com.seltafen.zenvovio.events.composeUtils.TypefacedText
import com.seltafen.zenvovio.model.QuikFilter
import com.seltafen.zenvovio.model.RestaurantList
import com.seltafen.zenvovio.restaurantListing.RestaurantListingListener
import com.seltafen.zenvovio.restaurantListing.viewModel.RestListingVM
import com.seltafen.zenvovio.util.TextSizes

import com.renlato.R

internal object RestaurantListSingletons {
  /**
   * Fixed 32dp space after the footer, held in an object so the same item content lambda is passed
   * on every recomposition.
   */
  val listBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(dimensionResource(R.dimen.dp_32)))
  }
}

/**
 * The listing's scrolling column: the "top_banner" space the toolbar measures itself against, the
 * quick-filter row (selected filters first), one card per restaurant or banner the view model
 * holds, and the paging footer. When the footer comes into view and there is a next page, the
 * listener is asked for it.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun restaurantList(
    restoreList: SnapshotStateList<QuikFilter>,
    scrollState: LazyListState,
    filterListState: LazyListState,
    listener: RestaurantListingListener?,
    selectedIndex: Int
) {
    val viewModel: RestListingVM = viewModel()
    val items by viewModel.getRestaurantListFlowValue().collectAsStateWithLifecycle()
    val listingState by viewModel.getRestaurantListingFlow().collectAsStateWithLifecycle()

    LaunchedEffect(scrollState) {
        // snapshotFlow emits only when the last visible key changes, so the request fires once
        // each time the footer becomes the last visible item, not on every scroll frame while it
        // stays there.
        snapshotFlow { scrollState.layoutInfo.visibleItemsInfo.lastOrNull()?.key }
            .collect { key ->
                if (key == "paging_loader" && !viewModel.getNextPageUrl().isNullOrEmpty()) {
                    // A null or empty next page URL means there is no further page, so reaching
                    // the footer then requests nothing.
                    listener?.onShowMore()
                }
            }
    }
    LaunchedEffect(selectedIndex) {
        // Jumps the filter row without animation; the index counts the Filters and Sort chips when
        // RestaurantListFilter shows them, since they are items of the same row.
        filterListState.scrollToItem(selectedIndex)
    }

    LazyColumn(state = scrollState) {
        item(key = "top_banner") {
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_140)))
        }
        item(key = "list_filter") {
            RestaurantListFilter(viewModel.partitionFilters(restoreList), filterListState, listener)
        }
        // These items carry no key, so their identity is their position; entries that are not
        // RestaurantList emit nothing but still use an index, so the index given to RestaurantCard
        // counts them.
        itemsIndexed(items) { index, item ->
            val restaurant = item as? RestaurantList ?: return@itemsIndexed
            val banner = restaurant.getBannerListingItem()
            if (banner != null) {
                // The GIF is used whenever image_gif is non-null; otherwise the static image
                // loads. A tap anywhere on the image reports the banner.
                GlideImage(
                    model = banner.image_gif ?: banner.image,
                    contentDescription = "Banner",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.dp_16))
                        .clickable { listener?.onBannerClicked(banner) }
                )
            } else {
                RestaurantCard(
                    Modifier.padding(horizontal = dimensionResource(R.dimen.dp_16)),
                    index,
                    restaurant,
                    listener
                )
            }
            // A 32dp gap follows every card and banner, including the last one before the footer.
            Spacer(Modifier.height(dimensionResource(R.dimen.dp_32)))
        }
        item(key = "paging_loader") {
            // The spinner shows only when listingState is ListEvent.Idle and the retry only for
            // NextPageErrorState; every other state leaves the footer blank.
            pagingLoader(listingState is ListEvent.Idle, listingState is ListEvent.NextPageErrorState, listener)
        }
        item(content = RestaurantListSingletons.listBottomSpacer)
    }
}

/**
 * Footer of the listing: a spinner while the next page loads, "Try Again" (asking for the page
 * again) when it failed, otherwise empty space of the same height.
 */
@Composable
fun pagingLoader(isLoading: Boolean, isError: Boolean, listener: RestaurantListingListener?) {
    // The fixed 140dp height means switching among spinner, retry text and blank never resizes the
    // end of the list.
    Row(
        Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_140))
            .padding(top = dimensionResource(R.dimen.dp_16), bottom = dimensionResource(R.dimen.dp_32)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isLoading is checked first, so if both flags were true the spinner would win.
        if (isLoading) {
            CircularProgressIndicator(
                Modifier.size(dimensionResource(R.dimen.dp_30)),
                colorResource(R.color.red_shade_fa5628),
                dimensionResource(R.dimen.dp_2)
            )
        } else if (isError) {
            // Retry calls onShowMore directly, without the next page URL check that the scroll
            // trigger applies.
            TypefacedText(
                text = "Try Again",
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.dp_20))
                    .clickable { listener?.onShowMore() },
                textColor = colorResource(R.color.gray_shade_222222),
                fontSize = TextSizes.dimenToSp(R.dimen.sp_14)
            )
        }
    }
}
