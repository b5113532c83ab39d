/*
 * Builds the booking-status ticket list: each cart entry from the booking data becomes a dark card
 * that is clipped to a notched shape. ticketList feeds one cart at a time into TicketDetailsCard.
 * The card stacks the title and price row, a dashed divider, up to four coupon codes in rows of
 * two, a "+ N More" link and the notes. The divider reports its vertical position into state,
 * which the clip shape reads, so the card lays out again once the divider has been placed. Tapping
 * the QR thumbnail opens a dialog, and the "+ N More" link opens a bottom sheet with all codes;
 * each is controlled by its own boolean state.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.seltafen.zenvovio.events.bookingstatus.model.EventBookingStatusData
import com.seltafen.zenvovio.events.bookingstatus.model.EventCart
import com.seltafen.zenvovio.events.composeUtils.NotchedShape
import com.seltafen.zenvovio.events.eventDetails.composeComponent.dottedUnderline
import com.seltafen.zenvovio.events.eventDetails.model.EventDetail
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.AppTextStyles
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TextSizes
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renlato.R

import kotlinx.coroutines.launch

/**
 * Adds one lazy item per cart entry, or none when the data or its cart list is null. Each key
 * joins the title, the cart's hash code and the index. The index keeps keys unique even when two
 * carts are equal, and LazyColumn requires unique keys.
 */
fun LazyListScope.ticketList(data: EventBookingStatusData?) {
    val eventDetail = data?.eventDetail
    items(
        count = data?.eventsCart?.size ?: 0,
        key = { index ->
            val cart = data?.eventsCart?.get(index)
            "${cart?.title}_${cart?.hashCode()}_$index"
        }
    ) { index ->
        TicketDetailsCard(
            data?.eventsCart?.get(index),
            data?.paymentType,
            data?.currency,
            eventDetail,
            Modifier.padding(horizontal = dimensionResource(id = R.dimen.dp_16))
        )
        // Gap drawn after every card, including the last one, so the list ends with this spacing.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_18)))
    }
}

