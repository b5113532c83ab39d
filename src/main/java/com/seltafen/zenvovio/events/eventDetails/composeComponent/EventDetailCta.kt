/*
 * Draws the bottom call-to-action bar of an event detail screen: a price column and one button.
 * The button's label, padding and enabled state come from the event's price details, the review
 * flag and the points balance read from EventDetailViewModel. A tap goes through onCtaClick, which
 * either requests the booking-request sheet and calls onEventBook, or calls onEventSelect. The
 * sheet is drawn only while the points state is SuccessState. A Refreshing state shows an overlay
 * loader while the sheet is requested, and an error state drops the request. The measured bar
 * height is fed back into layout so the shadow sits just above the bar.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import com.seltafen.zenvovio.util.StringUtils

import com.seltafen.zenvovio.util.TextSizes

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.seltafen.zenvovio.events.composables.OverlayLoader
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.events.EventDetailActions
import com.seltafen.zenvovio.events.eventDetails.model.EazyPointEventData
import com.seltafen.zenvovio.events.eventDetails.model.EventDetail
import com.seltafen.zenvovio.events.eventDetails.viewmodel.EventDetailViewModel
import com.seltafen.zenvovio.util.FontUtils
import com.renlato.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventDetailCta(
    detail: EventDetail?,
    actions: EventDetailActions?,
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so this bar
    // reads the same points state and stored balance as other composables under that owner.
    val detailViewModel: EventDetailViewModel = viewModel()

    val density = LocalDensity.current
    // Height of the price row in pixels, written by onGloballyPositioned after each layout. It
    // starts at 0, so on the first frame the shadow sits at the very bottom until the real height
    // arrives and triggers recomposition.
    var ctaHeight by remember { mutableIntStateOf(0) }
    val ctaHeightDp = with(density) { ctaHeight.toDp() }

    // Local flag that survives recomposition. Dismissing the sheet sets it to true, and the effect
    // below overwrites it only when requestUnderReview changes, so a value that stays the same
    // keeps any local true.
    val isBookingRaised = remember {
        mutableStateOf(
            false
        )
    }
    LaunchedEffect(detail?.requestUnderReview) {
        isBookingRaised.value =
            detail != null && detail.requestUnderReview
    }

    val eazyPointState by detailViewModel.getPointsState().collectAsStateWithLifecycle()
    val eazyPointBalance by detailViewModel.getSharedPrefState().collectAsStateWithLifecycle()
    // The stored balance arrives as a string, and anything that is not a whole number becomes 0.
    // For example, "120" gives 120, while "12.5" or an empty string gives 0, which disables the
    // points button unless minPrice is 0.
    val balance = eazyPointBalance.toIntOrNull() ?: 0
    var showEazyPointSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    val paymentType: String? = detail?.priceDetails?.paymentType
    val originalPrice: Double = detail?.priceDetails?.originalPrice ?: 0.0
    val minPrice: Double = detail?.priceDetails?.minPrice ?: 0.0
    val currency: String = detail?.priceDetails?.currency ?: ""
    // Comparison ignores case. A null paymentType (no detail or no price details) gives false, so
    // the bar falls back to the ticket path.
    val isEazyPoint: Boolean = paymentType.equals("eazypoints", true)
    // Only an explicit soldOut of false counts as available. A null detail, null price details or
    // null soldOut all show "Sold out".
    val isAvailable = detail?.priceDetails?.soldOut == false
    // Exact comparison against the 0.0 default, so missing price details also read as a free
    // event.
    val isFree = minPrice == 0.0
    // Branch order decides the label. A raised points request wins even over sold out, and sold
    // out wins over the balance checks. For example, minPrice 50 with balance 30 gives
    // "Insufficient EazyPoints", while balance 80 gives "Raise a Request".
    val (ctaTitle, ctaPadding) = when {
        isEazyPoint && isBookingRaised.value -> "Request under review" to dimensionResource(R.dimen.dp_16)

        !isAvailable -> "Sold out" to dimensionResource(R.dimen.dp_40)

        isEazyPoint && minPrice <= balance -> "Raise a Request" to dimensionResource(R.dimen.dp_20)

        isEazyPoint && minPrice > balance -> "Insufficient EazyPoints" to dimensionResource(R.dimen.dp_16)

        else -> "Select Tickets" to dimensionResource(R.dimen.dp_22)
    }
    // Mirrors the label choice: a sold-out event is always disabled. A points event is enabled
    // only with no raised request and enough balance, for example min 50 and balance 80. Any other
    // available event is enabled.
    val ctaEnabled =
        isAvailable && (!isEazyPoint || (!isBookingRaised.value && minPrice <= balance))
    // Second line under the price. Free wins first. Points events show "onwards" unless it is a
    // single ticket, in which case they show the original price. Other events show the original
    // price, which is struck through below.
    val chargeText = when {
        isFree ->
            "Free Event"

        isEazyPoint ->
            if (detail?.priceDetails?.isSingleTicket != true) "onwards" else formatPrice(
                originalPrice,
                currency
            )

        else -> formatPrice(originalPrice, currency)
    }

    // Full-size box so the bar, the shadow and the sheet can each be aligned to the bottom
    // independently.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                // Consumes taps so they do not reach the content behind the CTA
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {},
        ) {
            // The balance strip appears only for points events, stacked above the price row.
            if (isEazyPoint) {
                EazyPointBalance(balance)
            }

            // onGloballyPositioned comes before background and padding in the chain, so the
            // reported height includes the padding that the shadow must clear.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        ctaHeight = coordinates.size.height
                    }
                    .background(colorResource(R.color.gray_shade_111111))
                    .padding(
                        start = dimensionResource(R.dimen.dp_16),
                        top = dimensionResource(R.dimen.dp_16),
                        end = dimensionResource(R.dimen.dp_16),
                        bottom = dimensionResource(R.dimen.dp_15),
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    // The coin is sized from 18.sp rather than dp, so it scales with the user's
                    // font size together with the 18sp price text.
                    val coinSize = with(LocalDensity.current) { 18.sp.toDp() }
                    Row(verticalAlignment = Alignment.Bottom) {
                        if (isEazyPoint) {
                            Image(
                                painter = painterResource(R.drawable.ic_eazypoint_coin),
                                contentDescription = null,
                                modifier = Modifier
                                    .height(coinSize)
                                    .aspectRatio(1f)
                                    .padding(dimensionResource(R.dimen.dp_1))
                                    .align(Alignment.CenterVertically),
                            )
                            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_5)))
                        }

                        //show price
                        val priceText = if (isEazyPoint) StringUtils.formatAmount(
                            minPrice.toString(),
                            currency
                        ) else formatPrice(minPrice, currency)
                        // Points prices go through formatAmount with no currency prefix, while
                        // other prices get the currency string prepended by formatPrice.
                        Text(
                            text = priceText,
                            color = colorResource(R.color.white),
                            fontSize = TextSizes.fromDimen(R.dimen.sp_18),
                            fontWeight = FontUtils.highlightWeight(),
                            maxLines = 1,
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_4)))

                        //show onwards
                        if (!isEazyPoint && !isFree) {
                            // "onwards" is shown for multi-ticket paid events. The non-filling
                            // weight lets it take only the width left after the price, so a long
                            // price squeezes it instead of the button.
                            if (detail?.priceDetails?.isSingleTicket != true) {
                                Text(
                                    text = "onwards",
                                    modifier = Modifier.weight(1f, fill = false),
                                    color = colorResource(R.color.gray_shade_3),
                                    fontSize = TextSizes.fromDimen(R.dimen.sp_14),
                                    maxLines = 1,
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_4)))

                    // Charge text
                    if (chargeText.isNotBlank()) {
                        // The white "Free Event" label is shown for free events. For paid
                        // non-points events, the original price is grey and struck through. For
                        // points events, the text is grey without a strike.
                        Text(
                            text = chargeText,
                            color = if (isFree) colorResource(R.color.white) else colorResource(R.color.gray_shade_3),
                            fontSize = TextSizes.fromDimen(R.dimen.sp_14),
                            textDecoration = if (!isEazyPoint && !isFree) TextDecoration.LineThrough else TextDecoration.None,
                            maxLines = 1,
                        )
                    }
                }

                // Keeps a minimum gap between the price column and the button when SpaceBetween
                // has no spare width.
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_10)))
                // CTA
                Text(
                    text = ctaTitle,
                    modifier = Modifier
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                        .background(
                            if (ctaEnabled) colorResource(R.color.red_shade_fa5628) else colorResource(
                                R.color.gray_shade_333333
                            )
                        )
                        .clickable {
                            // The button stays clickable even when it looks disabled. Passing
                            // ctaEnabled lets onCtaClick ignore taps in that case.
                            onCtaClick(
                                ctaEnabled,
                                isEazyPoint,
                                actions,
                                detail,
                                { showEazyPointSheet = it },
                            )
                        }
                        .padding(horizontal = ctaPadding, vertical = dimensionResource(R.dimen.dp_16)),
                    color = if (ctaEnabled) colorResource(R.color.white) else colorResource(R.color.gray_shade_3),
                    fontSize = TextSizes.fromDimen(R.dimen.sp_16),
                    fontWeight = FontUtils.highlightWeight(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        // The shadow is drawn only for non-points events. Bottom padding equal to the measured row
        // height lifts it to rest on the top edge of the price row.
        if (!isEazyPoint) {
            BottomShadow(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = ctaHeightDp)
            )
        }

        // Loading draws nothing here. The sheet appears only once the points state is SuccessState
        // and a tap has requested it.
        when (eazyPointState) {
            is DetailEvent.Loading -> {
            }

            is DetailEvent.SuccessState -> {
                if (showEazyPointSheet) {
                    // Swiping the sheet away or tapping outside it also marks the request as
                    // raised, so the button switches to "Request under review".
                    ModalBottomSheet(
                        onDismissRequest = {
                            showEazyPointSheet = false
                            isBookingRaised.value = true
                        },
                        sheetState = sheetState,
                        shape = RoundedCornerShape(
                            topStart = dimensionResource(id = R.dimen.dp_16),
                            topEnd = dimensionResource(id = R.dimen.dp_16),
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        ),
                        containerColor = colorResource(id = R.color.gray_shade_111111),
                        dragHandle = null,
                    ) {
                        // Data is re-read from the current state on each recomposition, so a new
                        // SuccessState payload updates the open sheet.
                        val data: EazyPointEventData? =
                            (eazyPointState as? DetailEvent.SuccessState)?.data as EazyPointEventData?
                        BookingRequestBottomSheet(
                            data = data,
                            onDismiss = {
                                scope.launch {
                                    // The hide animation is awaited first, and only then is the
                                    // sheet removed from composition and the request marked as
                                    // raised. Reversing this order would cut the sheet off without
                                    // animating it out.
                                    sheetState.hide()
                                    showEazyPointSheet = false
                                    isBookingRaised.value = true
                                }
                            }
                        )
                    }
                }
            }

            is DetailEvent.DetailErrorState -> {
                // Dropping the request here means a later SuccessState will not pop the sheet open
                // without a new tap.
                showEazyPointSheet = false
            }

            is DetailEvent.Refreshing -> {
                // The overlay loader appears only while a sheet is requested, so background
                // refreshes of the points state stay invisible.
                if (showEazyPointSheet) {
                    ShowLoader()
                }
            }
        }
    }
}

/**
 * Routes a button tap. Disabled taps do nothing. Points events request the sheet before calling
 * onEventBook, so it opens as soon as the points state reaches SuccessState. Other events go
 * straight to onEventSelect. A null actions means the tap changes only the sheet flag.
 */
