/*
 * Shows a full-screen placeholder for when there are no events: an illustration, a headline, a
 * short note and a tappable label that hands control back to the caller through a callback. All of
 * these sit in one column that is centered both ways, so the group stays in the middle of the
 * screen whatever its size.
 */
package com.seltafen.zenvovio.events.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.AppFonts
import com.renlato.R

/**
 * The only behaviour it owns is forwarding taps on the Explore Restaurants label to
 * onExploreRestaurantClick, so what happens next stays with the caller.
 */
@Composable
fun EmptyEventCard(
    onExploreRestaurantClick: () -> Unit
) {
    // Fills all the space it is given. The background is rebuilt from the resource colour's packed
    // value, which gives the same colour.
    Column(horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxSize()
            .background(androidx.compose.ui.graphics.Color(colorResource(id = R.color.gray_shade_111111).value))) {

        // Takes 80% of the column width and is made square by aspectRatio(1f), so a 400dp-wide
        // column gives a 320 by 320dp image. Crop fills that square without stretching the
        // drawable.
        Image(
            painter = painterResource(R.drawable.empty_events_placeholder),
            contentDescription = "Empty Events Image",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .aspectRatio(1f)
        )
        Text(
            text = "Oops! There are currently no events in your area.",
            fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
            color = colorResource(id = R.color.white),
            textAlign = TextAlign.Center,
            fontWeight = AppFonts.mediumFont,
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dp_70))
        )

        Spacer(modifier = Modifier
            .height(dimensionResource(id = R.dimen.dp_12)))

        // Its side padding is 36dp against the headline's 70dp, so this note has a wider line to
        // wrap into than the headline above it.
        Text(
            text = "We’ll notify you of upcoming events soon.",
            fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.gray_shade_3),
            modifier = Modifier.padding(horizontal = dimensionResource(id= R.dimen.dp_36))
        )

        Spacer(modifier = Modifier
            .height(dimensionResource(id = R.dimen.dp_36)))

        // Looks like a button because a rounded red background is painted behind the text. The
        // remembered interaction source keeps one instance across recompositions, and indication =
        // null turns off the ripple on tap.
        Text(
            text = "Explore Restaurants",
            fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
            color = colorResource(id = R.color.white),
            fontWeight = AppFonts.boldFont,
            modifier = Modifier
                .background(
                    color = androidx.compose.ui.graphics.Color(colorResource(id = R.color.red_shade_fa5628).value),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_12))
                )
                .padding(
                    horizontal = dimensionResource(id = R.dimen.dp_16),
                    vertical = dimensionResource(id = R.dimen.dp_14)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onExploreRestaurantClick.invoke() }
        )
    }
}
