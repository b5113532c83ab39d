/*
 * Shows the details of a voucher purchase, driven by a booking view model's state flow, and
 * switches among a loader, an error view and a success view. The success view fills a scrolling
 * list with a header, a booking card, vouchers, savings, terms, a foot note and a banner. A
 * toolbar is drawn over the list, and a shadow strip appears under it once the list has scrolled.
 * Tapping a voucher stores that deal and opens a modal bottom sheet with its code and the booking
 * date and time, which splitDateAndTime pulls from the formatted booking date. User actions leave
 * through the optional listener, while the composables keep only UI state such as scroll position,
 * toolbar height and sheet visibility.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.SavedAmountCard
import com.seltafen.zenvovio.events.bookingstatus.composeScreen.Title
import com.seltafen.zenvovio.events.composables.AnimatedLoaderLottie
import com.seltafen.zenvovio.events.composables.ShowErrorView
import com.seltafen.zenvovio.events.eventDetails.composeComponent.TermsAndConditions
import com.seltafen.zenvovio.listeners.VoucherDetailListener
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.viewmodel.BookingDetailViewModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R
import kotlin.text.Regex
import kotlinx.coroutines.launch

@Composable
fun VoucherPurchaseDetailScreen(
    viewModel: BookingDetailViewModel,
    listener: VoucherDetailListener?
) {
    // Collection follows the lifecycle, so the flow is only read while the owner is at least
    // started, and every new state value recomposes the branch chosen below.
    val state = viewModel.bookingState.collectAsStateWithLifecycle()


    Box(modifier = Modifier.fillMaxSize()) {
        // Binding the value to uiState lets each branch smart-cast to its own event type and read
        // its fields.
        when (val uiState = state.value) {
            is DetailEvent.Loading -> {
            }

            is DetailEvent.Refreshing -> {
                LoadingScreen()
            }

            is DetailEvent.DetailErrorState -> {
                val errors = uiState.errorType
                val response = uiState.errorMessage
                // Retry is handed to the listener's onRefresh, so it does nothing when no listener
                // is given.
                ErrorScreen(errors, response, onRetry = { listener?.onRefresh() })
            }

            is DetailEvent.SuccessState -> {
                PurchaseSuccessScreen(data = uiState.data as BookingDetail?, listener = listener)
            }
        }
    }
}


/**
 * Splits a formatted date at the first whitespace-separated token that contains a colon. For
 * example, "Mon, Jan 05 07:30 PM" splits into the tokens Mon, Jan, 05, 07:30 and PM; the time
 * index is 3, which gives "Mon, Jan 05" and "07:30 PM". If the first token already holds a colon,
 * the date part is empty. With no colon anywhere, the untrimmed input comes back whole with an
 * empty time.
 */
fun splitDateAndTime(formattedDate: String): Pair<String, String> {
    val regex = Regex("\\s+")
    // Trimming first keeps leading or trailing spaces from producing empty tokens, and splitting
    // on runs of whitespace collapses repeated spaces.
    val parts = formattedDate.trim().split(regex)

    val timeIndex = parts.indexOfFirst { it.contains(":") } // identify where time starts

    return if (timeIndex != -1) {
        val datePart = parts.take(timeIndex).joinToString(" ")
        val timePart = parts.drop(timeIndex).joinToString(" ")
        datePart to timePart
    } else {
        formattedDate to ""
    }
}

@Composable
private fun ErrorScreen(
    errors: Utils.ApiResponseErrors?,
    response: EDErrorResponse?,
    onRetry: () -> Unit
) {
    ShowErrorView(
        0,
        errors = errors,
        response = response,
        onRetryClick = onRetry
    )
}

