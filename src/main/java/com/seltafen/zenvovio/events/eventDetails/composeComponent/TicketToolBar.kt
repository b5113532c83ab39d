/*
 * Draws the dark, full-width top bar of an event ticket screen: a back icon beside a one-line bold
 * title, plus an optional second row with a date, a bullet and a slot text. TicketToolBar sizes
 * the icon from the screen width and picks its bottom padding from showSlot. When showSlot is set,
 * it hands the date/slot pair and the icon size to DateTimeToolBarText so that row starts past the
 * icon. Taps on the back icon go to onLoad on the callback object, if one is passed.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.seltafen.zenvovio.events.EventDateCallbacks
import com.seltafen.zenvovio.events.eventDetails.model.EventDate
import com.seltafen.zenvovio.events.eventDetails.model.SlotData
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

@Composable
fun TicketToolBar(
    modifier: Modifier,
    title: String?,
    dateTime: Pair<EventDate?, SlotData?>?,
    showSlot: Boolean = false,
    onCallback: EventDateCallbacks?,
) {

    val configuration =
        LocalConfiguration.current

    // Width comes from the current configuration, so the icon scales with the device: a 400dp-wide
    // screen gives a 20dp icon, and a 360dp one gives 18dp.
    val screenWidth =
        configuration.screenWidthDp.dp

    // Back icon size is 5% of the screen width
    val iconSize =
        screenWidth * 0.05f

    // The padding depends only on the showSlot flag, not on whether slot text exists, so an empty
    // slot still gets the tighter dp_12 bottom padding.
    val verticalPadding =
        if (showSlot)
            dimensionResource(R.dimen.dp_12)
        else
            dimensionResource(R.dimen.dp_19)

    // Background is applied before statusBarsPadding, so the dark color also fills the status bar
    // area while the content starts below it and then drops a further dp_10.
    Column(
        modifier =
            modifier
                .background(
                    color =
                        colorResource(
                            R.color.gray_shade_111111
                        )
                )
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(
                    top =
                        dimensionResource(
                            R.dimen.dp_10
                        ),

                    bottom =
                        verticalPadding
                )
    ) {

        // Icon and title share one row, centered vertically, so the title lines up with the middle
        // of the icon whatever the icon's scaled size.
        Row(
            modifier =
                Modifier.padding(
                    start =
                        dimensionResource(
                            R.dimen.dp_16
                        )
                ),

            verticalAlignment =
                Alignment.CenterVertically
        ) {

            // Color.Unspecified leaves the drawable's own colors untinted, and the tap area is
            // only as large as the scaled icon.
            Icon(

                painter =
                    painterResource(
                        R.drawable.back_button
                    ),

                contentDescription =
                    "Back Button",

                tint =
                    Color.Unspecified,

                modifier =
                    Modifier
                        .size(
                            iconSize
                        )
                        .clickable {

                            // With a null callback object, a tap on the icon does nothing.
                            onCallback?.onLoad()
                        }
            )

            // A null title shows as an empty string, and a long title is cut to one line ending in
            // an ellipsis.
            Text(

                text =
                    title.orEmpty(),

                modifier =
                    Modifier.padding(

                        end =
                            dimensionResource(
                                R.dimen.dp_16
                            ),

                        start =
                            dimensionResource(
                                R.dimen.dp_10
                            )
                    ),

                color =
                    colorResource(
                        R.color.white
                    ),

                fontWeight =
                    AppFonts.boldFont,

                fontSize =
                    TextSizes.textSize(
                        R.dimen.sp_16
                    ),

                maxLines =
                    1,

                overflow =
                    TextOverflow.Ellipsis
            )
        }

        // There are two gates: showSlot decides whether the slot area is composed at all, and
        // AnimatedVisibility animates it in or out on slot text. A null pair, null SlotData, null
        // slotText or "" all compare unequal to true and hide the row.
        if (showSlot) {

            AnimatedVisibility(

                visible =
                    dateTime?.second?.slotText
                        ?.isNotEmpty() == true
            ) {

                // Passing iconSize as the offset keeps the date row's start in step with the
                // scaled back icon.
                DateTimeToolBarText(
                    dateTime = dateTime,

                    offset = iconSize
                )
            }
        }
    }
}

@Composable
private fun DateTimeToolBarText(
    dateTime: Pair<EventDate?, SlotData?>?,
    offset: Dp
) {

    // The start inset is the icon size plus dp_26, so on a wider screen the row shifts right along
    // with the larger icon.
    Row(
        verticalAlignment =
            Alignment.CenterVertically,

        modifier =
            Modifier.padding(

                start =
                    offset +
                            dimensionResource(
                                R.dimen.dp_26
                            ),

                end =
                    dimensionResource(
                        R.dimen.dp_16
                    ),

                top =
                    dimensionResource(
                        R.dimen.dp_6
                    )
            )
    ) {

        // Falls back to an empty string when the pair or its EventDate is null. Without an
        // overflow setting, a long date is clipped rather than ellipsized.
        Text(
            text =
                dateTime?.first?.dateText.orEmpty(),

            fontSize =
                TextSizes.textSize(
                    R.dimen.sp_14
                ),

            lineHeight =
                TextSizes.textSize(
                    R.dimen.sp_20
                ),

            color =
                colorResource(
                    R.color.gray_shade_3
                ),

            fontWeight =
                AppFonts.lightFont,

            maxLines =
                1
        )

        // The separator is always drawn, even when the date text is empty, with dp_6 on each side.
        Text(
            text = "•",

            fontSize =
                TextSizes.textSize(
                    R.dimen.sp_14
                ),

            color =
                colorResource(
                    R.color.gray_800
                ),

            fontWeight =
                AppFonts.primaryFont,

            modifier =
                Modifier.padding(

                    horizontal =
                        dimensionResource(
                            R.dimen.dp_6
                        )
                )
        )

        // Only the slot text ellipsizes; as the last child of the row it is measured after the
        // date and bullet and gets the width that remains.
        Text(
            text =
                dateTime?.second?.slotText.orEmpty(),

            fontSize =
                TextSizes.textSize(
                    R.dimen.sp_14
                ),

            lineHeight =
                TextSizes.textSize(
                    R.dimen.sp_20
                ),

            color =
                colorResource(
                    R.color.gray_shade_3
                ),

            fontWeight =
                AppFonts.lightFont,

            maxLines =
                1,

            overflow =
                TextOverflow.Ellipsis
        )
    }
}
