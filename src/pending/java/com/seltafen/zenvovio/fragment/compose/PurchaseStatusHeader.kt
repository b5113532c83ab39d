package com.seltafen.zenvovio.fragment.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.BookingStatusCardContent
import com.seltafen.zenvovio.model.BookingDetail
import com.renlato.R

/**
 * The voucher purchase's status card: its booking id, the header text and the animation on the
 * green gradient of a completed booking.
 */
@Composable
fun PurchaseStatusHeader(detail: BookingDetail?) {
    BookingStatusCardContent(
        statusTitle = "Booking ID : ${detail?.id}",
        statusText = detail?.headerText ?: "",
        animationKey = detail?.animation,
        gradient = Brush.verticalGradient(
            listOf(
                colorResource(R.color.green_shade_20452D),
                colorResource(R.color.green_shade_000ddb8e)
            )
        )
    )
}
