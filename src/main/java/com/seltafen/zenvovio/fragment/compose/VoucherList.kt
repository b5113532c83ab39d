/*
 * Renders a booking's cart deals as a lazy list of notched voucher cards, one card per deal, each
 * followed by a spacer. voucherList reads deals by index from the booking and hands each to
 * VoucherDetailsCard. It forwards info-icon and code taps to the optional listener and the "more"
 * tap to the caller's bottom-sheet lambda. Each card stacks VoucherDetails (title, code count,
 * total price), a dashed divider, up to four tappable codes, an overflow link and optional notes.
 * The divider's measured y offset is kept in a remembered float state and passed back into the
 * card's clip shape as notchY.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.TicketCode
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.DashedDivider
import com.seltafen.zenvovio.events.composeUtils.NotchedShape
import com.seltafen.zenvovio.events.eventDetails.composeComponent.dottedUnderline
import com.seltafen.zenvovio.listeners.VoucherDetailListener
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

/**
 * Adds one lazy item per cart deal; a null booking or null cartDeals gives zero items, and the
 * listener may be null, in which case taps are dropped.
 */
fun LazyListScope.voucherList(
    bookingDetail: BookingDetail?,
    listener: VoucherDetailListener?,
    showCouponsBottomSheet: (BookingDetail.CartDeal) -> Unit
) {
    // Keys must be unique within a lazy list, so the index is appended to title and hash; two
    // equal deals at indices 1 and 2 still get distinct keys, and a null deal yields
    // "null_null_<index>".
    items(bookingDetail?.cartDeals?.size ?: 0, key = { index ->
        val deal = bookingDetail?.cartDeals?.get(index)
        return@items "${deal?.title}_${deal?.hashCode()}_$index"
    }) { index ->
        VoucherDetailsCard( Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.dp_16)),
            bookingDetail?.cartDeals?.get(index),
            bookingDetail?.restaurant?.location?.currency,
            onInfoIconClick = { dealTitle, codes ->
            listener?.onDealInfoClicked(dealTitle, codes)
        }, onVoucherCodeClick =  { voucherCode ->
            listener?.onVoucherCodeClicked(voucherCode)
        }, showCouponsBottomSheet = { cartDeal ->
            showCouponsBottomSheet(cartDeal)
        })

        // The spacer is emitted inside every item, so it also follows the last card.
        Spacer(Modifier.height(dimensionResource(id = R.dimen.dp_18)))
    }
}

/**
 * Displays the details of a voucher deal, including title, quantity, price, and an info button.
 *
 * This composable shows the deal title, the quantity and a clickable info icon on the left side,
 * and on the right shows the calculated total price (or a 'Free' label if the total is zero).
 * It handles user interaction with the info icon, providing a callback for deal information display.
 *
 * @param deal The [BookingDetail.CartDeal] to be displayed.
 * @param currency The currency symbol to display alongside the price, nullable.
 * @param onInfoIconClick Callback invoked when the info icon is clicked, passing the deal title and deal info.
 */
