/*
 * Adds a voucher section to a lazy list: a divider, a title shown only when deals exist, one
 * counter row per deal, and trailing space. Each row's count is read from ticketSelection. A
 * change stores the chosen deal on the detail view model's selected data, copies the map with the
 * new count, and publishes the copy to groupedDealsFlow.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.seltafen.zenvovio.restaurantdetail.listener.DealSelectionListener
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.viewmodel.CNYViewModel
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

fun LazyListScope.cnyVoucherList(
    deals: List<NewDealInfo>,
    ticketSelection: Map<NewDealInfo, Int>,
    viewModel: CNYViewModel,
    mViewModel: NewRestaurantDetailViewModel,
    listener: DealSelectionListener?,
) {


    // A fixed key keeps the divider item's identity stable as deal items change.
    item(key = "Horizontal Divider") {
        CNYGlassDivider()
    }

    // This item is always emitted but stays empty when deals is empty.
    item {
        if (deals.isNotEmpty()) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_36)))
            VoucherSectionTitle()
        }
    }

    // Deal ids must be unique, since lazy lists reject duplicate keys; a deal missing from
    // ticketSelection shows 0.
    itemsIndexed(deals, key = { _, item -> item.id }) { _, deal ->

        val finalTicketsForDeal = ticketSelection[deal] ?: 0

        // The minimum comes from the row's own deal. With a minimum of 2, a requested count of 1
        // is stored as 0, while 3 stays 3.
        CNYVoucherItem(
            deal = deal,
            count = finalTicketsForDeal,
            listener = listener,
            onVoucherCountChanged = { count, selectedDeal ->
                // Counts below the deal's minimum coupon availability reset to zero
                val min = deal.restaurant_offer?.coupon_availability?.min ?: 0
                val finalTickets = if (count < min) 0 else count
                // qsr_count is part of the deal's hash, so it is set before the copy below hashes
                // the keys.
                mViewModel.restaurantDetailModel?.selectedData?.selectedDealNew = selectedDeal
                mViewModel.restaurantDetailModel?.selectedData?.selectedDealNew?.qsr_count = finalTickets
                val currentMap =
                    ticketSelection.toMutableMap()
                currentMap[selectedDeal] = finalTickets
                viewModel.groupedDealsFlow.value = currentMap
            }
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_36)))
    }

    // --- Bottom Spacer ---
    item {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_32)))
    }
}

/**
 * Draws the heading and a gap below it; callers add any space above it.
 */
@Composable
fun VoucherSectionTitle() {
    Text(
        text = "How many vouchers?",
        modifier = Modifier.padding(
            horizontal = dimensionResource(id = R.dimen.dp_16)
        ),
        color = colorResource(id = R.color.white),
        fontSize = TextSizes.dimensionResourceSp(R.dimen.sp_16),
        fontWeight = AppFonts.boldFont,
    )
    Spacer(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.dp_24))
    )

}
