/*
 * Renders the payment summary section of a booking status screen with Jetpack Compose.
 * PaymentSummaryDetails is the entry point. It chooses between a single-row points card and an
 * itemised breakdown based on paymentType, then appends a gradient savings card when savings text
 * is present. On the itemised path, each Double amount becomes a currency-prefixed string through
 * formatAmount, which returns null for missing or non-positive values. Each row is drawn only for
 * a non-null string, so zero amounts disappear. Every breakdown row goes through PaymentType,
 * which places the label and the value at opposite ends of one line.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.seltafen.zenvovio.events.bookingstatus.model.EventBookingStatusData
import com.seltafen.zenvovio.events.composables.ToolTip
import com.seltafen.zenvovio.events.composeUtils.IconPlacement
import com.seltafen.zenvovio.events.composeUtils.TypefacedText
import com.seltafen.zenvovio.events.eventDetails.composeComponent.dottedUnderline
import com.seltafen.zenvovio.listeners.ToolTipListener
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

/**
 * If data is null, the paymentType check fails and the else branch runs with every amount null.
 * The result is a breakdown card that holds only the dashed divider, with no savings card below
 * it.
 */
@Composable
fun PaymentSummaryDetails(
    data: EventBookingStatusData?,
    modifier: Modifier,
) {
    val currency = data?.currency
    // This uses Kotlin's equals on a nullable String, so a null data or paymentType counts as a
    // mismatch rather than throwing. "EazyPoints" and "EAZYPOINTS" both match because case is
    // ignored.
    if (data?.paymentType.equals("eazypoints", ignoreCase = true)) {

        // This amount skips formatAmount and uses the Double's own toString, with an empty
        // fallback from StringUtils.orDefault. There is no currency prefix and no zero filtering,
        // so 500.0 arrives as "500.0" and 0.0 still shows. A null eazypointsPayment makes the let
        // yield null, and the card then shows only its title.
        EazypointsRedeemedSummary(
            data?.transactions?.eazypointsPayment?.let { StringUtils.orDefault(it.toString(), "") },
            modifier = modifier,
        )

    }
    else {
        // The "Total" row shows the other (non-points) payment amount
        PaymentSummaryDetailsContent(
            bookingAmount = data?.transactions?.bookingAmount.formatAmount(currency),
            convenienceFee = data?.transactions?.checkoutCharges.formatAmount(currency),
            couponPayment = data?.transactions?.couponPayment.formatAmount(currency),
            indusindPayment = data?.transactions?.indusindPointsPayment.formatAmount(currency),
            eazypointsPayment = data?.transactions?.eazypointsPayment.formatAmount(currency),
            totalAmount = data?.transactions?.otherPayment.formatAmount(currency),
            modifier = modifier,
        )
    }
    // This runs after either branch, so the savings card can follow both the points card and the
    // breakdown. The spacer sits inside the let, so no gap is left when savingsText is null.
    data?.customerSavings?.savingsText?.let { savingsText ->
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16)))
        // The caller's modifier is reused here, so anything the caller sets on it also applies to
        // this card as well as to the summary card above.
        SavedAmountCard(
            text = savingsText,
            modifier = modifier
        )
    }
}

/**
 * Every amount arrives already formatted or as null, and a null amount hides its row. The row
 * order is fixed by the order of the blocks below, with the dashed divider always drawn just
 * before Total.
 */
