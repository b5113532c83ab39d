/*
 * Renders horizontally scrolling rows of event cards for an event details screen. Each of the two
 * section composables takes a possibly null list, falls back to an empty list, and passes each
 * item to EventCard. EventCard draws a cropped image, a one-line name and a date line, and reports
 * taps back through a callback. The first section sends taps to EventDetailActions.onEventLoaded,
 * and the second sends them to the caller's lambda. The isDarkMode value that each section passes
 * sets the border, placeholder and text colours, and decides whether the venue is shown.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.seltafen.zenvovio.events.EventDetailActions
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R

import java.util.ArrayList

import unnamed.EventDetails
import unnamed.EventListingData

/**
 * The heading, spacer and row are emitted without a wrapping layout, so how they stack depends on
 * the parent layout of whoever calls this.
 */
@Composable
internal fun ExploreSimilarEventsSection(
    list: EventListingData?,
    eventDetailActions: EventDetailActions?
) {
    Text(
        text = stringResource(R.string.explore_similar_events),
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.dp_16),
            end = dimensionResource(R.dimen.dp_16)
        ),
        color = colorResource(R.color.white),
        fontSize = TextSizes.sp(R.dimen.sp_18),
        fontWeight = AppFonts.boldFont,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_17)))
    LazyRow(
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.dp_16)
        ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_18))
    ) {
        // If either list or its data is null, orEmpty yields an empty list and the row shows no
        // cards. A null eventDetailActions turns taps into no-ops through the safe call.
        items(list?.data.orEmpty()) { item ->
            EventCard(
                similarEvent = item,
                isDarkMode = true,
                onSimilarEventClicked = {
                    eventDetailActions?.onEventLoaded(item)
                }
            )
        }
    }

}

/**
 * Unlike the section above, this one wraps its heading and row in a full-width Column, uses the
 * light card style and shows a fixed heading string.
 */
@Composable
internal fun ExploreLinkedEvents(
    list: ArrayList<EventDetails>?,
    onClick: (EventDetails) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = "Events",
            color = colorResource(R.color.gray_shade_222222),
            fontSize = TextSizes.sp(R.dimen.sp_18),
            fontWeight = AppFonts.boldFont,
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.dp_18),
                end = dimensionResource(R.dimen.dp_18)
            ),
            lineHeight = TextSizes.sp(R.dimen.sp_22)
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
        LazyRow(
            contentPadding = PaddingValues(
                horizontal = dimensionResource(R.dimen.dp_18),
            ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_18))
        ) {
            // A null list renders an empty row. Each tap hands the tapped item itself to onClick.
            items(list.orEmpty()) { item ->
                EventCard(
                    similarEvent = item,
                    isDarkMode = false,
                    onSimilarEventClicked = { onClick(item) }
                )
            }
        }
    }

}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun EventCard(
    similarEvent: EventDetails,
    isDarkMode: Boolean = true,
    onSimilarEventClicked: (EventDetails) -> Unit
) {
    // Card width is a fixed share of the screen width
    val widthDp = LocalConfiguration.current.screenWidthDp.dp * 0.395f
    // For example, a 400dp-wide screen gives 400 × 0.395 = 158dp per card. The click has no
    // indication, so taps show no ripple. The interaction source is remembered so the same
    // instance survives recomposition.
    Column(
        modifier = Modifier
            .width(widthDp).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onSimilarEventClicked.invoke(similarEvent) })
    ) {
        // The aspect ratio is width over height, so a 158dp-wide image is about 158 / 0.7977528 ≈
        // 198dp tall. Clip and border use the same corner radius so the outline follows the
        // rounded image. Loading and failure show the same placeholder for a given mode.
        GlideImage(
            model = similarEvent.image,
            contentDescription = "Event Image",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.7977528f)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                .border(
                    dimensionResource(R.dimen.dp_1),
                    if (isDarkMode) colorResource(R.color.gray_shade_2d2d2d)
                    else colorResource(R.color.gray_800),
                    RoundedCornerShape(dimensionResource(R.dimen.dp_12))
                ),
            contentScale = ContentScale.Crop,
            loading = if (isDarkMode) placeholder(R.drawable.placeholder_image) else placeholder(R.drawable.rest_image_placeholder),
            failure = if (isDarkMode) placeholder(R.drawable.placeholder_image) else placeholder(R.drawable.rest_image_placeholder)
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_11)))

        // A null name renders as blank text, kept to one ellipsized line so cards in the row stay
        // the same height.
        Text(
            text = similarEvent.eventName.orEmpty(),
            color = if (isDarkMode) colorResource(R.color.white) else colorResource(R.color.gray_shade_222222),
            fontSize = TextSizes.sp(R.dimen.sp_14),
            fontWeight = AppFonts.primaryFont,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_5)))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The date is shown in both modes. A null date becomes an empty string rather than
            // hiding the row.
            Text(
                text = similarEvent.eventDate.orEmpty(),
                color = if (isDarkMode) colorResource(R.color.gray_shade_3) else colorResource(R.color.gray_shade_666666),
                fontSize = TextSizes.sp(R.dimen.sp_12),
                maxLines = 1
            )
            // Only dark cards show the bullet separator and the venue, so light cards show the
            // date alone.
            if (isDarkMode) {
                Text(
                    text = "\u2022",
                    fontSize = TextSizes.sp(R.dimen.sp_12),
                    color = colorResource(R.color.grey_indicator),
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_6))
                )
                // A null venue becomes an empty string, so the bullet still appears after the date
                // even when there is no venue.
                Text(
                    text = similarEvent.eventVenue ?: "",
                    color = colorResource(R.color.gray_shade_3),
                    fontSize = TextSizes.sp(R.dimen.sp_12),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
