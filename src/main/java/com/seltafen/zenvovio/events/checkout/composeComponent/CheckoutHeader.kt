/*
 * Draws the top bar of the booking review screen. It is a dark full-width column with a soft
 * shadow below it, holding a back icon beside a bold "Review Booking" title and then a fixed
 * bottom gap. Tapping the icon is the only interaction, and it goes to eventListActions.onOpen.
 */
package com.seltafen.zenvovio.events.checkout.composeComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset

import com.seltafen.zenvovio.events.EventListActions
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

@Composable
fun CheckoutHeader(
    eventListActions: EventListActions?
) {
    // Modifier order matters here: dropShadow comes before background, so the shadow is drawn
    // outside the filled area. It falls 6dp below the bar with a 20dp blur radius and no spread.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .dropShadow(
                shape = RectangleShape,
                shadow = Shadow(
                    radius = dimensionResource(id = R.dimen.dp_20),
                    spread = dimensionResource(id = R.dimen.zero),
                    offset = DpOffset(
                        dimensionResource(id = R.dimen.zero),
                        dimensionResource(id = R.dimen.dp_6)
                    ),
                    color = colorResource(id = R.color.gray_shade_40222222)
                )
            )
            .background(colorResource(id = R.color.gray_shade_111111))
    ) {
        // statusBarsPadding moves the row below the system status bar while the dark column
        // background still fills the area behind it. The 8dp top and 16dp side padding are added
        // on top of that inset.
        Row(
            modifier = Modifier
                .statusBarsPadding()
                .padding(top = dimensionResource(id = R.dimen.dp_8))
                .padding(horizontal = dimensionResource(id = R.dimen.dp_16)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is 8% of the row's width, and aspectRatio makes it square. For example, a
            // 360dp column minus the 32dp side padding leaves 328dp, giving an icon about 26.2dp
            // per side. Color.Unspecified keeps the drawable's own colors.
            Icon(painter = painterResource(id = R.drawable.back_arrow_dark_theme),
                contentDescription = "Back",
                tint = Color.Unspecified,
                modifier = Modifier
                    .fillMaxWidth(0.08f)
                    .aspectRatio(1f)
                    .clickable {
                        // With a null eventListActions the icon still shows and takes taps, but a
                        // tap does nothing.
                        eventListActions?.onOpen()
                    }
            )
            // No spacer separates the title from the icon, so any gap between them comes from the
            // icon drawable itself.
            Text(text = "Review Booking",
                color = colorResource(id = R.color.white),
                fontSize = TextSizes.textSize(R.dimen.sp_16),
                fontWeight = AppFonts.boldFont,
                lineHeight = TextSizes.textSize(R.dimen.sp_18))
        }
        // This 13dp gap is inside the dark column, so the bar extends below the title and the
        // shadow starts under it.
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.dp_13))
        )
    }
}
