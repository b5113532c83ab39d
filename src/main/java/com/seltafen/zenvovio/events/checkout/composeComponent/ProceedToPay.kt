/*
 * Builds the checkout bottom bar from the view model's checkout state. On a success state it shows
 * an optional savings banner, then a row with the payable amount (or a zero price with a "Free
 * Event" label) and a call-to-action button wired to onPayClick. The panel's measured height is
 * kept in remembered state, so a gradient strip can be lifted to sit just above the panel. The
 * plain local savings value is filled in while the panel composes and read afterwards to decide
 * whether that strip is drawn. Any state other than success leaves the panel empty.
 */
package com.seltafen.zenvovio.events.checkout.composeComponent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.seltafen.zenvovio.events.checkout.model.EventCheckoutData
import com.seltafen.zenvovio.events.checkout.viewmodel.EventCheckoutViewModel
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

@Composable
fun ProceedToPay(
    checkoutVM: EventCheckoutViewModel,

    onPayClick: () -> Unit,
) {
    // Collects only while the lifecycle is at least started, and each new DetailEvent recomposes
    // the whole bar.
    val checkoutState: DetailEvent by checkoutVM.checkoutUpdate.collectAsStateWithLifecycle()
    // Height of the bottom panel, used to place the fade gradient right above it
    var saveHeight by remember {
        // Stays 0.dp until the panel is first laid out, so the fade strip starts at the bottom
        // edge and moves up after the first layout pass.
        mutableStateOf(0.dp)
    }
    val density = LocalDensity.current

    Box {
        // A plain local, not remembered state, so it goes back to 0.0 on every recomposition and
        // only keeps a value set during this pass.
        var savings = 0.0
        // Column is inline, so its content runs right away and sets savings before the fade check
        // below reads it. onGloballyPositioned comes before the navigation-bar padding in the
        // chain, so the reported height includes that inset.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(color = colorResource(id = R.color.gray_shade_111111))
                .onGloballyPositioned { coordinates ->
                    saveHeight = with(density) { coordinates.size.height.toDp() }
                }
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
        ) {
            when (val checkoutData = checkoutState) {
                is DetailEvent.SuccessState -> {
                    // Coupon and points amounts are added, and a missing value counts as zero. For
                    // example, couponPrice 50.0 and eligiblePointsAmount 20 give 70.0, while no
                    // coupon and no points give 0.0.
                    val additionSaving = ((checkoutData.data as EventCheckoutData?)?.couponPrice
                        ?: 0.0) + ((checkoutData.data as EventCheckoutData?)?.checkoutPointsData?.eligiblePointsAmount
                        ?: 0.0).toDouble()
                    savings = additionSaving
                    // The banner appears only for a strictly positive total, and a zero total
                    // leaves savings at 0.0, which turns the fade strip on.
                    if (savings > 0) {
                        SavingBalanceView(
                            savings,
                            (checkoutData.data as EventCheckoutData?)?.currencyCode
                        )
                    }
                }
                else -> {}
            }
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.gray_shade_111111))
                    .padding(
                        vertical = dimensionResource(id = R.dimen.dp_16),
                        horizontal = dimensionResource(id = R.dimen.dp_16)
                    )
            ) {
                when (val checkoutData = checkoutState) {
                    is DetailEvent.SuccessState -> {
                        // A null payableAmount becomes the text "null" here, but this string is
                        // shown only in the branch where the amount is above zero.
                        val settlementAmount = (checkoutData.data as EventCheckoutData?)?.payableAmount.toString()
                        val currency = (checkoutData.data as EventCheckoutData?)?.currencyCode ?: ""
                        val payableAmountString =
                            StringUtils.formatPriceTwoDecimal(settlementAmount, currency)
                        // True only when payableAmount is above zero. Both 0.0 and a missing
                        // amount count as a free booking.
                        val isDiscountApplied = ((checkoutData.data as EventCheckoutData?)?.payableAmount
                            ?: 0.0) > 0.0
                        // The paid case shows the currency code in front of the formatted amount.
                        // The free case shows the code followed by a literal 0.
                        val fullSettlementAmount: String =
                            if (isDiscountApplied) "${(checkoutData.data as EventCheckoutData?)?.currencyCode ?: ""}$payableAmountString" else "${(checkoutData.data as EventCheckoutData?)?.currencyCode}${0}"
                        // A positive amount shows as a single bold line. Otherwise a smaller zero
                        // price is stacked above the "Free Event" label.
                        if (isDiscountApplied) {
                            Text(
                                text = fullSettlementAmount,
                                modifier = Modifier,
                                color = colorResource(id = R.color.white),
                                fontSize = TextSizes.dimenToSp(R.dimen.sp_22),
                                fontWeight = AppFonts.boldFont,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        } else {
                            Column(
                                modifier = Modifier
                                    .wrapContentSize()
                            ) {
                                Text(
                                    text = fullSettlementAmount,
                                    color = colorResource(id = R.color.white),
                                    fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
                                    fontWeight = AppFonts.primaryFont
                                )
                                Spacer(
                                    modifier = Modifier.height(dimensionResource(id = R.dimen.dp_4))
                                )
                                Text(
                                    text = "Free Event",
                                    color = colorResource(id = R.color.white),
                                    fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                                    fontWeight = AppFonts.primaryFont,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }

                        // Both labels call the same onPayClick, so the caller must tell a paid
                        // checkout from a free booking.
                        val ctaText = if (isDiscountApplied) "Proceed to Pay" else "Book Now"
                        // clip comes before background so the red fill follows the rounded
                        // corners. clickable comes before padding so the whole padded pill reacts
                        // to taps. The shorter "Book Now" label gets wider horizontal padding.
                        Text(
                            text = ctaText,
                            color = colorResource(id = R.color.white),
                            fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
                            fontWeight = AppFonts.boldFont,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier
                                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dp_12)))
                                .background(
                                    color = colorResource(id = R.color.red_shade_fa5628)
                                )
                                .clickable {
                                    onPayClick()
                                }
                                .padding(
                                    horizontal = if (isDiscountApplied) dimensionResource(id = R.dimen.dp_22) else dimensionResource(id = R.dimen.dp_36),
                                    vertical = dimensionResource(id = R.dimen.dp_16)
                                )
                        )
                    }
                    else -> {}
                }
            }
        }

        // Fade above the bottom panel, only when no savings banner is shown
        if (savings == 0.0) {
            // The bottom padding equals the measured panel height, which pushes this 40dp
            // transparent-to-gray strip up to rest on the panel's top edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.BottomCenter)
                    .padding(bottom = saveHeight.value.dp)
                    .height(dimensionResource(id = R.dimen.dp_40))
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                colorResource(id = R.color.gray_shade_32333333),
                            )
                        )
                    )
            )
        }
    }
}

