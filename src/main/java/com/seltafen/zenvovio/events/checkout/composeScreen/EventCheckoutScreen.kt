/*
 * Renders the event checkout page as a scrolling list on a dark background, driven by
 * EventCheckoutViewModel. It collects the view model's checkout and loading flows with lifecycle
 * awareness. It reads checkoutData to decide which cards appear and pins a pay button over the
 * bottom of the list. Taps are forwarded to the nullable EventListActions, so when actions is null
 * they do nothing. A loader covers the whole screen while the loading flow reports true.
 */
package com.seltafen.zenvovio.events.checkout.composeScreen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seltafen.zenvovio.events.EventListActions
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.events.eventDetails.model.Ticket
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.ContactDetailsCard
import com.seltafen.zenvovio.events.bookingstatus.composeScreen.Title
import com.seltafen.zenvovio.events.checkout.composeComponent.CheckoutPaymentDetail
import com.seltafen.zenvovio.events.checkout.composeComponent.OfferForYouSection
import com.seltafen.zenvovio.events.checkout.composeComponent.ProceedToPay
import com.seltafen.zenvovio.events.checkout.composeComponent.CheckoutHeader
import com.seltafen.zenvovio.events.checkout.composeComponent.TicketInfoCard
import com.seltafen.zenvovio.events.checkout.viewmodel.EventCheckoutViewModel
import com.seltafen.zenvovio.events.composables.OverlayLoader
import com.renlato.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EventCheckoutScreen(
    actions: EventListActions?
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so
    // ContactDetailsCard and ProceedToPay below receive the same object this screen reads.
    val viewModel: EventCheckoutViewModel = viewModel()

    // Collected here so that a change recomposes the screen; the value reaches OfferForYouSection
    // as its isCouponRemovedState.
    val checkoutState by viewModel.checkoutState.collectAsStateWithLifecycle()
    val loadingState by viewModel.loadingState.collectAsStateWithLifecycle()


    Box(
        modifier = Modifier.background(
            colorResource(id = R.color.gray_shade_111111)
        )
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // stickyHeader is the reason for the ExperimentalFoundationApi opt-in; it keeps the
            // header pinned at the top while the rest scrolls.
            stickyHeader {
                CheckoutHeader(actions)
            }

            viewModel.checkoutData?.apply {
                this.eventDetail?.let { model ->
                    item {
                        // The card gets the selected ticket counts, the visibility flag and the
                        // chosen slot, and its trailing lambda forwards to actions.onOpen.
                        TicketInfoCard(model, viewModel.getFormData() as HashMap<Ticket, Int>?, viewModel.isVisible, viewModel.checkoutData?.selectedSlot, modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dp_16)), {
                            actions?.onOpen()
                        })
                    }
                }
            }

            viewModel.checkoutData?.let { model ->
                if ((model.totalTicketPrice ?: 0.0) > 0.0) {
                    item {
                        Title(
                            topMargin = dimensionResource(id = R.dimen.dp_48),
                            bottomMargin = dimensionResource(id = R.dimen.dp_16),
                            text = "Offers for you",
                            textModifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dp_16))
                        )

                        OfferForYouSection(eventListActions = actions, isCouponRemovedState = checkoutState, modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dp_16)))
                    }

                    item {
                        CheckoutPaymentDetail(eventListActions = actions, modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dp_16)))
                    }
                }
            }

            item {
                Title(
                    topMargin = dimensionResource(id = R.dimen.dp_48),
                    bottomMargin = dimensionResource(id = R.dimen.dp_16),
                    text = "Contact Details",
                    textModifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dp_16))
                )

                ContactDetailsCard(
                    model = viewModel,
                    listActions = actions,
                    modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dp_16)),
                )


                // The 220dp tail spacer lets the contact card scroll clear of the ProceedToPay
                // box, which is drawn over the bottom of the list.
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_220)))
            }
        }

        // Box children stack in declaration order, so this box placed after the list draws above
        // it.
        Box(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            // A pay click is routed to actions.onSkip.
            ProceedToPay(checkoutVM = viewModel, onPayClick = { actions?.onSkip() })
        }


        // Loader overlay while the loading state reports true
        when (loadingState) {
            is DetailEvent.SuccessState -> {

                // The success payload is read as Boolean?, and only true shows the overlay; false,
                // null and non-success states show nothing. Declared last, the loader draws above
                // both the list and the pay button.
                when ((loadingState as DetailEvent.SuccessState).data as Boolean?) {
                    true -> {
                        OverlayLoader()
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }
}
