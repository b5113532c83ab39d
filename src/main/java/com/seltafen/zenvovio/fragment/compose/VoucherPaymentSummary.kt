/*
 * Renders a booking's payment summary as a title followed by a rounded dark card built from the
 * booking's transaction savings list. The first saving is the headline row and sits at the bottom
 * of the card in a larger size. When the list holds more than one entry, the remaining entries are
 * listed above it as smaller rows, followed by a dashed divider. Row colors come from color
 * strings on each saving, parsed through parseColorOrDefault. A null booking, transaction or list
 * leaves the card empty.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.seltafen.zenvovio.events.bookingstatus.composeComponent.DashedDivider
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.PaymentType
import com.seltafen.zenvovio.events.bookingstatus.composeScreen.Title
import com.seltafen.zenvovio.events.eventDetails.composeComponent.dottedUnderline
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

@Composable
fun PaymentSummaryDetailsContent(modifier: Modifier, detail: BookingDetail?) {
    // The card fills the width and pads its content by the same dp_16 used for its corner radius.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(R.color.gray_shade_1e1e1e),
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_16))
            )
            .padding(dimensionResource(R.dimen.dp_16)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The extra rows and the divider appear only for two or more savings; a one-entry list
        // shows just the headline row, with no divider above it.
        detail?.transaction?.transactionSavings?.let { savings ->
            if (savings.size > 1) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The first saving is shown separately below the divider
                    detail?.transaction?.transactionSavings?.drop(1)
                        ?.forEach { transactionSaving ->
                            PaymentTextItem(
                                transactionSaving.title,
                                transactionSaving.value,
                                transactionSaving.textColor, transactionSaving.textStyle
                            )
                            // The spacer follows every row, including the last one, so the gap
                            // before the divider matches the gaps between rows.
                            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_16)))
                        }
                }
                DashedDivider(
                    Modifier
                        .fillMaxWidth(),
                    color = colorResource(id = R.color.gray_shade_555555),
                    height = 1.dp,
                    dashLength = 15f,
                    gapLength = 10f
                )
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.dp_16)))
            }
        }

        // Null title or value becomes an empty string. White is used only when textColor is null;
        // a present but unparsable string gives Color.Unspecified instead, because
        // parseColorOrDefault returns its default rather than null.
        detail?.transaction?.transactionSavings?.firstOrNull()?.let {
            PaymentType(
                title = it.title ?: "",
                subTitle = it.value ?: "",
                fontSize = TextSizes.getTextSize(id = R.dimen.sp_16),
                subFontSize = TextSizes.getTextSize(id = R.dimen.sp_16),
                fontColor = it.textColor?.parseColorOrDefault()
                    ?: colorResource(R.color.white),
                subFontColor = it.textColor?.parseColorOrDefault()
                    ?: colorResource(R.color.white),
                null,
                font = AppFonts.primaryFont,
                subFont = AppFonts.primaryFont,
                null,
                modifier = Modifier
            )
        }
    }
}

@Composable
fun PaymentTextItem(
    title: String?,
    value: String?,
    textColor: String?,
    textStyle: String?
) {
    // A match on "bold" in any case selects the primary font, and any other value selects the
    // light font; a null style gives false from Kotlin's nullable equals, so it falls back to the
    // light font.
    val fontFamily = if (textStyle.equals("bold", ignoreCase = true)) AppFonts.primaryFont else AppFonts.lightFont
    // Only a title equal to "Convenience Fee", ignoring case, gets a dotted underline in the row's
    // text color.
    PaymentType(
        title = title ?: "",
        subTitle = value ?: "",
        fontSize = TextSizes.getTextSize(R.dimen.sp_14),
        subFontSize = TextSizes.getTextSize(R.dimen.sp_14),
        fontColor = textColor.parseColorOrDefault(),
        subFontColor = textColor.parseColorOrDefault(),
        null,
        font = fontFamily,
        subFont = fontFamily,
        null,
        modifier = if(title.equals("Convenience Fee", ignoreCase = true))
            Modifier.dottedUnderline(color = textColor.parseColorOrDefault()) else Modifier
    )
}

/**
 * Emits the title and the card straight into the caller's layout without its own container. The
 * modifier reaches only the card.
 */
@Composable
fun VoucherPaymentSummary(
    detail: BookingDetail?,
    modifier: Modifier
) {

    Title(
        topMargin = dimensionResource(id = R.dimen.dp_30),
        bottomMargin = dimensionResource(id = R.dimen.dp_16),
        text = stringResource(R.string.payment_summary),
        textModifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dp_16)),
    )

    PaymentSummaryDetailsContent(
        modifier = modifier,
        detail = detail
    )


}

// Parses a color string; a null string yields [default], and an unparsable one falls back to [default].
fun String?.parseColorOrDefault(default: Color = Color.Unspecified): Color =
    runCatching {
        // android.graphics.Color.parseColor throws IllegalArgumentException for an unknown format,
        // and runCatching turns that into the default. Its ARGB int is wrapped by Color(Int), so
        // "#RRGGBB" input comes out fully opaque.
        if (this != null) Color(android.graphics.Color.parseColor(this)) else default
    }.getOrElse { default }
