/*
 * Builds the checkout ticket card: event name, venue, date range, slot time and total ticket
 * count, then a dashed divider and the pass list. The card is clipped to a NotchedShape whose
 * notch position comes from the divider's measured offset, so layout feeds back into drawing
 * through heightState. The first composition uses 0. After layout the divider writes its y, and
 * that state change recomposes the card with the notch aligned to the divider. Requests to edit
 * tickets are passed up through showEditTicketBottomSheet.
 */
package com.seltafen.zenvovio.events.checkout.composeComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow

import com.seltafen.zenvovio.events.bookingstatus.composeComponent.DashedDivider
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.TicketDetails
import com.seltafen.zenvovio.events.composables.LocationVenueComponent
import com.seltafen.zenvovio.events.composeUtils.NotchedShape
import com.seltafen.zenvovio.events.eventDetails.model.Ticket
import com.seltafen.zenvovio.events.eventDetails.model.EventDate
import com.seltafen.zenvovio.events.eventDetails.model.EventDetail
import com.seltafen.zenvovio.events.eventDetails.model.SlotData
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.Utils
import com.renlato.R

import java.util.HashMap

@Composable
fun TicketInfoCard(
    eventData: EventDetail,
    ticketDetail: HashMap<Ticket, Int>?,
    isTicketEditable: Boolean,
    locationDpState: Pair<EventDate?, SlotData?>?,
    modifier: Modifier,
    showEditTicketBottomSheet: (Boolean) -> Unit,
) {
    // Holds the divider's y offset in pixels. remember keeps it across recompositions, so the
    // notch keeps its last measured position instead of falling back to 0 each time.
    val heightState = remember { mutableFloatStateOf(0f) }

    // Reading the state during composition is what subscribes this composable to changes, so the
    // clip shape is rebuilt when the divider reports a new position.
    fun readHeight() = heightState.floatValue

    fun writeHeight(value: Float) {
        heightState.floatValue = value
    }

    // Adds up the count for each ticket type. For example, {A=2, B=3} gives 5, and a null map
    // gives 0.
    val totalTickets =
        if (null != ticketDetail) ticketDetail.values.sum() else 0
    // Both dates are converted from the ISO-style UTC pattern into short display text, reading
    // from the chosen EventDate in locationDpState.
    val date =
        Utils.formatDate(
            locationDpState?.first?.startDateEpoch,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "EEE, MMM d"
        )

    val dateEnd =
        Utils.formatDate(
            locationDpState?.first?.endDateEpoch,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "EEE, MMM d"
        )

    // A range is shown only when the formatted end date is not empty. With both dates the text
    // reads like "Sat, Mar 2 - Sun, Mar 3"; otherwise only the start date is shown.
    val finalDate = if (dateEnd.isNotEmpty()){
       "$date - $dateEnd"
    } else date


    // Null name or address parts become empty strings on either side of the comma separator.
    val venueAddress = "${eventData.venueName ?: ""}, ${eventData.venueAddress ?: ""}"

    Spacer(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.dp_12))
    )
    // clip comes before background, so the fill takes the notched outline. The padding comes after
    // it, so the padding sits inside the colored area.
    Column(modifier = modifier
        .fillMaxWidth()
        .clip(
            NotchedShape(
                notchRadius = dimensionResource(
                    id = R.dimen.dp_10
                ), cornerSize = CornerSize(dimensionResource(id = R.dimen.dp_12)), notchY = readHeight()
            )
        )
        .background(colorResource(id = R.color.gray_shade_1e1e1e))
        .padding(horizontal = dimensionResource(id = R.dimen.dp_20))
        .padding(bottom = dimensionResource(id = R.dimen.dp_20))) {

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))

        Text(
            text = eventData.eventName ?: "",
            color = colorResource(id = R.color.white),
            fontSize = TextSizes.textSize(R.dimen.sp_18),
            fontWeight = AppFonts.boldFont,
            lineHeight = TextSizes.textSize(R.dimen.sp_24),
            maxLines = 1,
            minLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_6)))

        LocationVenueComponent(
            distanceText = "",
            eventVenue = venueAddress,
            false)
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_20)))
        // time is null when no slot is selected, and the count is the sum computed above.
        TicketDetails(date = finalDate, time = locationDpState?.second?.slotText, ticketCount = totalTickets)
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_23)))
        DashedDivider(Modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                // The divider's vertical offset positions the notch cut-out of the card shape
                writeHeight(coordinates.positionInParent().y)
            },
            color = colorResource(id = R.color.gray_shade_444444),
            height = dimensionResource(id = R.dimen.dp_1),
            gapLength = 25f,
            dashLength = 15f,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_23)))
        // The raw ticket map and the editable flag go straight to the pass list, and its Boolean
        // is forwarded unchanged to the bottom sheet callback.
        TicketPassView(ticketDetail, isTicketEditable) { showEditTicketBottomSheet(it) }
    }
}
