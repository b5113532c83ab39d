/*
 * Draws the contact row of the booking card. On the left, the guest name and mobile number are
 * stacked as single lines. On the right, a bordered, pill-shaped "get direction" label with a
 * trailing map icon sits level with them. Nothing is stored here. Tapping the label hands the
 * location, restaurant name and address straight from the parameters to the listener. The name and
 * mobile are only displayed.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.seltafen.zenvovio.events.composeUtils.IconPlacement
import com.seltafen.zenvovio.events.composeUtils.TypefacedText
import com.seltafen.zenvovio.listeners.VoucherDetailListener
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.AppFonts
import com.renlato.R

@Composable
fun ContactDetails(
    guestName: String?,
    mobile: String?,
    location: RestaurantData.Location?,
    restaurantName: String?,
    address: String?,
    listener: VoucherDetailListener?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column whatever width the direction label leaves, so a long name
        // or number is ellipsised instead of pushing the label out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            // Guest Name TextView
            Text(
                text = guestName ?: "",
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.dp_4)),
                color = colorResource(id = R.color.white),
                fontSize = TextSizes.getSp(R.dimen.sp_16),
                lineHeight = TextSizes.getSp(R.dimen.sp_20),
                fontWeight = AppFonts.boldFont,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // This spacer sets the vertical gap between the name line and the mobile line.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_6)))
            // Mobile Number TextView
            Text(
                text = mobile ?: "",
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.dp_4)),
                color = colorResource(id = R.color.gray_shade_28),
                fontSize = TextSizes.getSp(R.dimen.sp_14),
                lineHeight = TextSizes.getSp(R.dimen.sp_18),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // IconPlacement.END places the map icon after the text, and iconSpacing sets the gap
        // between them.
        TypefacedText(
            text = stringResource(id = R.string.get_direction),
            textColor = colorResource(id = R.color.red_shade_fa5628),
            fontSize = TextSizes.getSp(R.dimen.sp_14),
            lineHeight = TextSizes.getSp(R.dimen.sp_18),
            fontWeight = AppFonts.boldFont,
            painter = painterResource(id = R.drawable.map_direction_icon),
            iconColor = colorResource(id = R.color.red_shade_fa5628),
            iconPlacement = IconPlacement.END,
            iconSpacing = dimensionResource(id = R.dimen.dp_5),
            contentDescription = "Location Icon",
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // A null listener makes the tap do nothing. The location, name and address are
                    // passed through even when null. Because clickable comes before border and
                    // padding in the chain, the tap area covers the whole bordered pill, including
                    // its padding. With indication set to null and a remembered interaction
                    // source, the tap shows no ripple. The padding is applied inside the rounded
                    // border, which keeps the text and icon clear of the outline.
                    listener?.onDirectionsClicked(location, restaurantName, address)
                }
                .border(
                    width = 0.5.dp,
                    color = colorResource(id = R.color.red_shade_fa5628),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_60))
                )
                .padding(
                    vertical = dimensionResource(id = R.dimen.dp_8),
                    horizontal = dimensionResource(id = R.dimen.dp_14)
                )
        )
    }


}