/**
 * Draws one ticket card. It also owns the state for the divider position and for the "all codes"
 * bottom sheet, and the sheet is composed outside the card Column. The price formatting and the QR
 * dialog are handled by TicketBasicDetails.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TicketDetailsCard(
    cart: EventCart?,
    paymentType: String?,
    currency: String?,
    eventDetail: EventDetail?,
    modifier: Modifier,
) {
    // Vertical position of the divider, used by the card shape to place its notches
    var dividerOffsetY by remember {
        // Holds 0f until the divider has been positioned for the first time. When the value
        // changes, the NotchedShape clip is rebuilt on the next pass.
        mutableFloatStateOf(0f)
    }
    // Controls whether the ModalBottomSheet below is composed at all; it is set to true only by
    // the "+ N More" link.
    var show by remember {
        mutableStateOf(false)
    }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                NotchedShape(
                    dimensionResource(id = R.dimen.dp_10),
                    CornerSize(dimensionResource(id = R.dimen.dp_12)),
                    dividerOffsetY
                )
            )
            .background(colorResource(id = R.color.gray_shade_1e1e1e))
            .padding(horizontal = dimensionResource(id = R.dimen.dp_20))
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16)))
        TicketBasicDetails(cart, paymentType, currency)
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))
        DashedDivider(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned {
                    // The y value is taken relative to this Column. The Column's padding is
                    // horizontal only, so this is the same vertical coordinate the clip shape
                    // uses.
                    dividerOffsetY = it.positionInParent().y
                },
            color = colorResource(id = R.color.gray_shade_444444),
            height = dimensionResource(id = R.dimen.dp_1),
            dashLength = 25f,
            gapLength = 15f
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))
        // Exactly one coupon takes a single full-width code. Any other count, including zero or
        // null, goes to the grid branch, which draws nothing when there are no coupons.
        if (cart?.coupons?.size == 1) {
            TicketCode(
                modifier = Modifier.fillMaxWidth(),
                cart.coupons[0],
                color = colorResource(id = R.color.gray_shade_111111)
            )

        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_12)),
                modifier = Modifier.wrapContentSize()
            ) {
                // Only the first four codes are shown, two per row. For example, 5 coupons give
                // take(4) = [a,b,c,d] and chunked(2) = [[a,b],[c,d]]. With 3 coupons the last row
                // is [c], and its weight(1f) lets it fill the whole row.
                cart?.coupons?.take(4)?.chunked(2)?.forEach { list ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(
                            dimensionResource(
                                id = R.dimen.dp_12
                            )
                        )
                    ) {
                        list.forEach { codes ->
                            TicketCode(
                                modifier = Modifier.weight(1f),
                                codes,
                                color = colorResource(id = R.color.gray_shade_111111)
                            )
                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_12)))
        if (cart?.coupons?.size != null) {
            // The remaining count is worked out before the size check but is used only when there
            // are more than four coupons. For example, 7 coupons give "+ 3 More", matching the
            // four codes shown above.
            val remainingQrs = cart.coupons.size - 4
            if (cart.coupons.size > 4) {
                MoreCouponsText(
                    remainingQrs,
                    {
                        show = true
                    },
                    Modifier.align(Alignment.CenterHorizontally)
                )
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_12)))
        // Notes are centered under the codes, and an empty string is shown when the cart has none.
        Text(
            text = cart?.notes ?: "",
            color = colorResource(id = R.color.gray_shade_cccccc),
            fontSize = TextSizes.fromDimen(R.dimen.sp_13),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            lineHeight = TextSizes.fromDimen(R.dimen.sp_14)
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16)))
    }

    // The sheet is composed only while show is true. Swiping it away or tapping the scrim goes
    // through onDismissRequest and clears the flag straight away.
    if (show) {
        ModalBottomSheet(
            onDismissRequest = {
                show = false
            },
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topStart = dimensionResource(id = R.dimen.dp_16),
                topEnd = dimensionResource(
                    id = R.dimen.dp_16
                )
            ),
            containerColor = colorResource(id = R.color.gray_shade_111111),
            scrimColor = colorResource(id = R.color.gray_shade_991e1e1e),
            dragHandle = {}
        ) {
            TicketCodesDetailsBottomSheetContent(
                cart,
                {
                    // The close button first runs the hide animation. The flag is cleared only
                    // after the animation finishes and the sheet is no longer visible, so the
                    // sheet is not removed from composition in the middle of the animation.
                    coroutineScope.launch {
                        sheetState.hide()
                    }.invokeOnCompletion {
                        if (!sheetState.isVisible) {
                            show = false
                        }
                    }
                },
                eventDetail,
                paymentType,
                currency
            )
        }
    }
}

/**
 * Draws the title row with the price and an optional QR thumbnail. Whether the cart has a qrCode
 * decides the layout. Without one, the price sits on the right of the title. With one, the price
 * moves under the title and a tappable QR image takes the right side.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TicketBasicDetails(cart: EventCart?, paymentType: String?, currency: String?) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val showQr = remember {
        mutableStateOf(false)
    }
    // The price shown is the total for the line, the unit price times couponCount. For example,
    // 150.0 × 2 gives 300.0. It stays null when the cart or its price is null.
    val price = cart?.price
    val totalPrice =
        if (price != null) (price * cart.couponCount) else null
    val priceString = StringUtils.formatForCurrency(StringUtils.formatAmount(totalPrice), currency)

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "${cart?.title ?: ""} x ${cart?.couponCount}",
                    color = colorResource(id = R.color.white),
                    fontWeight = AppFonts.boldFont,
                    modifier = Modifier
                        .padding(end = dimensionResource(id = R.dimen.dp_4))
                        .weight(1f),
                    fontSize = TextSizes.fromDimen(R.dimen.sp_16),
                    lineHeight = TextSizes.fromDimen(R.dimen.sp_20)
                )
                // The no-QR layout is the only one that shows "Free" with no currency unit, and it
                // does so only when the total is exactly 0.0.
                if (cart?.qrCode.isNullOrEmpty()) {
                    EazypointsCurrencyPrice(
                        type = paymentType,
                        priceUnit = if (totalPrice == 0.0) "" else currency,
                        amount = if (totalPrice == 0.0) "Free" else priceString,
                        amountUnitTextSize = TextSizes.fromDimen(R.dimen.sp_16),
                        amountUnitTextColor = colorResource(
                            id = R.color.gray_shade_3
                        ),
                        amountLineHeight = TextSizes.fromDimen(R.dimen.sp_16)
                    )
                }
            }
            Spacer(
                modifier = Modifier.height(
                    dimensionResource(
                        id = R.dimen.dp_6
                    )
                )
            )
            // The QR layout passes the formatted price and currency through unchanged, so a zero
            // total is not replaced with "Free" here.
            if (!cart?.qrCode.isNullOrEmpty()) {
                EazypointsCurrencyPrice(
                    type = paymentType,
                    priceUnit = currency,
                    amount = priceString,
                    amountUnitTextSize = TextSizes.fromDimen(R.dimen.sp_16),
                    amountUnitTextColor = colorResource(
                        id = R.color.gray_shade_3
                    ),
                    amountLineHeight = TextSizes.fromDimen(R.dimen.sp_20)
                )
            }
        }
        if (!cart?.qrCode.isNullOrEmpty()) {
            Box(
                modifier = Modifier
                    .width(screenWidth * 0.16f)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dp_6)))
                    .background(colorResource(id = R.color.white))
                    .clickable {
                        // Sets only local state; the dialog below reads it and resets it when
                        // dismissed.
                        showQr.value = true
                    }
            ) {
                GlideImage(
                    model = cart.qrCode,
                    contentDescription = "Qr Code",
                    modifier = Modifier.fillMaxSize()
                )
                // The "Tap" label is centered over the QR image and given a shadow, which keeps it
                // readable on top of the code.
                Text(
                    text = "Tap",
                    color = colorResource(id = R.color.white),
                    fontSize = TextSizes.fromDimen(R.dimen.sp_11),
                    modifier = Modifier
                        .wrapContentSize()
                        .background(
                            colorResource(id = R.color.gray_shade_111111),
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_6))
                        )
                        .border(
                            dimensionResource(id = R.dimen.dp_1),
                            colorResource(id = R.color.white),
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_6))
                        )
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.dp_10),
                            vertical = dimensionResource(id = R.dimen.dp_2)
                        )
                        .dropShadow(
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_6)),
                            shadow = Shadow(
                                radius = dimensionResource(id = R.dimen.dp_24),
                                color = colorResource(id = R.color.gray_shade_c0000000),
                                spread = dimensionResource(id = R.dimen.dp_10)
                            )
                        )
                        .align(Alignment.Center),
                    fontWeight = AppFonts.primaryFont,
                    lineHeight = TextSizes.fromDimen(R.dimen.sp_14)
                )
            }
        }
        // The dialog shows the same QR URL and uses the same "title x count" text as the title
        // row.
        if (showQr.value) {
            TicketQrCodeDialog(
                onDismiss = {
                    showQr.value = false
                },
                imageUrl = cart?.qrCode,
                title = "${cart?.title ?: ""} x ${cart?.couponCount}"
            )
        }
    }

}

/**
 * Draws one coupon code as a single-line pill; a null code shows as an empty pill. Step-based auto
 * sizing shrinks the text from 16sp down to 8sp until it fits the given width. Inside the weighted
 * grid rows, that width is half the row minus the spacing.
 */