@Composable
private fun LoadingScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.gray_shade_111111)),
        contentAlignment = Alignment.Center
    ) {

        AnimatedLoaderLottie(isVisible = true)
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalGlideComposeApi::class)
@Composable
fun PurchaseSuccessScreen(data: BookingDetail?, listener: VoucherDetailListener?) {
    val scrollState = rememberLazyListState()

    // Shadow appears only if user has scrolled content
    val isScrolled by remember {
        // derivedStateOf makes readers of isScrolled recompose only when the boolean flips, not on
        // every pixel of scroll offset.
        derivedStateOf {
            scrollState.firstVisibleItemIndex > 0 ||
                    scrollState.firstVisibleItemScrollOffset > 0
        }
    }

    val gradiantColor: Brush = Brush.verticalGradient(
        listOf(
            colorResource(id = R.color.gray_shade_0c0c0c),
            colorResource(id = R.color.gray_shade_111111)
        )
    )

    val density = LocalDensity.current

    // Holds the pixel value reported by the toolbar's toolBarHeight callback and is later used as
    // the top padding of the shadow strip. It starts at 0, so the strip sits at the very top until
    // the toolbar reports.
    val cardWidth = remember { mutableIntStateOf(0) }

    // The match ignores case and accepts either "completed" or "confirmed". A null data or a null
    // status gives false, which hides the booking card and the whole voucher section.
    val isPurchased = data?.status.equals(
        "completed",
        true
    ) || data?.status.equals(
        "confirmed", true
    )

    val openBottomSheet = remember { mutableStateOf(false) }
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // The deal picked in the voucher list is kept here, so the bottom sheet knows which voucher's
    // code to show.
    val selectedDeal =
        remember { mutableStateOf<BookingDetail.CartDeal?>(null) }

    // The booking date is converted from "dd/MM/yyyy hh:mma" into the "E, MMM dd hh:mm a" shape.
    // In that shape the hour token carries the colon, which is where splitDateAndTime cuts the
    // date from the time.
    val formattedDate =
        Utils.formatDate(data?.bookingDate, "dd/MM/yyyy hh:mma", "E, MMM dd hh:mm a")!!
    val (datePart, timePart) = splitDateAndTime(formattedDate)


    // The bottom system-bar inset is applied as padding. Children declared later in this Box, the
    // toolbar, the shadow and the sheet, are drawn over the list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(gradiantColor)
            .padding(
                bottom = WindowInsets.systemBars
                    .asPaddingValues()
                    .calculateBottomPadding()
            )
    ) {

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = scrollState,
        ) {

            item {
                PurchaseStatusHeader(data)
            }
            item {
                Spacer(modifier = Modifier.height(10.dp))
            }

            // Only purchased bookings get the booking card, the "Your Vouchers" title and the
            // voucher entries.
            if (isPurchased) {
                item {
                    BookingDetailsCard(
                        data, listener,
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(id = R.dimen.dp_16),
                        )
                    )
                }

                item {

                    if (data?.cartDeals?.isNotEmpty() == true) {
                        Title(
                            dimensionResource(id = R.dimen.dp_48),
                            dimensionResource(id = R.dimen.dp_16),
                            "Your Vouchers",
                            Modifier
                                .padding(horizontal = dimensionResource(id = R.dimen.dp_16))
                        )
                    }
                }

                // The click handler sets the selected deal before raising the open flag, so the
                // sheet already sees the chosen deal when it first composes.
                voucherList(data, listener) { deal ->
                    selectedDeal.value = deal
                    openBottomSheet.value = true
                }
            }

            item {
                // The payment summary is drawn only when the transaction has a non-empty savings
                // list.
                if (data?.transaction?.transactionSavings.isNullOrEmpty().not()) {
                    VoucherPaymentSummary(
                        data,
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(id = R.dimen.dp_16)
                        )
                    )
                }

                // The spacer and the saved-amount card appear together, and only when the customer
                // savings carry a title.
                data?.customer_savings?.title?.let {
                    Spacer(
                        modifier = Modifier
                            .height(height = dimensionResource(id = R.dimen.dp_16)),
                    )

                    SavedAmountCard(
                        it,
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(id = R.dimen.dp_16)
                        )
                    )
                }
            }

            item {
                val commonTnc = data?.commonTnc

                if (!commonTnc.isNullOrEmpty()) {
                    Spacer(
                        modifier = Modifier
                            .height(height = dimensionResource(id = R.dimen.dp_48))
                    )

                    TermsAndConditions(
                        commonTnc,
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(id = R.dimen.dp_16)),
                        padding = dimensionResource(id = R.dimen.dp_16),
                    )
                }
            }

            item {

                // The negated null-or-empty check lets the compiler treat data as non-null inside
                // this block, which is why data.footNote is read without a safe call.
                if (!data?.footNote.isNullOrEmpty()) {

                    customerCareCard(
                        spacerHeight = dimensionResource(id = R.dimen.dp_16),
                        note = data.footNote ?: "",
                        listener = listener,
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(id = R.dimen.dp_16),
                        )
                    )
                }

            }

            item {
                if (!data?.primeBanner?.image_regular.isNullOrEmpty()) {

                    Spacer(
                        modifier = Modifier
                            .height(height = dimensionResource(id = R.dimen.dp_24)),
                    )


                    // A dedicated interaction source is remembered, together with a null
                    // indication, so the banner is clickable without any ripple.
                    val interactionSource = remember { MutableInteractionSource() }

                    GlideImage(
                        model = data.primeBanner.image_regular,
                        contentDescription = "banner",
                        modifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null, // no ripple
                                onClick = { listener?.onBannerClicked(data.primeBanner) }
                            )
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.dp_16))
                            .clip(
                                RoundedCornerShape(
                                    dimensionResource(
                                        id = R.dimen.dp_15
                                    )
                                )
                            ),
                        loading = placeholder(R.drawable.placeholder_image),
                        failure = placeholder(R.drawable.placeholder_image),
                    )
                }

                // This bottom spacer is added whether or not the banner shows, so the list always
                // ends with the same extra space.
                Spacer(
                    modifier = Modifier
                        .height(height = dimensionResource(id = R.dimen.dp_100)),
                )
            }

        }

        // The toolbar gets the scroll flag and reports its measured size through toolBarHeight,
        // which is stored in cardWidth for placing the shadow.
        VoucherSummaryToolbar(
            modifier = Modifier,
            shareUrl = data?.shareText,
            restaurantPhone = data?.restaurant?.phone,
            isScrolled = isScrolled,
            callback = listener,
            toolBarHeight = { width -> cardWidth.intValue = width }
        )

        // The shadow strip exists only while the list is scrolled away from its very top.
        if (isScrolled) {
            val unscrollColor: Brush = Brush.verticalGradient(
                listOf(
                    colorResource(id = R.color.gray_shade_40333333),
                    Color.Transparent
                )
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = with(density) { cardWidth.intValue.toDp() },
                    )
                    .height(dimensionResource(id = R.dimen.dp_40))
                    .background(unscrollColor)
            )
        }

        // The sheet is composed only while the flag is true. A dismiss by swipe or scrim tap
        // clears the flag through onDismissRequest.
        if (openBottomSheet.value) {
            // Voucher Bottom Sheet
            ModalBottomSheet(
                onDismissRequest = { openBottomSheet.value = false },
                sheetState = bottomSheetState,
                containerColor = colorResource(R.color.gray_shade_111111),
                dragHandle = {},
                shape = RoundedCornerShape(
                    topStart = dimensionResource(id = R.dimen.dp_16),
                    topEnd = dimensionResource(id = R.dimen.dp_16),
                ),
                scrimColor = colorResource(R.color.gray_shade_991e1e1e),
            ) {
                // The sheet gets the selected deal, the restaurant and the split date and time. A
                // voucher code click goes to the listener only when one exists.
                VoucherCodeBottomSheet(
                    deal = selectedDeal.value,
                    data = data?.restaurant,
                    date = datePart,
                    time = timePart,
                    onVoucherCodeClick = { voucherCode ->
                        if (listener != null) {
                            listener.onVoucherCodeClicked(voucherCode)
                        }
                    },
                    onDismiss = {
                        coroutineScope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                            if (!bottomSheetState.isVisible) {
                                openBottomSheet.value = false
                            }
                        }

                    }
                )
            }
        }
    }
}