/**
 * Shows the savings as a one-line banner on a green-to-black gradient, with a party-popper image
 * in front of the text.
 */
@Composable
fun SavingBalanceView(
    savings: Double,
    currencyCode: String?,
) {
    val emojiSize = TextSizes.dimenToSp(R.dimen.sp_14)
    val density = LocalDensity.current
    // Turning the text size from sp to dp makes the icon scale with the font scale. With font
    // scale 1, 14sp becomes 14dp, and the 1.1 factor draws the icon at 15.4dp.
    val emojiIconSize = with(density) { emojiSize.toDp() }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        colorResource(id = R.color.green_shade_11402f),
                        colorResource(id = R.color.black)
                    )
                )
            )
            .padding(
                vertical = dimensionResource(id = R.dimen.dp_9),
                horizontal = dimensionResource(id = R.dimen.dp_16)
            )
    ) {
        Image(
            painter = painterResource(id = R.drawable.party_popper),
            contentDescription = null,
            modifier = Modifier.size(emojiIconSize * 1.1f)
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_5)))
        // The currency code comes before the formatted amount, the same way as the payable amount,
        // and maxLines 1 with ellipsis cuts off long amounts instead of wrapping.
        Text(
            text = "Woohoo! You saved ${currencyCode}${
                StringUtils.formatPriceTwoDecimal(
                    savings.toString(),
                    currencyCode
                )
            } on this booking!",
            modifier = Modifier,
            color = colorResource(id = R.color.green_color_0be392),
            fontSize = emojiSize,
            fontWeight = AppFonts.primaryFont,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