@Composable
fun PaymentSummaryDetailsContent(
    bookingAmount: String?,
    convenienceFee: String?,
    couponPayment: String?,
    indusindPayment: String?,
    eazypointsPayment: String?,
    totalAmount: String?,
    modifier: Modifier,

    ) {

    // spacedBy puts 16dp between the children that are actually shown. Hidden rows emit nothing,
    // so they add no extra gap.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.gray_shade_1e1e1e),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_16))
            )
            .padding(all = dimensionResource(id = R.dimen.dp_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_16))
    ) {
        // Order amount
        bookingAmount?.let {
            // The order amount row uses white text at primary weight and 14sp on both sides, which
            // matches the Total row's style at a smaller size.
            PaymentType(
                title = "Order amount",
                subTitle = bookingAmount,
                fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                subFontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                fontColor = colorResource(id = R.color.white),
                subFontColor = colorResource(id = R.color.white),
                textDecoration = null,
                font = AppFonts.primaryFont,
                subFont = AppFonts.primaryFont,
                tooltipContent = null,
                modifier = Modifier
            )
        }

        // Convenience Fee
        convenienceFee?.let {
            // The title must stay exactly "Convenience Fee", because PaymentType matches that text
            // to wrap the label in ToolTip. The dottedUnderline modifier is applied by PaymentType
            // to the title Text only, so only the label is underlined and the amount is not.
            PaymentType(
                title = "Convenience Fee",
                subTitle = convenienceFee,
                fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                subFontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                fontColor = colorResource(id = R.color.gray_shade_cccccc),
                subFontColor = colorResource(id = R.color.gray_shade_cccccc),
                textDecoration = null,
                font = AppFonts.lightFont,
                subFont = AppFonts.lightFont,
                tooltipContent = null,
                modifier = Modifier.dottedUnderline(colorResource(id = R.color.white))
            )
        }

        // Coupon Applied
        couponPayment?.let {
            // This row and the two points rows below share a green colour, a light title weight
            // and a primary-weight value. Together they mark deductions, in contrast to the gray
            // fee row.
            PaymentType(
                title = "Coupon Applied",
                subTitle = couponPayment,
                fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                subFontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                fontColor = colorResource(id = R.color.green_shade_0ddb8e),
                subFontColor = colorResource(id = R.color.green_shade_0ddb8e),
                textDecoration = null,
                font = AppFonts.lightFont,
                subFont = AppFonts.primaryFont,
                tooltipContent = null,
                modifier = Modifier
            )
        }

        // IndusindPoints Redeemed
        indusindPayment?.let {
            // The row appears only when indusindPointsPayment is positive, because formatAmount
            // returns null for zero, negative or missing values.
            PaymentType(
                title = "IndusindPoints Redeemed",
                subTitle = indusindPayment,
                fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                subFontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                fontColor = colorResource(id = R.color.green_shade_0ddb8e),
                subFontColor = colorResource(id = R.color.green_shade_0ddb8e),
                textDecoration = null,
                font = AppFonts.lightFont,
                subFont = AppFonts.primaryFont,
                tooltipContent = null,
                modifier = Modifier
            )
        }

        // EazyPoints Redeemed
        eazypointsPayment?.let {
            // This is the breakdown's version of the points row. Unlike EazypointsRedeemedSummary,
            // it carries the currency prefix and is hidden when the amount is zero.
            PaymentType(
                title = "EazyPoints Redeemed",
                subTitle = eazypointsPayment,
                fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                subFontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                fontColor = colorResource(id = R.color.green_shade_0ddb8e),
                subFontColor = colorResource(id = R.color.green_shade_0ddb8e),
                textDecoration = null,
                font = AppFonts.lightFont,
                subFont = AppFonts.primaryFont,
                tooltipContent = null,
                modifier = Modifier
            )
        }

        // Dashed Divider
        DashedDivider(
            modifier = Modifier
                .fillMaxWidth(),
            color = colorResource(id = R.color.gray_shade_555555),
            height = 1.dp,
            dashLength = 15f,
            gapLength = 10f
        )

        // Total Amount
        totalAmount?.let {
            // Total uses 16sp, larger than the 14sp rows above. When otherPayment is zero or null
            // this row is skipped, and the dashed divider becomes the card's last child.
            PaymentType(
                title = "Total",
                subTitle = totalAmount,
                fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
                subFontSize = TextSizes.dimenToSp(R.dimen.sp_16),
                fontColor = colorResource(id = R.color.white),
                subFontColor = colorResource(id = R.color.white),
                textDecoration = null,
                font = AppFonts.primaryFont,
                subFont = AppFonts.primaryFont,
                tooltipContent = null,
                modifier = Modifier
            )
        }
    }
}

/**
 * The modifier parameter is applied to the title Text, not to the Row. The Row always fills the
 * width with 4dp of horizontal padding, whatever the caller passes.
 */
