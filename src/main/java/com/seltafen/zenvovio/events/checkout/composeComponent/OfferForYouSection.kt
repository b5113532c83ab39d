/*
 * Draws the coupon box on the checkout page and keeps the checkout totals in step with what it
 * shows. The caller's DetailEvent picks what appears inside: nothing for Loading, a spinner row
 * for Refreshing, an error row, or, on success, the available-coupons row or the applied-coupon
 * row, depending on whether the data is false. The available and applied rows write coupon fields
 * on the shared EventCheckoutViewModel's checkoutData and call updateTotals every time they
 * compose. Tapping "Remove" sets checkoutState to SuccessState(true), and the other taps go to
 * eventListActions.onPauseAction.
 */
package com.seltafen.zenvovio.events.checkout.composeComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.events.EventListActions
import com.seltafen.zenvovio.events.checkout.viewmodel.EventCheckoutViewModel
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.util.AppTextStyles
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

/**
 * showPrice is placed in the savings line exactly as given, with no formatting.
 * isCouponRemovedState is read only here; the rows take their coupon data from the view model.
 */
@Composable
fun OfferForYouSection(
    eventListActions: EventListActions?,
    showPrice: String = "₹1,000",
    isCouponRemovedState: DetailEvent,
    modifier: Modifier
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so this is the
    // same EventCheckoutViewModel the row composables below read and modify.
    val checkoutViewModel: EventCheckoutViewModel = viewModel()
    val configuration = LocalConfiguration.current
    // Every icon below is sized as a fraction of this width. For example, 0.086 of a 360dp screen
    // gives a 30.96dp coupon icon.
    val screenWidth = configuration.screenWidthDp.dp
    // The caller's modifier comes first in the chain, so any padding it carries lies outside the
    // rounded background.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(R.color.gray_shade_1e1e1e),
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_16))
            )
    ) {
        // Loading draws nothing inside the box; Refreshing shows a spinner where the offer text
        // would go.
        when (isCouponRemovedState) {
            is DetailEvent.Loading -> {

            }

            is DetailEvent.Refreshing -> {
                // The loading and error rows get only the screen width and the actions. Neither
                // reads nor writes checkoutData, so the totals stay as they were while these rows
                // show.
                CouponLoadingRow(screenWidth, eventListActions = eventListActions)
            }

            is DetailEvent.DetailErrorState -> {
                // An error shows a fixed "Apply to Save more" line. The coupon count and showPrice
                // are not used in this state.
                CouponErrorRow(screenWidth, eventListActions = eventListActions)
            }

            is DetailEvent.SuccessState -> {
                // SuccessState(false) means a coupon is applied; anything else shows the available coupons
                if (isCouponRemovedState.data != false) {
                    // A null response or list gives a count of 0, which hides the savings line in
                    // CouponAvailableRow.
                    val couponList = checkoutViewModel.couponResponse?.data
                    // Composing this row is what clears the applied coupon and refreshes the
                    // totals. Any SuccessState whose data is true, null or not a Boolean lands
                    // here.
                    CouponAvailableRow(
                        screenWidth,
                        eventListActions = eventListActions,
                        couponCount = couponList?.size ?: 0,
                        showPrice = showPrice
                    )
                } else {
                    // With no dealCoupon, nothing is drawn and the box shows only its rounded
                    // background.
                    val coupon = checkoutViewModel.checkoutData?.dealCoupon
                    if (coupon != null)
                        // The applied row receives the non-null coupon and reads its savingAmount,
                        // couponCode and currency.
                        CouponAppliedRow(screenWidth, coupon)
                }
            }
        }
    }
}

/**
 * The layout is a coupon icon, two lines of text, a weighted spacer and an arrow. Here the second
 * line ends in a spinner, and only the arrow takes taps.
 */
