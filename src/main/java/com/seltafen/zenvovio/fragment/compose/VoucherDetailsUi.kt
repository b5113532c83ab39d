/*
 * Shows a voucher summary as up to two label-and-value rows stacked in a full-width column: a date
 * row when a non-empty date is given and a count row when a count is given. Each row puts an
 * icon-prefixed grey label at the left edge and a white, end-aligned value at the right, using the
 * same sizes, colours and spacing in both rows.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.seltafen.zenvovio.events.composeUtils.IconPlacement
import com.seltafen.zenvovio.events.composeUtils.TypefacedText
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

@Composable
fun voucherDetails(date: String?, extra: String?, voucherCount: Int?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A null or empty date skips both this row and the spacer after it, so the count row then
        // starts at the top.
        if (!date.isNullOrEmpty()) {
            // Absolute SpaceBetween pins the label to the left and the value to the right whatever
            // the layout direction, with any spare width between them, and both align at their
            // tops.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                val labelSize = TextSizes.textSize(R.dimen.sp_14)
                val labelLineHeight = TextSizes.textSize(R.dimen.sp_20)
                val labelColor = colorResource(R.color.gray_shade_9f9fa9)
                val icon = painterResource(R.drawable.date)
                val iconTint = colorResource(R.color.gray_shade_9f9fa9)
                val placement = IconPlacement.START
                // The date icon goes at START with 8dp spacing and a 1.2 icon scale, and
                // TypefacedText handles all of this.
                TypefacedText(
                    text = "Date",
                    textColor = labelColor,
                    fontSize = labelSize,
                    lineHeight = labelLineHeight,
                    painter = icon,
                    iconSpacing = dimensionResource(R.dimen.dp_8),
                    iconColor = iconTint,
                    iconScale = 1.2f,
                    iconPlacement = placement
                )
                val valueSize = TextSizes.textSize(R.dimen.sp_14)
                val valueLineHeight = TextSizes.textSize(R.dimen.sp_24)
                val valueColor = colorResource(R.color.white)
                val valueWeight = AppFonts.primaryFont
                val valueAlign = TextAlign.End
                // The 20dp start padding keeps a gap from the label when the value is long, and
                // end alignment keeps wrapped lines flush right; its 24sp line height is taller
                // than the label's 20sp.
                Text(
                    text = date,
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_20)),
                    color = valueColor,
                    fontSize = valueSize,
                    fontWeight = valueWeight,
                    textAlign = valueAlign,
                    lineHeight = valueLineHeight
                )
            }
            // This spacer separates the date row from the count row, and no spacer follows the
            // count row.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
        }
        // A count of zero is still shown; only a null count hides the row.
        if (voucherCount != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Any count of one or less gets the singular, so 0 and negative counts read
                // Voucher, while 2 or more read Vouchers.
                val label = "Voucher" + (if (voucherCount <= 1) "" else "s")
                val labelSize = TextSizes.textSize(R.dimen.sp_14)
                val labelLineHeight = TextSizes.textSize(R.dimen.sp_20)
                val labelColor = colorResource(R.color.gray_shade_9f9fa9)
                val icon = painterResource(R.drawable.pax)
                val iconTint = colorResource(R.color.gray_shade_9f9fa9)
                val placement = IconPlacement.START
                TypefacedText(
                    text = label,
                    textColor = labelColor,
                    fontSize = labelSize,
                    lineHeight = labelLineHeight,
                    painter = icon,
                    iconSpacing = dimensionResource(R.dimen.dp_8),
                    iconColor = iconTint,
                    iconScale = 1.2f,
                    iconPlacement = placement
                )
                // The count is repeated before the pluralised word: 1 gives "1 Voucher", 0 gives
                // "0 Voucher" and 3 gives "3 Vouchers".
                val countWithLabel = "$voucherCount Voucher" + (if (voucherCount <= 1) "" else "s")
                val valueSize = TextSizes.textSize(R.dimen.sp_14)
                val valueLineHeight = TextSizes.textSize(R.dimen.sp_24)
                val valueColor = colorResource(R.color.white)
                val valueWeight = AppFonts.primaryFont
                val valueAlign = TextAlign.End
                // It is styled the same as the date value, so both values line up at the right
                // edge.
                Text(
                    text = countWithLabel,
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_20)),
                    color = valueColor,
                    fontSize = valueSize,
                    fontWeight = valueWeight,
                    textAlign = valueAlign,
                    lineHeight = valueLineHeight
                )
            }
        }
    }
}