private fun onCtaClick(
    ctaEnabled: Boolean,
    isEazyPoint: Boolean,
    actions: EventDetailActions?,
    detail: EventDetail?,
    onShowEazyPointSheet: (Boolean) -> Unit,
) {
    val isAllowedToShow = ctaEnabled
    if (isAllowedToShow) {
        if (isEazyPoint) {
            onShowEazyPointSheet(true)
            actions?.onEventBook(
                detail,
            )
        } else {
            actions?.onEventSelect(detail)
        }
    }
}


/**
 * Prepends the currency string to the amount from formatAmount. An empty currency (the default
 * when price details are missing) leaves only the formatted amount.
 */
private fun formatPrice(price: Double, currency: String): String {
    return currency + StringUtils.formatAmount(price.toString(), currency)
}

@Composable
private fun ShowLoader() {
    // Wraps OverlayLoader so the state handling above reads as a single call.
    OverlayLoader()
}

@Composable
fun BottomShadow(modifier: Modifier) {
    // A 40dp strip whose vertical gradient runs from transparent at the top to the shade colour at
    // the bottom, darkening the content just above the bar.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_40))
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        colorResource(R.color.gray_shade_40333333)
                    )
                )
            )
    )
}

@Composable
fun EazyPointBalance(balance: Int?) {
    // The strip has rounded top corners only, so it joins flush onto the square-topped price row
    // below it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.linearGradient(
                    listOf(
                        colorResource(R.color.green_shade_11402f),
                        colorResource(R.color.black)
                    )
                ), shape = RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.dp_10),
                    topEnd = dimensionResource(R.dimen.dp_10),
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .padding(
                horizontal = dimensionResource(R.dimen.dp_16),
                vertical = dimensionResource(R.dimen.dp_9),
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the label all width not taken by the coin and number, so it ellipsizes
        // first on narrow screens and the balance stays fully visible.
        Text(
            text = "Your EazyPoints Balance:",
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.white),
            fontSize = TextSizes.fromDimen(R.dimen.sp_14),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_12)))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // This coin is sized from 14.sp to match the 14sp balance text and scale with font
            // size.
            val coinSize = with(LocalDensity.current) { 14.sp.toDp() }
            Image(
                painter = painterResource(R.drawable.ic_eazypoint_coin),
                contentDescription = null,
                modifier = Modifier
                    .height(coinSize)
                    .aspectRatio(1f)
                    .padding(dimensionResource(R.dimen.dp_1))
                    .align(Alignment.CenterVertically),
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_3)))
            // The balance is formatted with an empty currency, so only the number appears next to
            // the coin. This composable is called with the parsed Int balance, which is 0 when
            // parsing fails.
            Text(
                text = StringUtils.formatAmount(balance.toString(), ""),
                color = colorResource(R.color.white),
                fontSize = TextSizes.fromDimen(R.dimen.sp_14),
                maxLines = 1,
            )
        }
    }

}