@Composable
private fun CouponLoadingRow(
    screenWidth: Dp,
    eventListActions: EventListActions?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.dp_16)),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // width is set from the screen and aspectRatio 1 copies it to the height, so the icon is
        // square: 30.96dp each way on a 360dp screen.
        Icon(
            painter = painterResource(id = R.drawable.apply_event_icon),
            contentDescription = "Coupon Icon",
            tint = Color.White,
            modifier = Modifier
                .width(screenWidth.times(0.086F))
                .aspectRatio(1f)
        )
        Spacer(
            modifier = Modifier.width(
                dimensionResource(R.dimen.dp_14)
            )
        )
        Column {
            // This row alone sets maxLines = 1 on the title, so "Apply Coupons" cannot wrap here.
            Text(
                text = "Apply Coupons",
                color = colorResource(R.color.white),
                fontSize = TextSizes.getDimenSize(R.dimen.sp_14),
                fontWeight = AppFonts.boldFont,
                lineHeight = TextSizes.getDimenSize(R.dimen.sp_20),
                maxLines = 1
            )

            // CenterVertically lines the spinner up with the middle of the text line instead of
            // its top.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "You have unlocked ",
                    color = colorResource(R.color.white),
                    fontSize = TextSizes.getDimenSize(R.dimen.sp_14),
                    lineHeight = TextSizes.getDimenSize(R.dimen.sp_20)
                )
                Spacer(
                    modifier = Modifier.width(
                        dimensionResource(R.dimen.dp_3)
                    )
                )
                // The spinner takes the place of the offer count while the coupon list refreshes.
                CircularProgressIndicator(
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_14)),
                    color = colorResource(R.color.red_shade_fa5628),
                    strokeWidth = dimensionResource(R.dimen.dp_1),
                    trackColor = colorResource(R.color.white)
                )
            }
        }
        // The weighted spacer takes the leftover width and pushes the arrow to the row's end.
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
        // The width is 0.019 of the screen, and aspectRatio is width divided by height, so height
        // = width / 0.3889. On a 360dp screen that is 6.84dp wide and about 17.6dp tall.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = "Arrow Right",
            tint = Color.White,
            modifier = Modifier
                .width(screenWidth.times(0.019F))
                .aspectRatio(0.3888888888888889f)
                .clickable {
                    // In the loading and error rows only the arrow responds to taps. With null
                    // actions the tap does nothing.
                    eventListActions?.onPauseAction()
                }
        )
    }
}

/**
 * Same layout as the loading row, but the second line is fixed, bold text instead of a spinner.
 * Neither text line here limits its number of lines.
 */
@Composable
private fun CouponErrorRow(
    screenWidth: Dp,
    eventListActions: EventListActions?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.dp_16)),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(
            painter = painterResource(id = R.drawable.apply_event_icon),
            contentDescription = "Coupon Icon",
            tint = Color.White,
            modifier = Modifier
                .width(screenWidth.times(0.086F))
                .aspectRatio(1f)
        )
        Spacer(
            modifier = Modifier.width(
                dimensionResource(R.dimen.dp_14)
            )
        )
        Column {
            Text(
                text = "Apply Coupons",
                color = colorResource(R.color.white),
                fontSize = TextSizes.getDimenSize(R.dimen.sp_14),
                fontWeight = AppFonts.boldFont,
                lineHeight = TextSizes.getDimenSize(R.dimen.sp_20)
            )

            // This line stands in for the offer count, since no coupon list is available in the
            // error state.
            Text(
                text = "Apply to Save more",
                color = colorResource(R.color.white),
                fontSize = TextSizes.getDimenSize(R.dimen.sp_14),
                fontWeight = AppFonts.boldFont,
                lineHeight = TextSizes.getDimenSize(R.dimen.sp_20)
            )
        }
        // The weighted spacer takes the leftover width and pushes the arrow to the row's end.
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = "Arrow Right",
            tint = Color.White,
            modifier = Modifier
                .width(screenWidth.times(0.019F))
                .aspectRatio(0.3888888888888889f)
                .clickable {
                    // As in the loading row, only the arrow is clickable here. With null actions
                    // the tap does nothing.
                    eventListActions?.onPauseAction()
                }
        )
    }
}

