/*
 * Shows the checkout price breakdown from EventCheckoutViewModel. It uses the latest
 * checkoutUpdate when that is a SuccessState holding EventCheckoutData, and the view model's
 * checkoutData otherwise. Each amount is formatted with the data's currency code and passed to the
 * shared summary content.
 */
package com.seltafen.zenvovio.events.checkout.composeComponent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.events.EventListActions
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.PaymentSummaryDetailsContent
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.formatAmount
import com.seltafen.zenvovio.events.checkout.model.EventCheckoutData
import com.seltafen.zenvovio.events.checkout.viewmodel.EventCheckoutViewModel

/**
 * The checkout's price breakdown: tickets, convenience fee, coupon, points and the amount to pay,
 * redrawn each time the view model posts new totals.
 */
@Composable
fun CheckoutPaymentDetail(eventListActions: EventListActions?, modifier: Modifier) {
    val viewModel: EventCheckoutViewModel = viewModel()
    val update by viewModel.checkoutUpdate.collectAsStateWithLifecycle()
    // A non-success update or a payload of another type makes the safe casts give null, so the
    // elvis falls back to checkoutData, which may itself be null.
    val data = (update as? DetailEvent.SuccessState)?.data as? EventCheckoutData ?: viewModel.checkoutData
    val currency = data?.currencyCode
    // takeIf yields null unless isPointsApplied is true, so the points amount below is then null.
    // The convenience fee uses the same rule with isConvenienceFeeApplied.
    val points = data?.checkoutPointsData?.takeIf { data.isPointsApplied }
    // formatAmount is called on nullable values, so a missing data object passes null-derived
    // results for every line instead of failing.
    PaymentSummaryDetailsContent(
        bookingAmount = data?.totalTicketPrice.formatAmount(currency),
        convenienceFee = data?.convenienceFee?.takeIf { data.isConvenienceFeeApplied }.formatAmount(currency),
        couponPayment = data?.couponPrice.formatAmount(currency),
        indusindPayment = null,
        eazypointsPayment = points?.eligiblePointsAmount?.toDouble().formatAmount(currency),
        totalAmount = data?.payableAmount.formatAmount(currency),
        modifier = modifier,
    )
}