@Composable
fun TicketCode(modifier: Modifier, code: String?, color: Color) {
    BasicText(
        text = code ?: "",
        modifier = modifier
            .background(
                color = color,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_100))
            )
            .padding(
                horizontal = dimensionResource(id = R.dimen.dp_30),
                vertical = dimensionResource(id = R.dimen.dp_6)
            ),
        style = AppTextStyles.defaultTextStyle.copy(
            color = colorResource(id = R.color.gray_shade_cccccc),
            fontSize = TextSizes.fromDimen(R.dimen.sp_8),
            fontWeight = AppFonts.boldFont,
            letterSpacing = 1.12.sp,
            textAlign = TextAlign.Center,
            lineHeight = TextSizes.fromDimen(R.dimen.sp_24)
        ),
        maxLines = 1,
        autoSize = TextAutoSize.StepBased(
            minFontSize = TextSizes.fromDimen(R.dimen.sp_8),
            maxFontSize = TextSizes.fromDimen(R.dimen.sp_16)
        )
    )
}

/**
 * Clickable label reading "+ N More" with a dotted underline. N is the number of coupons not shown
 * in the four-code grid, and the click only calls back to the caller.
 */
@Composable
private fun MoreCouponsText(remainingQrs: Int, onClick: () -> Unit, modifier: Modifier) {
    Text(
        text = "+ $remainingQrs More",
        color = colorResource(id = R.color.white),
        fontSize = dimensionResource(id = R.dimen.sp_14).value.sp,
        fontWeight = AppFonts.boldFont,
        textAlign = TextAlign.Center,
        modifier = modifier.dottedUnderline(colorResource(id = R.color.white)).clickable {
            onClick()
        }
    )
}