/**
 * couponCount decides whether the savings line appears, and showPrice is placed in it as given.
 */
@Composable
private fun CouponAvailableRow(
    screenWidth: Dp,
    eventListActions: EventListActions?,
    couponCount: Int,
    showPrice: String
) {
    // Runs during composition, not in an effect, so it repeats on every recomposition of this row.
    // Each pass clears the applied coupon, recomputes points eligibility and then totals. That
    // order matters: updateTotals must come last so it sees both the cleared coupon and the new
    // eligibility.
    val checkoutViewModel: EventCheckoutViewModel = viewModel()

    // Clear any previously applied coupon
    checkoutViewModel.checkoutData?.dealCoupon = null
    checkoutViewModel.checkoutData?.dealCouponCode = null
    // With a null checkoutData the safe calls skip all three writes, but applyPointsEligibility
    // and updateTotals still run.
    checkoutViewModel.checkoutData?.couponPrice = 0.0

    checkoutViewModel.applyPointsEligibility()

    checkoutViewModel.updateTotals()
    // The whole row takes the tap. indication = null removes the ripple, and the remembered
    // interaction source persists across recompositions. The arrow below has no click of its own,
    // so a tap anywhere on the row goes to onPauseAction.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.dp_16)).clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    eventListActions?.onPauseAction()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(
            painter = painterResource(id = R.drawable.apply_event_icon),
            contentDescription = "Coupon Icon",
            tint = Color.White,
            modifier = Modifier
                .width(screenWidth.times(0.086F))
                .aspectRatio(1f)
        )
        Spacer(
            modifier = Modifier.width(
                dimensionResource(R.dimen.dp_14)
            )
        )
        Column {
            Text(
                text = "Apply Coupons",
                color = colorResource(R.color.white),
                fontSize = TextSizes.getDimenSize(R.dimen.sp_14),
                fontWeight = AppFonts.boldFont,
                lineHeight = TextSizes.getDimenSize(R.dimen.sp_20)
            )
            // The savings line is shown only when at least one coupon exists; with zero the row
            // shows just the title.
            if (couponCount > 0) {
                // With showPrice "₹1,000" and couponCount 3 the line reads "Save upto ₹1,000 with
                // 3+ Offers". The price is white and bold, the offer count is green and
                // underlined, and the rest takes the Text's grey colour.
                val spannableString = buildAnnotatedString {
                    append("Save upto ")
                    withStyle(
                        AppTextStyles.defaultTextStyle.copy(
                            color = colorResource(id = R.color.white),
                            fontWeight = AppFonts.boldFont
                        ).toSpanStyle()
                    ) {
                        append(showPrice)
                    }
                    append(" with ")
                    withStyle(
                            AppTextStyles.defaultTextStyle.copy(
                                color = colorResource(id = R.color.green_shade_0ddb8e),
                                fontWeight = AppFonts.primaryFont,
                                textDecoration = TextDecoration.Underline
                            ).toSpanStyle()
                        ) {
                            // A count of 3 reads "3+ Offers".
                            append(couponCount.toString() + "+ Offers")
                        }
                }
                // The sizes take the numbers of the dp_14 and dp_20 dimensions as sp, so this line
                // follows the user's font scale. The other texts read their sizes through
                // TextSizes.getDimenSize.
                Text(
                    text = spannableString,
                    color = colorResource(R.color.waitlist_devider_grey),
                    fontSize = dimensionResource(R.dimen.dp_14).value.sp,
                    lineHeight = dimensionResource(R.dimen.dp_20).value.sp,
                    overflow = TextOverflow.Clip,
                    minLines = 1
                )
            }
        }
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
        // No click is set here; taps on the arrow reach the row's own clickable.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = "Arrow Right",
            tint = Color.White,
            modifier = Modifier
                .width(screenWidth.times(0.019F))
                .aspectRatio(0.3888888888888889f)
        )
    }
}

