/*
 * Renders one voucher row of a restaurant deal list in Compose. The row holds a tappable title
 * with an optional info icon, a purchase control, struck-through and current prices, and optional
 * deal text. CNYVoucherItem builds everything from the deal's restaurant_offer and the count
 * passed in by its caller. It keeps no quantity state of its own and reports every change through
 * onVoucherCountChanged, so the caller must feed the new count back before the control updates.
 * TicketSelectionButton turns a QuantityAction into SolOutButton, AddButton or
 * QuantitySelectorButton.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.seltafen.zenvovio.restaurantdetail.listener.DealSelectionListener
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.AppTextStyles
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

/**
 * The coupon availability's max drives the sold-out styling and the increment cap, while min is
 * the smallest quantity the Add button hands out. A null offer, availability or bound counts as 0.
 */
@Composable
fun CNYVoucherItem(
    deal: NewDealInfo,
    count: Int,
    listener: DealSelectionListener?,
    onVoucherCountChanged: (Int, NewDealInfo) -> Unit
) {
    // The title and info icon dim to gray whenever max is not above 0, which covers the SoldOut
    // button state chosen below for max 0.
    val dealTitleTextColor = if ((deal.restaurant_offer?.coupon_availability?.max ?: 0) > 0) {
        colorResource(R.color.white)
    } else {
        colorResource(R.color.gray_shade_3)
    }
    // This colour is used only for the current price text: green while max is above 0, gray
    // otherwise.
    val logoBackgroundColor =
        if ((deal.restaurant_offer?.coupon_availability?.max ?: 0) > 0) {
            colorResource(R.color.green_shade_00f69b)
        } else {
            colorResource(R.color.gray_shade_3)
        }
    val gridItemColor = colorResource(R.color.gray_shade_111111)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = gridItemColor)
            .padding(horizontal = dimensionResource(R.dimen.dp_16))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Only the title area opens the deal through the listener. indication null drops the
            // press ripple, and the remembered interaction source keeps one instance across
            // recompositions. weight with fill false lets the title shrink and ellipsize so the
            // purchase control keeps its room.
            Row(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(end = dimensionResource(R.dimen.dp_30))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { listener?.onDealSelected(deal) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = deal.restaurant_offer?.title ?: "",
                    modifier = Modifier.weight(1f, fill = false),
                    color = dealTitleTextColor,
                    fontSize = TextSizes.dimensionToSp(R.dimen.sp_16),
                    fontWeight = AppFonts.primaryFont,
                    lineHeight = TextSizes.dimensionToSp(R.dimen.sp_24),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_6)))
                // The info icon has no click handler of its own, so taps on it reach the
                // surrounding row and call onDealSelected.
                if (!deal.restaurant_offer?.dealTnc.isNullOrEmpty()) {
                    Icon(
                        painter = painterResource(R.drawable.info_icon_white),
                        contentDescription = null,
                        tint = dealTitleTextColor
                    )
                }
            }

            // actualCount is the minimum purchasable count, not the current count. With no min it
            // is 0, and maxOf(1, ...) below lifts it to 1.
            val actualCount = deal.restaurant_offer?.coupon_availability?.min ?: 0
            val maxCount = deal.restaurant_offer?.coupon_availability?.max ?: 0
            // Below the minimum purchasable count only the Add button is offered
            val buttonState: QuantityAction = when {
                // This case is checked first, so a deal with max 0 shows SoldOut even if the
                // caller still passes a count above 0.
                maxCount == 0 -> QuantityAction.SoldOut
                // Example: with min 3, count 2 gives Add and count 3 gives Quantity(3). With no
                // min, only a count of 0 or below shows Add.
                count < maxOf(1, actualCount) -> QuantityAction.Add
                else -> QuantityAction.Quantity(count)
            }

            // The callbacks send absolute counts, not deltas. Add jumps straight to maxOf(1, min),
            // for example 3 when min is 3. Decrement sends count - 1 with no floor, so from 3 the
            // caller gets 2, and on recomposition this row falls back to Add. The increment cap is
            // enforced inside QuantitySelectorButton, not here.
            TicketSelectionButton(
                maxQuantity = maxCount,
                state = buttonState,
                onAddClick = {
                    onVoucherCountChanged(maxOf(1, actualCount), deal)
                },
                onIncrementClick = { onVoucherCountChanged(count + 1, deal) },
                onDecrementClick = { onVoucherCountChanged(count - 1, deal) }
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_2)))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The struck-through original price appears only when actual_price is present and
            // positive, so a 0.0 value hides it along with its trailing spacer.
            if (deal.restaurant_offer?.price?.actual_price != null && (deal.restaurant_offer?.price?.actual_price ?: 0.0) > 0.0) {
                Text(
                    text = stringResource(
                        R.string.currency_amount,
                        deal.restaurant_offer?.currency ?: "",
                        StringUtils.formatDisplayAmount(
                            deal.restaurant_offer?.price?.actual_price.toString(),
                            deal.restaurant_offer?.currency ?: ""
                        )
                    ),
                    color = colorResource(R.color.gray_shade_3),
                    fontSize = TextSizes.dimensionToSp(R.dimen.sp_16),
                    fontWeight = AppFonts.mediumFont,
                    textDecoration = TextDecoration.LineThrough,
                    lineHeight = TextSizes.dimensionToSp(R.dimen.sp_24)
                )
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_8)))
            }
            // The current price shows whenever it is non-null, including 0. Both prices pass the
            // raw Double's toString and the currency to formatDisplayAmount before the
            // currency_amount string combines them.
            if (deal.restaurant_offer?.price?.price != null) {
                Text(
                    text = stringResource(
                        R.string.currency_amount,
                        deal.restaurant_offer?.currency ?: "",
                        StringUtils.formatDisplayAmount(
                            deal.restaurant_offer?.price?.price.toString(),
                            deal.restaurant_offer?.currency ?: ""
                        )
                    ),
                    color = logoBackgroundColor,
                    fontSize = TextSizes.dimensionToSp(R.dimen.sp_16),
                    fontWeight = AppFonts.primaryFont,
                    lineHeight = TextSizes.dimensionToSp(R.dimen.sp_24)
                )
            }
        }
        // The spacer sits inside the check, so no gap is left when there is no deal text.
        if (StringUtils.isNotEmpty(deal.restaurant_offer?.deal_text)) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_6)))
            Text(
                text = deal.restaurant_offer?.deal_text ?: "",
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.dp_16)),
                color = colorResource(R.color.gray_shade_3),
                fontSize = TextSizes.dimensionToSp(R.dimen.sp_14),
                lineHeight = TextSizes.dimensionToSp(R.dimen.sp_20)
            )
        }
    }
}

