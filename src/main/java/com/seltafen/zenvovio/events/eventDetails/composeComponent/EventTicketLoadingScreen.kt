/*
 * Builds a static loading layout from EventDetailLoadingComposable blocks, with no data or state.
 * EventTicketLoadingScreen fills the available space with a dark background and side padding. It
 * draws a heading bar and a row of three larger tiles, then embeds SlotLoadingScreen for the rest.
 * SlotLoadingScreen stacks a heading bar, three smaller tiles, a thin divider, a second heading
 * bar and two repeated groups of paired bars with a short bar beneath. Block widths are either
 * fixed dimens or fractions of the width left to them.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.seltafen.zenvovio.events.composables.EventDetailLoadingComposable
import com.renlato.R

@Composable
fun EventTicketLoadingScreen(modifier: Modifier = Modifier) {
    // fillMaxSize comes before padding, so the gray background spans the whole area while the
    // content is inset on both sides.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.gray_shade_111111))
            .padding(horizontal = dimensionResource(R.dimen.dp_16))
    ) {
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.dp_22))
        )
        // The 0.61 fraction applies to the width inside the padding: if that inner width is 328
        // dp, the bar comes out at about 200 dp.
        EventDetailLoadingComposable(
            modifier = Modifier
                .fillMaxWidth(0.61f)
                .height(dimensionResource(id = R.dimen.dp_24)),
            shape = RoundedCornerShape(dimensionResource(R.dimen.dp_6)),
            )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
            modifier = Modifier.wrapContentHeight()
        ) {
            // Row does not wrap, so the three fixed-width tiles and their two gaps have to fit on
            // one line.
            repeat(3) {
                EventDetailLoadingComposable(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.dp_90))
                        .height(dimensionResource(R.dimen.dp_65))
                )
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_36)))
        // A plain Modifier is passed, so this part takes no size constraint from here beyond what
        // the parent column gives it, and it sits below the tiles.
        SlotLoadingScreen(modifier = Modifier)

    }
}

@Composable
fun SlotLoadingScreen(modifier: Modifier) {
    // wrapContentHeight lets the column be only as tall as its content. The background repeats the
    // outer colour, so the section looks the same when it is used on its own.
    Column(
        modifier = modifier.wrapContentHeight().background(colorResource(R.color.gray_shade_111111)),
        verticalArrangement = Arrangement.Top
    ){
        EventDetailLoadingComposable(
            modifier = Modifier
                .fillMaxWidth(0.61f)
                .height(dimensionResource(id = R.dimen.dp_24)),
            shape = RoundedCornerShape(dimensionResource(R.dimen.dp_6)),

        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.dp_16)
            ),
            modifier = Modifier
                .wrapContentHeight()
        ) {
            repeat(3) {
                EventDetailLoadingComposable(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.dp_80))
                        .height(dimensionResource(R.dimen.dp_43))
                )
            }
        }
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.dp_36))
        )
        // A Spacer with a 0.5 dp height and its own background serves as a full-width divider
        // line.
        Spacer(
            modifier = Modifier.fillMaxWidth().height(0.5.dp)
                .background(colorResource(R.color.gray_shade_444444))

        )
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.dp_36))
        )
        EventDetailLoadingComposable(
            modifier = Modifier
                .fillMaxWidth(0.61f)
                .height(dimensionResource(id = R.dimen.dp_24)),
            shape = RoundedCornerShape(dimensionResource(R.dimen.dp_6)),
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))
        // Each of the two passes emits a row of two bars, a short bar under it and a 36-dimen gap,
        // so the layout ends with trailing space.
        repeat(2){
            // Arrangement.Start with no spacing places the two bars edge to edge, with no gap
            // between them.
            Row(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                EventDetailLoadingComposable(
                    modifier = Modifier
                        .fillMaxWidth(0.44f)
                        .height(dimensionResource(id = R.dimen.dp_24)),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp_6)),
                )
                EventDetailLoadingComposable(
                    modifier = Modifier
                        .fillMaxWidth(0.35f)
                        .height(dimensionResource(id = R.dimen.dp_24)),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp_6)),
                )
            }
            Spacer(
                modifier = Modifier.height(dimensionResource(R.dimen.dp_15))
            )
            // The 0.22 fraction is of the column's width, not of the row above, so this bar is
            // independent of the paired bars.
            EventDetailLoadingComposable(
                modifier = Modifier
                    .fillMaxWidth(0.22f)
                    .height(dimensionResource(id = R.dimen.dp_24)),
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_6)),
            )
            Spacer(
                modifier = Modifier.height(dimensionResource(R.dimen.dp_36))
            )
        }
    }
}