@Composable
fun VoucherDetails(
    deal: BookingDetail.CartDeal?,
    currency: String?,
    onInfoIconClick: (String?, ArrayList<com.seltafen.zenvovio.model.Additional>?) -> Unit
) {
    // The total is the unit price multiplied by the number of codes: price 150 with 3 codes gives
    // 450. Missing coupons or codes count as zero, so the price text below shows "Free" with no
    // currency prefix. A null deal or price leaves dealPrice null, which is not equal to 0.
    val dealPrice = deal?.price?.times(deal?.coupons?.code?.size ?: 0)

    // Formatting takes the string form of the total together with the currency.
    val formattedPrice = StringUtils.formatAmount(dealPrice.toString(), currency)

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted column takes all width left in the outer row.
        Column(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                //Title and Quantity
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With fill = false the title only takes the width it needs, ellipsizing to
                    // one line only when it would crowd out the count and icon that follow.
                    Text(
                        modifier = Modifier.weight(1f, fill = false),
                        text = deal?.title ?: "",
                        color = colorResource(id = R.color.white),
                        fontSize = TextSizes.getSp(R.dimen.sp_16),
                        fontWeight = AppFonts.primaryFont,
                        lineHeight = TextSizes.getSp(R.dimen.sp_20),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // The count shown here is the same code count used as the multiplier for the
                    // price.
                    Text(
                        modifier = Modifier.padding(
                            end = dimensionResource(id = R.dimen.dp_8)
                        ),
                        text = " x ${deal?.coupons?.code?.size ?: 0}",
                        color = colorResource(id = R.color.white),
                        fontSize = TextSizes.getSp(R.dimen.sp_16),
                        fontWeight = AppFonts.primaryFont,
                        lineHeight = TextSizes.getSp(R.dimen.sp_20)
                    )

                    //Info Icon
                    val dealInfo = deal?.dealInfo
                    // The icon is composed only when dealInfo is non-null and non-empty.
                    dealInfo?.takeIf { dealInfo.isNotEmpty() }?.let { info ->
                        val interactionSource = remember { MutableInteractionSource() }
                        Icon(
                            painter = painterResource(id = R.drawable.info_icon_white),
                            contentDescription = null,
                            tint = colorResource(id = R.color.white),
                            modifier = Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                // Passes the deal's title and its dealInfo list to the caller,
                                // unchanged.
                                onInfoIconClick(deal?.title, deal?.dealInfo)
                            }
                        )
                    }
                }

                // Keeps a fixed gap between the title group and the price text, whose currency
                // prefix and "Free" label follow the rules of dealPrice above.
                Spacer(Modifier.width(dimensionResource(id = R.dimen.dp_10)))

                //Price
                Text(
                    text = "${if (dealPrice != 0 && currency != null) currency else String()}${if (dealPrice == 0) "Free" else formattedPrice}",
                    color = colorResource(id = R.color.gray_shade_3),
                    fontSize = TextSizes.getSp(R.dimen.sp_16),
                    fontWeight = AppFonts.mediumFont,
                    lineHeight = TextSizes.getSp(R.dimen.sp_16)
                )
            }
        }
    }

}

/**
 * A composable that displays voucher details within a card with a notched shape.
 *
 * @param deal The voucher deal details.
 * @param currency The currency symbol used for pricing.
 * @param onInfoIconClick Callback invoked when the info icon is clicked, providing the deal title and deal info.
 */
