package com.seltafen.zenvovio.fragment.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import com.renlato.R
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.BookingStatusCardContent
import com.seltafen.zenvovio.model.BookingDetail

/**
 * The voucher purchase's status card: the booking id, the booking's header text and its animation on a
 * green gradient, as VoucherPurchaseStatusKt draws it.
 */
@Composable
fun PurchaseStatusHeader(detail: BookingDetail?) {
    BookingStatusCardContent(
        statusTitle = "Booking ID : ${detail?.id}",
        statusText = detail?.headerText ?: "",
        animationKey = detail?.animation,
        gradient = Brush.verticalGradient(
            listOf(colorResource(R.color.green_shade_20452D), colorResource(R.color.green_shade_000ddb8e))
        )
    )
}