/**
 * Shows a price in one of two ways, depending on whether type matches the eazypoints type string
 * from resources. A match shows a coin icon followed by the amount alone. Any other value,
 * including null, shows priceUnit and amount as one text.
 */
@Composable
fun EazypointsCurrencyPrice(
    type: String?,
    priceUnit: String?,
    amount: String?,
    amountUnitTextSize: TextUnit = TextUnit.Unspecified,
    amountUnitTextColor: Color,
    amountLineHeight: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = AppFonts.primaryFont
) {
    // Holds null when type is null, so only an explicit true match takes the icon branch.
    val isEazyPoints = type?.equals(stringResource(R.string.eazypoints_type, false))

    if (isEazyPoints == true) {
        Row(
            modifier = Modifier.wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon height reuses the numeric value of the text size as dp. For example, 16sp
            // text gives a 16dp-tall square icon, which keeps the coin in line with the amount.
            val iconSize = with(LocalDensity.current) { amountUnitTextSize.value.dp }
            Icon(
                modifier = Modifier
                    .height(iconSize)
                    .aspectRatio(1f),
                painter = painterResource(id = R.drawable.ic_eazypoint_coin),
                tint = Color.Unspecified,
                contentDescription = "Eazypoints Icon"
            )
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_7)))
            Text(
                text = amount ?: "",
                color = amountUnitTextColor,
                fontSize = amountUnitTextSize,
                lineHeight = amountLineHeight,
                fontWeight = fontWeight
            )
        }
    } else {
        // Concatenates the unit directly in front of the amount with no separator, and a null unit
        // becomes empty. For example, "$" and "300" give "$300".
        Text(
            text = (priceUnit ?: "").plus(amount),
            color = amountUnitTextColor,
            fontSize = amountUnitTextSize,
            lineHeight = amountLineHeight,
            fontWeight = fontWeight
        )
    }


}

/**
 * Draws a horizontal dashed line that fills the Box. The stroke width equals the Box height and
 * the line runs through its vertical middle, so the dashes cover the full height.
 */
@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.white),
    height: Dp = dimensionResource(id = R.dimen.dp_10),
    dashLength: Float = 10f,
    gapLength: Float = 10f
) {
    Box(
        modifier = modifier
            .height(height = height)
            .drawBehind {
                // Dash and gap lengths are in pixels, not dp. With the card's values of 25f and
                // 15f, the pattern repeats every 40 pixels, and the zero phase starts it with a
                // dash at the left edge.
                val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, gapLength), 0f)
                drawLine(
                    color = color,
                    start = Offset(0f, size.height / 2),
                    end = Offset(size.width, size.height / 2),
                    strokeWidth = size.height,
                    pathEffect = pathEffect
                )
            }
    )
}