@Composable
fun VoucherDetailsCard(
    modifier: Modifier,
    deal: BookingDetail.CartDeal?,
    currency: String?,
    onInfoIconClick: (String?, ArrayList<com.seltafen.zenvovio.model.Additional>?) -> Unit,
    onVoucherCodeClick: (String) -> Unit,
    showCouponsBottomSheet: (BookingDetail.CartDeal) -> Unit
) {
    // Holds the divider's y offset within the card, not a width; it is 0 until the first layout
    // pass reports a position.
    val cardWidth = remember { mutableFloatStateOf(0f) }

    // Clip comes before background so the gray fill only covers the notched shape, and padding
    // follows background so the padding area is filled too. notchY is read from state here, so a
    // new divider position recomposes the card with the notch moved.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                NotchedShape(
                    notchRadius = dimensionResource(id = R.dimen.dp_10),
                    cornerSize = dimensionResource(id = R.dimen.dp_12).let { androidx.compose.foundation.shape.CornerSize(it) },
                    notchY = cardWidth.getCardWidth()
                )
            )
            .background(color = colorResource(id = R.color.gray_shade_1e1e1e))
            .padding(horizontal = dimensionResource(id = R.dimen.dp_20))
    ) {
        // Top inset before the details row.
        Spacer(
            modifier = Modifier.height(
                height = dimensionResource(id = R.dimen.dp_16)
            )
        )

        // Info-icon taps are forwarded to the card's caller without change.
        VoucherDetails( deal = deal, currency = currency) { dealTitle, dealInfo ->
            onInfoIconClick(dealTitle, dealInfo)
        }

        // The divider after this spacer writes its y position in the parent into the shared state
        // on every global positioning, which feeds the shape's notchY.
        Spacer(
            modifier = Modifier.height(
                height = dimensionResource(id = R.dimen.dp_20)
            )
        )

        //Dotted line with circles

        DashedDivider(
            modifier = Modifier.fillMaxWidth().onGloballyPositioned { coordinates ->
                cardWidth.setCardWidth(coordinates.positionInParent().y)
            },
            color = colorResource(id = R.color.gray_shade_444444),
            height = dimensionResource(id = R.dimen.dp_1),
            dashLength = 25.0f,
            gapLength = 15.0f
        )

        // Gap between the divider and the codes.
        Spacer(Modifier.height(dimensionResource(id = R.dimen.dp_20)))

        //Voucher codes

        if (deal?.coupons?.code?.size != 1) {
            // Taken for any code count other than one, including zero or null codes, which produce
            // an empty column. Only the first four codes are shown, two per row: five codes give
            // rows [c1, c2] and [c3, c4], with the fifth left to the overflow link.
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    dimensionResource(id = R.dimen.dp_12)
                ),
                modifier = Modifier.wrapContentHeight()
            ) {
                // First four codes, two per row
                deal?.coupons?.code?.take(4)?.chunked(2)?.forEach { rowItems ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(
                            dimensionResource(id = R.dimen.dp_12)
                        ),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Each code gets equal weight, so a lone code in the last row (three
                        // codes, say) spans the full row width.
                        rowItems.forEach { coupon ->
                            TicketCode(
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // Tapping a code passes that code's string to the caller.
                                        onVoucherCodeClick(coupon)
                                    },
                                code = coupon,
                                color = colorResource(id = R.color.gray_shade_111111)
                            )
                        }
                    }
                }
            }
        }
        else {
            // Single coupon case
            TicketCode(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null // No ripple effect
                    ) {
                        // The single code is read at index 0 in both the click handler and the
                        // label, with an empty string if it is absent.
                        onVoucherCodeClick(deal?.coupons?.code?.get(0) ?: "")
                    },
                code = deal?.coupons?.code?.get(0) ?: "",
                color = colorResource(id = R.color.gray_shade_111111),
            )
        }

        // Spacing under the codes, present whether or not the overflow link appears.
        Spacer(Modifier.height(dimensionResource(id = R.dimen.dp_12)))

        // Show "+X More" if there are more than four coupons
        if (deal?.coupons?.code?.size != null && deal.coupons?.code?.size!! > 4) {
            // The count excludes the four codes already shown: seven codes give "+ 3 More".
            val moreText = "+ ${(deal.coupons?.code?.size ?: 0) - 4} More"

            Text(
                text = moreText,
                color = colorResource(id = R.color.white),
                fontSize = dimensionResource(id = R.dimen.sp_14).value.sp,
                fontWeight = AppFonts.primaryFont,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .dottedUnderline(colorResource(id = R.color.white))
                    .clickable {
                        // The whole deal goes to the bottom sheet so it can list every code, not
                        // only the four shown.
                        showCouponsBottomSheet.invoke(deal)
                    }
            )
        }

        // Spacing below the overflow area, always emitted.
        Spacer(Modifier.height(dimensionResource(id = R.dimen.dp_12)))

        // Notes and their trailing spacer appear only for non-empty notes, so cards without notes
        // end at the spacer above.
        if (deal?.notes?.isNotEmpty() == true) {
            Text(
                text = deal.notes ?: "",
                color = colorResource(id = R.color.gray_shade_cccccc),
                fontSize = TextSizes.getSp(R.dimen.sp_13),
                lineHeight = TextSizes.getSp(R.dimen.sp_14),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(dimensionResource(id = R.dimen.dp_16)))
        }
    }
}

/**
 * Reads the stored divider offset; reading it during composition ties the card's shape to later
 * updates.
 */
private fun MutableFloatState.getCardWidth() = this.floatValue

/**
 * Writes the divider offset; a changed value schedules recomposition of the card that reads it.
 */
private fun MutableFloatState.setCardWidth(value: Float) { this.floatValue = value }
