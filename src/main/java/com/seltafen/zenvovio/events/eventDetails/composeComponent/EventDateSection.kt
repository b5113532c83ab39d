/*
 * Shows a title above a horizontally scrolling row of event date cards, and keeps the chosen
 * date's index in the shared EventTicketViewModel. EventDateSection reads that index to scroll the
 * row and to mark the selected card. A tap or the one-time preselection writes the index back,
 * then reports the date to onDateSelected and to the optional listener. DateItem picks colors,
 * padding and fonts from the sold-out and selected flags and overlays SoldOutTag on sold-out
 * cards. Taps reach the callbacks only through invokeClickIfAvailable.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seltafen.zenvovio.events.composables.MaxHeightLazyRow
import com.seltafen.zenvovio.events.EventDateCallbacks
import com.seltafen.zenvovio.events.eventDetails.model.EventDate
import com.seltafen.zenvovio.events.eventDetails.model.EventDateData
import com.seltafen.zenvovio.events.eventDetails.viewmodel.EventTicketViewModel
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R
import java.util.Locale

@Composable
fun EventDateSection(
    data: EventDateData?,
    listener: EventDateCallbacks?,
    onDateSelected: (EventDate) -> Unit,
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the stored
    // index and the preselection flag outlive recomposition and are shared with anything else in
    // that scope asking for EventTicketViewModel.
    val viewModel = viewModel<EventTicketViewModel>()

    // Remembered, so the row keeps its scroll position across recompositions.
    val dateListState = rememberLazyListState()

    // Read on every recomposition; a negative value means no date is selected yet.
    val centerIndex = viewModel.getDateIndex()

    // Keyed on the index, so the effect restarts only when a recomposition sees a different index.
    // It then animates that card to the start of the row; this covers both preselection and taps.
    LaunchedEffect(centerIndex) {
        // Guards against the negative "nothing selected" index, which animateScrollToItem cannot
        // use.
        if (centerIndex >= 0) {
            dateListState.animateScrollToItem(centerIndex)
        }
    }

    // Preselect the first date that is not sold out, once per view model
    LaunchedEffect(data) {
        // The effect reruns whenever a new data object arrives. Because of the slot-selected flag,
        // preselection happens at most once per view model.
        if (!viewModel.getSlotSelected()) {
            // indexOfFirst gives -1 when no item matches, and takeIf turns that into null. So null
            // data, an empty list or an all-sold-out list gives no index. Example: soldOut [true,
            // false, false] gives index 1. A null soldOut is never picked.
            var index: Int? =
                data?.dateList?.indexOfFirst { item -> item.soldOut == false }?.takeIf { it != -1 }
            val dateSelected = index?.let { data?.dateList?.get(it) }
            if (dateSelected != null) {
                // The index is stored before the callbacks fire, so the next recomposition both
                // highlights the card and scrolls to it.
                viewModel.setDateIndex(index)
                onDateSelected.invoke(dateSelected)
                listener?.onDateSelect(dateSelected)

            }

            // Set outside the null check, so a list with nothing available still counts as handled
            // and later data loads do not retry preselection.
            viewModel.setSlotSelected(true)

        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // A missing title renders as an empty string, so the spacer below still keeps its place.
        Text(
            data?.title ?: "",
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.dp_16)),
            color = colorResource(id = R.color.white),
            fontSize = TextSizes.fromDimen(R.dimen.sp_16),
            fontWeight = AppFonts.primaryFont
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_24)))

        // The row is composed only for a non-null, non-empty list; otherwise only the title and
        // spacer appear.
        data?.dateList?.let { dateList ->
            if (dateList.isNotEmpty()) {
                // Each card's selected state compares its index with the view model's index as
                // read during this composition.
                MaxHeightLazyRow(
                    items = dateList,
                    state = dateListState,
                    listPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.dp_16)),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_16)),
                ) { date, index, modifier ->
                    DateItem(
                        date,
                        index == viewModel.getDateIndex(),
                        modifier
                    ) {
                        // Same order as preselection: store the index, then notify both receivers.
                        // It is only reached for cards that invokeClickIfAvailable lets through.
                        viewModel.setDateIndex(index)
                        onDateSelected.invoke(date)
                        listener?.onDateSelect(date)
                    }
                }
            }
        }
    }
}

/**
 * In every color choice soldOut == true wins over selected, so a sold-out card stays gray even if
 * its index matches. Cards with sub text get dp_16/dp_8 padding instead of dp_12/dp_10.
 */