@Composable
private fun CouponAppliedRow(
    screenWidth: Dp, coupon: Coupon
) {
    // This is the same EventCheckoutViewModel instance that OfferForYouSection obtains from the
    // same owner, so the write below lands in the checkoutData that the section read dealCoupon
    // from.
    val checkoutViewModel: EventCheckoutViewModel = viewModel()
    // Runs on every recomposition of this row, so couponPrice is rewritten from the coupon's
    // savingAmount each time before updateTotals recalculates the totals.
    checkoutViewModel.checkoutData?.couponPrice = coupon.savingAmount.toDouble()
    // updateTotals is called after couponPrice is set, so the recalculation uses this coupon's
    // saving.
    checkoutViewModel.updateTotals()
    // The saving goes in as its string form together with the coupon's currency. The result fills
    // the green span further down.
    val strCurrency = StringUtils.formatAmount(
        coupon.savingAmount.toString(), coupon.currency
    )
    // This Row holds a single Column. The visible layout is the column's: a top line with tick,
    // coupon code and "Remove", then the savings text below it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.dp_16))
    ) {
        Column {
            Row {
                // At 0.0438 of the screen width, the tick is about 15.77dp square on a 360dp
                // screen. It is centred vertically in the top line.
                Icon(
                    painter = painterResource(id = R.drawable.green_tick_icon),
                    contentDescription = "Coupon Icon",
                    tint = Color.White,
                    modifier = Modifier
                        .width(screenWidth.times(0.0438F))
                        .aspectRatio(1f)
                        .align(Alignment.CenterVertically)
                )
                Spacer(
                    modifier = Modifier.width(
                        dimensionResource(R.dimen.dp_8)
                    )
                )

                // Weight lets the coupon code take the free width, keeping "Remove" at the end;
                // the end padding keeps a gap between them.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = dimensionResource(R.dimen.dp_10))
                ) {
                    // The text is the coupon code followed by " applied!". It wraps inside the
                    // weighted column instead of pushing "Remove" aside.
                    Text(
                        text = "${coupon.couponCode} applied!",
                        color = colorResource(R.color.white),
                        fontSize = TextSizes.getDimenSize(R.dimen.sp_14),
                        fontWeight = AppFonts.primaryFont,
                        lineHeight = TextSizes.getDimenSize(R.dimen.sp_20)
                    )
                }

                // "Remove" sits outside the weighted column, so it is measured at its full width
                // first, and maxLines = 1 keeps it on one line.
                Text(
                    text = "Remove",
                    color = colorResource(R.color.red_shade_fa5628),
                    textDecoration = TextDecoration.Underline,
                    fontSize = TextSizes.getDimenSize(R.dimen.sp_14),
                    fontWeight = AppFonts.primaryFont,
                    lineHeight = TextSizes.getDimenSize(R.dimen.sp_18),
                    maxLines = 1,
                    modifier = Modifier.clickable {
                        // OfferForYouSection shows the available-coupons row for
                        // SuccessState(true), and composing that row clears the coupon fields and
                        // recalculates totals.
                        checkoutViewModel.checkoutState.value = DetailEvent.SuccessState(true)
                    })
            }

            // The text is "You saved extra ", then the amount in bold green, then " on your bill
            // 🎉".
            val spannableString = buildAnnotatedString {
                append("You saved extra ")
                withStyle(
                    AppTextStyles.defaultTextStyle.copy(
                        color = colorResource(id = R.color.green_shade_0ddb8e),
                        fontWeight = AppFonts.boldFont
                    ).toSpanStyle()
                ) {
                    // The currency is prepended here as well as being passed to formatAmount
                    // above.
                    append(coupon.currency + strCurrency)
                }
                append(" on your bill 🎉")
            }
            // Parts of the text without their own span take the grey waitlist_devider_grey colour
            // set here.
            Text(
                text = spannableString,
                color = colorResource(R.color.waitlist_devider_grey),
                fontSize = TextSizes.getDimenSize(R.dimen.sp_14),
                lineHeight = TextSizes.getDimenSize(R.dimen.sp_20)
            )
        }


    }
}
