/*
 * Renders the amount still due after a failed payment as a rounded dark card, with a "To be Paid"
 * row and its price, a divider and optional payment notes. Both candidate amount strings are
 * computed up front, and the row picks one by comparing the payment type with the eazypoints type
 * string resource. In that case the eazypointsPayment value is shown with an empty region.
 * Otherwise the otherPayment value is shown, formatted for the "IN" region.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.seltafen.zenvovio.events.bookingstatus.model.EventBookingStatusData
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

@Composable
fun PaymentFailedCard(
    data: EventBookingStatusData?,
    modifier: Modifier
) {

    // Compared with paymentType by plain equality, so the resource text must match exactly,
    // including case.
    val eazypointType = stringResource(R.string.eazypoints_type)
    val currency = data?.currency
    // A missing transaction gives null, and so does an amount that is zero or negative. For
    // example, 0.0 gives null, while 150.5 goes through formatNumber and then formatPrice.
    val eazypointAmount = data?.transactions?.otherPayment?.toDouble()?.let { amount ->
        amount.takeIf { it.toDouble() > 0 }?.let { value ->
            StringUtils.formatPrice(StringUtils.formatNumber(value), "IN")
        }
    }
    // Left unformatted here; it is formatted once where it is shown.
    val paidAmount = data?.transactions?.eazypointsPayment?.toDouble()?.let { amount ->
        amount.takeIf { it.toDouble() > 0 }?.let { value ->
            value.toString()
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                colorResource(R.color.gray_shade_1e1e1e),
                RoundedCornerShape(dimensionResource(R.dimen.dp_16))
            )
            .padding(dimensionResource(R.dimen.dp_16))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.dp_9)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Title
            Text(
                "To be Paid",
                modifier = Modifier
                    .weight(1f)
                    .padding(end = dimensionResource(R.dimen.dp_10)),
                color = colorResource(R.color.white),
                fontSize = TextSizes.fromDimen(R.dimen.sp_14),
                fontWeight = AppFonts.boldFont,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The last four arguments are passed by position, so their order must follow
            // EazypointsCurrencyPrice's parameter list.
            EazypointsCurrencyPrice(
                type = data?.paymentType,
                priceUnit = currency,
                // Eazypoints payments show the eazypoints amount without a currency
                amount = if (data?.paymentType == eazypointType) {
                    // paidAmount reaches this call as a Double string such as "150.0", or as null
                    // when the value is not positive.
                    StringUtils.formatPrice(paidAmount, "")
                } else {
                    // Other payments show the amount formatted for the IN region.
                    eazypointAmount
                },
                TextSizes.fromDimen(R.dimen.sp_14),
                colorResource(R.color.white),
                TextSizes.fromDimen(R.dimen.sp_18),
                AppFonts.primaryFont
            )
        }
        Divider(
            color = colorResource(R.color.gray_shade_444444),
            thickness = 0.5.dp,
            dimensionResource(R.dimen.dp_12)
        )
        // The notes are parsed from HTML into styled text, and the whole Text is left out when
        // paymentNotes is null. Its size and line height are read from dimension values and
        // converted to sp here, not through TextSizes.fromDimen.
        data?.transactions?.paymentNotes?.let { paymentNotes ->
            Text(
                text = AnnotatedString.fromHtml(paymentNotes),
                color = colorResource(R.color.gray_shade_3),
                fontSize = dimensionResource(R.dimen.sp_14).value.sp,
                lineHeight = dimensionResource(R.dimen.sp_24).value.sp
            )
        }

    }
}
