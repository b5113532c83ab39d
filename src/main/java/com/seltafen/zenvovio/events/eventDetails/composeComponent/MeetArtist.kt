/*
 * Shows a one-line section title above a horizontally scrolling row of artist cards, each card
 * holding a cropped image, a name and a description. ArtistsSection takes a nullable Artist, uses
 * its title for the header and hands each of its items to ArtistCard. A null artist, title, item
 * list, name or description falls back to empty text or no cards rather than failing.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.seltafen.zenvovio.events.eventDetails.model.Artist
import com.seltafen.zenvovio.events.eventDetails.model.ArtistItem
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renlato.R

@Composable
fun ArtistsSection(
    artist: Artist?,
) {
    // With a null artist or title this still renders an empty one-line Text, so the header keeps
    // its height and padding.
    Text(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.dp_16),
            end = dimensionResource(R.dimen.dp_16),
        ),
        text = artist?.title ?: "",
        color = Color.White,
        fontWeight = AppFonts.boldFont,
        fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )

    Spacer(
        modifier = Modifier.height(dimensionResource(R.dimen.dp_16))
    )
    // Content padding puts the first and last cards in line with the 16dp title inset while still
    // letting cards scroll to the screen edges.
    LazyRow(
        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.dp_16), vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_24))
    ) {
        // orEmpty turns a null artist or null item list into an empty row, so only the title and
        // spacer remain.
        items(artist?.items.orEmpty()) {
            ArtistCard(it) {}

        }
    }
}

/**
 * Sizes each card from the screen width rather than from the row, so every card has the same width
 * on a given device.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ArtistCard(item: ArtistItem, onClick: () -> Unit) {
    // screenWidthDp is in dp, so on a 360dp-wide screen the card is 360 × 0.292 ≈ 105.1dp wide.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    Column(
        // Card takes about 29% of the screen width
        modifier = Modifier
            .width(screenWidth.dp * 0.292f)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick.invoke() },
    ) {
        // aspectRatio is width over height, so a 105.1dp-wide card gets an image about 123.1dp
        // tall. Clip and border use the same rounded shape, so the border follows the clipped
        // corners. The same placeholder covers both loading and failure.
        GlideImage(
            model = item.image,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.85365856f)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_16)))
                .border(
                    dimensionResource(R.dimen.dp_1),
                    color = colorResource(id = R.color.gray_shade_2d2d2d),
                    RoundedCornerShape(dimensionResource(R.dimen.dp_16))
                ),
            contentScale = ContentScale.Crop,
            loading = com.bumptech.glide.integration.compose.placeholder(R.drawable.placeholder_image),
            failure = com.bumptech.glide.integration.compose.placeholder(R.drawable.placeholder_image),
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))

        // Name and description are each held to one ellipsized line, so long text never changes
        // the card height.
        Text(
            text = item.name ?: "",
            color = colorResource(id = R.color.white),
            fontWeight = AppFonts.primaryFont,
            fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
            lineHeight = TextSizes.dimenToSp(R.dimen.sp_20),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_2)))

        Text(
            text = item.desc ?: "",
            color = colorResource(id = R.color.gray_shade_3),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
            lineHeight = TextSizes.dimenToSp(R.dimen.sp_22),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

    }

}
