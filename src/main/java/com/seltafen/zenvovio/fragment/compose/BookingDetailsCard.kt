/*
 * Builds the booking summary card: it turns the booking date into separate date and time strings,
 * counts vouchers across the cart deals, and stacks the restaurant, voucher and contact sections
 * inside a rounded dark panel with dividers between them. The nullable detail and listener are
 * handed down to the child composables, and any field that is missing is replaced with an empty
 * string or left null.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.Divider
import com.seltafen.zenvovio.listeners.VoucherDetailListener
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.util.Utils
import com.renlato.R

@Composable
fun BookingDetailsCard(
    detail: BookingDetail?,
    listener: VoucherDetailListener?,
    modifier: Modifier,
) {
    // The !! makes composition throw if Utils.formatDate returns null, so a null or unparseable
    // bookingDate cannot be shown as a blank.
    val bookingDate = Utils.formatDate(detail?.bookingDate, "dd/MM/yyyy hh:mma", "E, MMM dd hh:mm a")!!
    // The formatted string is destructured into two parts, which are then passed on to
    // voucherDetails.
    val (date, time) = splitDateAndTime(bookingDate)
    // The value is recomputed on every recomposition and is not kept as Compose state.
    var voucherCount = 0

    // A null detail or cartDeals leaves the count at 0.
    detail?.cartDeals?.let {
        for (deal in it) {
            // Each deal adds the size of its coupon code list, or 0 when coupons or code is null;
            // deals with 2 and 3 codes plus one without coupons give 5.
            val codeSize = if (deal.coupons != null && deal.coupons?.code != null) deal.coupons?.code?.size ?: 0 else 0
            voucherCount += codeSize
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(id = R.color.gray_shade_1e1e1e), RoundedCornerShape(dimensionResource(id = R.dimen.dp_16)))
            .padding(dimensionResource(id = R.dimen.dp_16))
    ) {
        // The restaurant section is skipped entirely when there is no restaurant, and a missing
        // name, location name or image becomes "".
        detail?.restaurant?.let { restaurant ->
            RestaurantDetails(restaurant.name ?: "", restaurant.location?.name ?: "", restaurant.image ?: "", restaurant, listener)
        }
        // Horizontal Line
        Divider(
            color = colorResource(id = R.color.gray_shade_444444),
            thickness = 0.5.dp,
            spacing = dimensionResource(id = R.dimen.dp_18)
        )
        voucherDetails(date,time,voucherCount )
        // Horizontal Line
        Divider(
            color = colorResource(id = R.color.gray_shade_444444),
            thickness = 0.5.dp,
            spacing = dimensionResource(id = R.dimen.dp_18)
        )
        // Name, mobile, location, restaurant name and address go through still nullable, and
        // ContactDetails handles the nulls.
        ContactDetails(detail?.name, detail?.mobile, detail?.restaurant?.location,detail?.restaurant?.name, detail?.restaurant?.location?.address, listener)
    }
}
