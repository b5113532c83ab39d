/*
 * Builds the booking status page from two flows on BookingStatusViewModel: the page state and a
 * separate loading flag. The page state picks one of four views: nothing for Loading, a centred
 * animation for Refreshing, an error view, or the list of booking sections. The loading overlay is
 * drawn on top whatever that state is. The header floats over the list and reports its measured
 * height, and that height becomes the list's top content padding, so the first card starts below
 * the header. Title is a small helper for white, bold section headings with set space above and
 * below.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renlato.R
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.events.EventDetailCallbacks
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.BookingDetailsCard
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.BookingStatusCard
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.BookingSummaryHeader
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.PaymentFailedCard
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.PaymentSummaryDetails
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.ticketList
import com.seltafen.zenvovio.events.bookingstatus.model.EventBookingStatusData
import com.seltafen.zenvovio.events.bookingstatus.viewmodel.BookingStatusViewModel
import com.seltafen.zenvovio.events.composables.AnimatedLoaderLottie
import com.seltafen.zenvovio.events.composables.OverlayLoader
import com.seltafen.zenvovio.events.composables.ShowErrorView
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes

/**
 * The booking status page: status card, then the tickets (or, for a failed payment, the failed
 * card), the booking details and the payment summary, under a header that shares the booking.
 * An error offers a reload through onDismiss; the loader covers the page while a lead is fetched.
 */
@Composable
fun EventBookingStatusScreen(listener: EventDetailCallbacks?) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner. Any other
    // composable that asks the same owner gets this same BookingStatusViewModel.
    val viewModel: BookingStatusViewModel = viewModel()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Values
    // posted while the screen is stopped show as the latest value once it starts again.
    val state by viewModel.bookingState.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading().collectAsStateWithLifecycle()
    // The height starts at 0, so the first layout has no top padding. After the header is placed,
    // its pixel height is stored here and the list recomposes with the new offset.
    var toolBarHeight by remember { mutableIntStateOf(0) }
    val horizontalPadding = dimensionResource(R.dimen.dp_16)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.gray_shade_111111))
    ) {
        // Binding state to current allows smart casts in each branch. A delegated property such as
        // state cannot be smart-cast directly.
        when (val current = state) {
            is DetailEvent.Loading -> {}

            is DetailEvent.Refreshing -> {
                AnimatedLoaderLottie(modifier = Modifier.align(Alignment.Center), isVisible = true)
            }

            is DetailEvent.DetailErrorState -> {
                // The error view's retry action is the trailing lambda. With a null listener,
                // tapping it does nothing.
                ShowErrorView(current.statusCode, current.errorType, current.errorMessage) {
                    listener?.onDismiss()
                }
            }

            is DetailEvent.SuccessState -> {
                // A null data stays null here, and every section below accepts the nullable value.
                // Data of any other type would throw ClassCastException at this cast.
                val data = current.data as EventBookingStatusData?
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(top = with(LocalDensity.current) { toolBarHeight.toDp() })
                ) {
                    item { BookingStatusCard(data) }
                    // equals with ignoreCase true matches "failed" in any letter case. A null data
                    // or null status compares as false and takes the ticket branch.
                    if (data?.transactionStatus.equals("failed", true)) {
                        item(content = ComposableSingletons.EventBookingStatusScreenKt.spacerItemLambda)
                        item { PaymentFailedCard(data, Modifier.padding(horizontal = horizontalPadding)) }
                    } else {
                        item(content = ComposableSingletons.EventBookingStatusScreenKt.titleItemLambda)
                        // ticketList is called on the LazyColumn scope, not wrapped in item, so it
                        // adds its own items to the list.
                        ticketList(data)
                    }
                    item(content = ComposableSingletons.EventBookingStatusScreenKt.spacerItemLambda)
                    item { BookingDetailsCard(data, listener, Modifier.padding(horizontal = horizontalPadding)) }
                    item(content = ComposableSingletons.EventBookingStatusScreenKt.spacerItemLambda)
                    item { PaymentSummaryDetails(data, Modifier.padding(horizontal = horizontalPadding)) }
                    item(content = ComposableSingletons.EventBookingStatusScreenKt.spacerItemLambda)
                }
                // The header comes after the LazyColumn in the Box, so it draws over the list.
                // TopCenter keeps it pinned while the list scrolls under it, and isEventDetail
                // false makes its background transparent.
                BookingSummaryHeader(
                    modifier = Modifier.align(Alignment.TopCenter),
                    isEventDetail = false,
                    callback = listener,
                    text = data?.shareText.orEmpty(),
                    toolBarHeight = { toolBarHeight = it }
                )
            }
        }
        // The flag is checked outside the when, so the overlay can cover any of the four states,
        // including the error view.
        if (isLoading) {
            OverlayLoader()
        }
    }
}

/**
 * A section title with space above and below it.
 */
@Composable
fun Title(topMargin: Dp, bottomMargin: Dp, text: String, textModifier: Modifier) {
    // The spacers sit in a Column, so topMargin and bottomMargin add vertical space only.
    // textModifier applies to the Text alone, not to the spacing.
    Column {
        Spacer(modifier = Modifier.height(topMargin))
        Text(
            text = text,
            modifier = textModifier,
            color = colorResource(R.color.white),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
            fontWeight = AppFonts.boldFont
        )
        Spacer(modifier = Modifier.height(bottomMargin))
    }
}