@Composable
fun DateItem(date: EventDate, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {

    // Use the current screen width to set the minimum card width to 25% of the screen
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // Used as a minimum only, so longer text can widen the card. Example: a 360dp-wide screen
    // gives 90dp.
    val cardWidth = (screenWidth * 0.25).dp

    // Used with indication = null, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The wrapper lambda is rebuilt only when date, selected or onClick changes.
    val clickAction = remember(date, selected, onClick) {
        { invokeClickIfAvailable(date, selected, onClick) }
    }


    // Clickable container for the date card and the sold-out tag
    Box(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = clickAction,
            )
    ) {
        // Main card
        Column(
            modifier = modifier
                .widthIn(min = cardWidth)
                .background(
                    color = if (date.soldOut == true) colorResource(id = R.color.gray_shade_333333)
                    else if (selected) colorResource(id = R.color.white)
                    else Color.Transparent,
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_12))
                )
                .border(
                    width = dimensionResource(id = R.dimen.dp_1),
                    color = if (date.soldOut == true) colorResource(id = R.color.gray_shade_333333)
                    else if (selected) colorResource(id = R.color.citibg)
                    else colorResource(id = R.color.gray_shade_666666),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_12))
                )
                .padding(
                    horizontal = if (!date.dateSubText.isNullOrEmpty()) dimensionResource(id = R.dimen.dp_16) else dimensionResource(
                        id = R.dimen.dp_12
                    ),
                    vertical = if (!date.dateSubText.isNullOrEmpty()) dimensionResource(id = R.dimen.dp_8) else dimensionResource(
                        id = R.dimen.dp_10
                    )
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Date text
            Text(
                text = date.dateText ?: "",
                color = if (date.soldOut == true) colorResource(id = R.color.gray_shade_3)
                else if (selected) colorResource(id = R.color.gray_shade_222222)
                else colorResource(id = R.color.white),
                fontSize = TextSizes.fromDimen(R.dimen.sp_14),
                fontWeight = if (selected) AppFonts.primaryFont else AppFonts.secondaryFont,
                lineHeight = TextSizes.fromDimen(R.dimen.sp_24)
            )
            // The second line and its spacer are added only when StringUtils.hasText accepts the
            // sub text; otherwise the card shows one line.
            if (StringUtils.hasText(date.dateSubText)) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_4)))
                // Date sub text
                Text(
                    text = date.dateSubText ?: "",
                    color = if (date.soldOut == true) colorResource(id = R.color.gray_shade_3)
                    else if (selected) colorResource(id = R.color.gray_shade_666666)
                    else colorResource(id = R.color.gray_shade_3),
                    fontSize = TextSizes.fromDimen(R.dimen.sp_14),
                    fontWeight = if (selected) AppFonts.secondaryFont else AppFonts.tertiaryFont,
                    lineHeight = TextSizes.fromDimen(R.dimen.sp_24)
                )
            }
        }


        // "Sold Out" tag for sold-out dates
        if (date.soldOut == true) {
            // Aligned to the Box's top center and shifted up by dp_7, so the tag sits across the
            // card's top border.
            SoldOutTag(
                Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = -dimensionResource(id = R.dimen.dp_7))
            )
        }
    }
}

private fun invokeClickIfAvailable(date: EventDate, selected: Boolean, onClick: () -> Unit) {
    // Fires only when soldOut is exactly false and the card is not already selected. A null
    // soldOut blocks taps, matching the preselection rule. Re-tapping the selected card does not
    // notify again.
    if (date.soldOut == false && !selected) {
        onClick.invoke()
    }
}

@Composable
fun SoldOutTag(modifier: Modifier) {
    // Uppercasing with Locale.ROOT keeps the result independent of the device language, for
    // example Turkish dotted and dotless i.
    Text(
        text = stringResource(id = R.string.sold_out).uppercase(Locale.ROOT),
        modifier = modifier
            .background(
                color = colorResource(id = R.color.gray_shade_555555),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_4))
            )
            .border(
                width = 0.5.dp,
                color = colorResource(id = R.color.gray_shade_777777),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_4))
            )
            .padding(
                horizontal = dimensionResource(id = R.dimen.dp_4),
                vertical = dimensionResource(id = R.dimen.dp_1)
            ),
        color = colorResource(id = R.color.white),
        fontSize = TextSizes.fromDimen(R.dimen.sp_8),
        fontWeight = AppFonts.primaryFont,
        lineHeight = TextSizes.fromDimen(R.dimen.sp_12)
    )
}