/**
 * A static label shown in place of the purchase control when max is 0. It has no click handling.
 */
@Composable
fun SolOutButton() {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .background(
                color = colorResource(id = R.color.gray_shade_444444),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_6))
            )
            .padding(
                horizontal = dimensionResource(id = R.dimen.dp_9),
                vertical = dimensionResource(id = R.dimen.dp_6),
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.sold_out),
            modifier = Modifier,
            color = colorResource(id = R.color.gray_800),
            fontSize = TextSizes.dimensionToSp(R.dimen.sp_16),
            fontWeight = AppFonts.primaryFont,
        )
    }
}

/**
 * The first-step purchase control. The whole padded pill is the tap target, and it shows no
 * ripple.
 */
@Composable
fun AddButton(onAddClick: () -> Unit) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .background(
                color = colorResource(id = R.color.gray_shade_222222),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_5))
            )
            .padding(
                horizontal = dimensionResource(id = R.dimen.dp_17),
                vertical = dimensionResource(id = R.dimen.dp_6),
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onAddClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.plus_icon),
            tint = colorResource(id = R.color.white),
            contentDescription = "minus button",
        )
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.dp_6)))
        Text(
            text = "Add",
            modifier = Modifier,
            color = colorResource(id = R.color.white),
            fontSize = TextSizes.dimensionToSp(R.dimen.sp_16),
            fontWeight = AppFonts.primaryFont,
        )
    }
}