@Composable
fun PaymentType(
    title: String,
    subTitle: String?=null,
    fontSize: TextUnit = TextSizes.dimenToSp(R.dimen.sp_16),
    subFontSize: TextUnit = TextSizes.dimenToSp(R.dimen.sp_16),
    fontColor: Color = Color.White,
    subFontColor: Color = Color.White,
    textDecoration: TextDecoration? = null,
    font: FontWeight? = AppFonts.lightFont,
    subFont: FontWeight? = AppFonts.lightFont,
    tooltipContent: ToolTipListener? = null,
    modifier: Modifier = Modifier
) {
    // Nothing is emitted when the title is empty and the subtitle is null or empty. A call such as
    // PaymentType("", null) therefore takes no space inside a spacedBy parent.
    if(title.isNotEmpty() || !subTitle.isNullOrEmpty()) {
        // SpaceBetween pins the title to the start and the value to the end. When the title is
        // empty, the value alone sits at the start.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.dp_4)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Left side - Title with optional tooltip
            if (title.isNotEmpty()) {
                // The tooltip is chosen by an exact, case-sensitive comparison with the title
                // text. "convenience fee" would render as plain text with no tooltip.
                if (title == "Convenience Fee") {
                    // ToolTip wraps only the label Text, so the value on the right sits outside
                    // the tooltip content.
                    ToolTip {
                        // weight(1f, fill = false) gives the title at most the width left after
                        // the value is measured, and lets it stay narrower when short. A long
                        // title is cut to one line with an ellipsis, while the value keeps its
                        // full width.
                        Text(
                            text = title,
                            modifier = modifier.weight(1f, fill = false),
                            color = fontColor,
                            fontSize = fontSize,
                            fontWeight = font,
                            textDecoration = textDecoration,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                } else {
                    // Regular text without tooltip
                    Text(
                        text = title,
                        modifier = modifier.weight(1f, fill = false),
                        color = fontColor,
                        fontSize = fontSize,
                        fontWeight = font,
                        textDecoration = textDecoration,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            // The value has no maxLines or overflow setting, so it is never ellipsized. The 4dp
            // start padding keeps it clear of the title when the title uses its whole share.
            if (!subTitle.isNullOrEmpty()) {
                // textDecoration is applied to both the title and the value, so any decoration
                // passed in affects the whole line.
                Text(
                    text = subTitle,
                    modifier = Modifier.padding(start = dimensionResource(id = R.dimen.dp_4)),
                    color = subFontColor,
                    fontSize = subFontSize,
                    fontWeight = subFont,
                    textDecoration = textDecoration
                )
            }
        }
    }
}


/**
 * The amount is shown exactly as given, with no currency formatting. The card has the same dark
 * rounded background and 16dp padding as the breakdown card.
 */
@Composable
fun EazypointsRedeemedSummary(
    amount: String?,
    modifier: Modifier
) {
    // The caller's modifier comes first in the chain, so background, shape and padding are added
    // after whatever the caller set.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.gray_shade_1e1e1e),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_16))
            )
            .padding(dimensionResource(id = R.dimen.dp_16))
    ) {
        // Left side - Title
        Text(
            text = "EazyPoints Redeemed",
            modifier = Modifier
                .weight(1f),
            color = colorResource(id = R.color.white),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
            fontWeight = AppFonts.boldFont,
            lineHeight = TextSizes.dimenToSp(R.dimen.sp_20)
        )

        // Right side - Amount with coin icon
        amount?.let {
            // The coin icon is placed before the amount, 6dp away. Because the title uses
            // weight(1f) with fill, this group is pushed to the end edge even when the title is
            // short.
            TypefacedText(
                text = amount,
                textColor = colorResource(id = R.color.white),
                fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
                fontWeight = AppFonts.boldFont,
                painter = painterResource(id = R.drawable.ic_eazypoint_coin),
                iconSpacing = dimensionResource(id = R.dimen.dp_6),
                iconColor = Color.Unspecified,
                iconPlacement = IconPlacement.START
            )
        }
    }
}


/**
 * The text parameter is treated as HTML and parsed on every recomposition.
 */
@Composable
internal fun SavedAmountCard(
    text: String,
    modifier: Modifier,
) {
    // The horizontal gradient runs from left to right, from the first colour to the second, across
    // the full card width.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        colorResource(R.color.red_shade_0c0404),
                        colorResource(R.color.color_ff4815),
                    ),
                ),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_16))
            )
            .padding(
                horizontal = dimensionResource(id = R.dimen.dp_16),
                vertical = dimensionResource(id = R.dimen.dp_16)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_10))
    ) {
        // A tint of Color.Unspecified makes Icon draw the drawable in its own colours instead of
        // tinting it with the content colour. Only the height is fixed, at 13dp.
        Icon(
            painter = painterResource(id = R.drawable.party_popper),
            contentDescription = "Party Popper",
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.dp_13))
                .align(Alignment.CenterVertically),
            tint = Color.Unspecified,
        )
        // The savings text is HTML; links in it get the given style
        val builder = AnnotatedString.fromHtml(
            text,
            linkStyles = TextLinkStyles(
                style = SpanStyle(
                    textDecoration = TextDecoration.Underline,
                    color = Color.White
                )
            )
        )
        // The white colour applies only to ranges without their own colour; HTML styling and the
        // link style take precedence where present. weight(1f, fill = false) lets long text wrap
        // within the space after the icon.
        Text(
            text = builder,
            modifier = Modifier.weight(1f, fill = false),
            color = colorResource(id = R.color.white),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_13),
            textAlign = TextAlign.Start,
            fontWeight = AppFonts.primaryFont,
            lineHeight = TextSizes.dimenToSp(R.dimen.sp_18),
        )
    }
}

/**
 * Helper function to format amounts with currency symbol
 */
fun Double?.formatAmount(currency: String?): String? {
    // takeIf maps null, 0.0, negative values and NaN to null, and callers rely on that null to
    // hide rows. For example, a coupon of 0.0 returns null, so no coupon row is drawn.
    return this?.takeIf { it > 0.0 }?.let {
        // The exact form of the number, such as decimal places, is decided by
        // StringUtils.formatDecimal and not by this function.
        val amountStr = StringUtils.formatDecimal(it)
        // The currency is passed as the fallback to orDefault. The final string joins currency and
        // amount with no separator, so a formatted "250" with currency "₹" becomes "₹250".
        val amountStrFormat = StringUtils.orDefault(amountStr, currency)
        "$currency$amountStrFormat"
    }
}
