/*
 * Renders an event's venue block: a bold white heading above a tappable card that shows the venue
 * image, its name and an optional deal line. EventVenueSection owns the horizontal padding and
 * turns a tap on the card into a call to onDetailUpdate with the item's code and name.
 * LinkedRestaurantCard only draws the item and reports taps through its onClick lambda. Both
 * accept a null item, in which case the card shows an empty name and no deal line.
 */
package com.seltafen.zenvovio.events.composables

import com.seltafen.zenvovio.util.AppTextStyles

import com.seltafen.zenvovio.util.AppFonts

import com.seltafen.zenvovio.util.TextSizes

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.seltafen.zenvovio.events.EventDetailActions
import com.seltafen.zenvovio.events.composeUtils.IconPlacement
import com.seltafen.zenvovio.events.composeUtils.TypefacedText
import com.seltafen.zenvovio.model.ExploreSubItems
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R

@Composable
fun EventVenueSection(
    items: ExploreSubItems?,
    eventDetailActions: EventDetailActions?,
) {
    Column(
        modifier = Modifier.padding(
            horizontal = dimensionResource(id = R.dimen.dp_16)
        )
    ) {
        Text(
            text = "Event Venue",
            color = colorResource(R.color.white),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
            fontWeight = AppFonts.boldFont
        )
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.dp_16))
        )

        // When eventDetailActions is null the tap does nothing, while a null items still reaches
        // onDetailUpdate with null code and name.
        LinkedRestaurantCard(items = items, modifier = Modifier, onClick = {
            eventDetailActions?.onDetailUpdate(
                items?.code,
                items?.name
            )
        })

    }

}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LinkedRestaurantCard(
    items: ExploreSubItems?,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The interaction source is remembered so it survives recomposition, and it is paired with
    // indication = null so a tap shows no ripple or press highlight.
    val interactionSource =
        remember { MutableInteractionSource() }
    // Modifier order matters here: the rounded dark background is drawn before the padding, so it
    // also fills the 8dp inset, while clickable comes after the padding, so the touch target is
    // the area inside that inset.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.gray_shade_232323),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_12))
            )
            .padding(dimensionResource(id = R.dimen.dp_8))
            .clickable(interactionSource = interactionSource, indication = null) {
                onClick()
            }
    ) {

        // The image frame takes 29.8% of the row's inner width and is 1.48 times wider than tall,
        // so 300dp of width gives a frame of about 89.4dp by 60.4dp. The clip uses the same 12dp
        // corners as the border, so the cropped image does not poke out past the rounded outline.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.298F)
                .aspectRatio(1.48F)
                .border(
                    dimensionResource(id = R.dimen.dp_1),
                    colorResource(id = R.color.gray_shade_272727),
                    RoundedCornerShape(dimensionResource(id = R.dimen.dp_12))
                )
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dp_12)))
        ) {

            // The same placeholder drawable covers both the loading state and a failed load.
            GlideImage(
                items?.image,
                contentDescription = "Events Image",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .matchParentSize(),
                loading = placeholder(R.drawable.placeholder_image),
                failure = placeholder(R.drawable.placeholder_image)
            )


        }

        Spacer(Modifier.width(dimensionResource(id = R.dimen.dp_10)))

        // weight(1f) gives this column all the width left after the image and the 10dp spacer, so
        // a long name is cut with an ellipsis instead of overflowing the card.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_7)),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                items?.name ?: "",
                style = AppTextStyles.defaultTextStyle.copy(
                    fontWeight = AppFonts.primaryFont,
                    fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
                    lineHeight = TextSizes.dimenToSp(R.dimen.sp_20)
                ),
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The deal line appears only when deal is neither null nor empty; a whitespace-only
            // deal still shows. It draws the coupon icon before the text, scaled by 1.2 and tinted
            // the same orange as the text.
            if (!items?.deal.isNullOrEmpty()) {
                TypefacedText(
                    text = items?.deal.orEmpty(),
                    fontSize = TextSizes.dimenToSp(R.dimen.sp_13),
                    fontWeight = AppFonts.primaryFont,
                    textColor = colorResource(R.color.color_ff4815),
                    lineHeight = TextSizes.dimenToSp(R.dimen.sp_17),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    painter = painterResource(R.drawable.coupon_code),
                    iconSpacing = dimensionResource(id = R.dimen.dp_5),
                    iconColor = colorResource(R.color.color_ff4815),
                    iconScale = 1.2f,
                    iconPlacement = IconPlacement.START
                )
            }

        }

    }


}