/**
 * A stateless stepper: it shows the quantity it is given and only reports taps, so the caller's
 * count must change before the number moves.
 */
@Composable
fun QuantitySelectorButton(
    quantity: Int,
    maxQuantity: Int,
    onIncrementClick: () -> Unit,
    onDecrementClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .background(
                color = colorResource(id = R.color.gray_shade_222222),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_5))
            )
            .padding(
                horizontal = dimensionResource(id = R.dimen.dp_8),
                vertical = dimensionResource(id = R.dimen.dp_6),
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decrement has no lower bound here. Dropping below the minimum is handled by the caller's
        // state mapping, which switches the row back to Add.
        Icon(
            painter = painterResource(id = R.drawable.minus_outline_bold),
            tint = colorResource(id = R.color.white),
            contentDescription = "minus button",
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onDecrementClick() },
        )
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.dp_16)))
        // The number auto-sizes between sp_8 and sp_16 so larger counts still fit. The minimum
        // width keeps single digits from narrowing the pill.
        BasicText(
            text = quantity.toString(),
            style = AppTextStyles.defaultTextStyle.copy(
                color = colorResource(id = R.color.white),
                fontSize = TextSizes.dimensionToSp(R.dimen.sp_8),
                fontWeight = AppFonts.primaryFont,
                textAlign = TextAlign.Center
            ),
            autoSize = TextAutoSize.StepBased(
                minFontSize = TextSizes.dimensionToSp(R.dimen.sp_8),
                maxFontSize = TextSizes.dimensionToSp(R.dimen.sp_16)
            ),
            modifier = Modifier.defaultMinSize(
                minWidth = dimensionResource(
                    id = R.dimen.dp_20
                )
            )
        )
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.dp_16)))
        // At or above maxQuantity the plus icon is grayed and taps are ignored by the check below.
        // For example, with max 5 and quantity 5, further taps do nothing.
        Icon(
            painter = painterResource(id = R.drawable.plus_icon),
            tint = if (quantity >= maxQuantity) colorResource(id = R.color.gray_shade_3)
            else colorResource(id = R.color.white),
            contentDescription = "plus button",
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                if (quantity < maxQuantity) {
                    onIncrementClick()
                }
            },
        )
    }
}

/**
 * Picks the purchase control for a QuantityAction. Add and Quantity are each wrapped in a Row of
 * the same computed size, so switching between them does not shift the title beside it. SoldOut
 * has no wrapper and is drawn at its own wrapped size.
 */
@Composable
fun TicketSelectionButton(
    maxQuantity: Int,
    state: QuantityAction,
    onAddClick: () -> Unit,
    onIncrementClick: () -> Unit,
    onDecrementClick: () -> Unit
) {
    // Three dimension resources are summed into one Dp. dimensionResource returns Dp even for the
    // sp_16 resource, so this is plain Dp arithmetic. Modifier.size below applies the result to
    // both width and height.
    val spExtraLarge = dimensionResource(R.dimen.sp_16) * 2
    val spLarge = dimensionResource(R.dimen.dp_12) * 2
    val spMedium = dimensionResource(R.dimen.dp_48)

    val width =
        spExtraLarge + spLarge + spMedium

    when (state) {
        is QuantityAction.Add -> {
            Row(
                modifier = Modifier
                    .size(width),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                AddButton(onAddClick)
            }
        }

        is QuantityAction.Quantity -> {
            Row(
                modifier = Modifier
                    .size(width),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                QuantitySelectorButton(
                    state.quantity,
                    maxQuantity,
                    onIncrementClick = onIncrementClick,
                    onDecrementClick = onDecrementClick
                )
            }
        }

        is QuantityAction.SoldOut -> {
            SolOutButton()
        }
    }
}
