/*
 * Shows a titled section for a nullable PersonalityTag: a bold white heading from its title, a
 * gap, then each entry of its items as a rounded gray chip in a wrapping row. A null tag, title or
 * item list still leaves the padded column and spacer in place, with an empty heading and no
 * chips, so the section keeps its vertical space.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.seltafen.zenvovio.events.eventDetails.model.PersonalityTag
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

/**
 * FlowRow is marked with ExperimentalLayoutApi, so the call needs this opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DontMissSection(
    tag: PersonalityTag?
) {
    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                end = dimensionResource(R.dimen.dp_16)
            ),
    ) {
        Text(
            text = tag?.title ?: "",
            fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
            color = colorResource(R.color.white),
            fontWeight = AppFonts.boldFont
        )
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.dp_16))
        )
        // Chips wrap onto a new line when the current one is full, and the same 8-dimen gap
        // separates chips across and lines down.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))
        ) {
            // The colour, radius and size are read inside the loop, so they are looked up for each
            // item, although every chip gets the same values.
            tag?.items?.forEach { item ->
                val boxColor = colorResource(R.color.gray_shade_222222)
                val borderRadius = dimensionResource(R.dimen.dp_6)
                val textColor = colorResource(R.color.white)
                val textSize = TextSizes.dimenToSp(R.dimen.sp_14)
                // The background comes before the padding, so the rounded fill covers the 10-dimen
                // horizontal and 4-dimen vertical inset as well as the text.
                Text(
                    text = item,
                    modifier = Modifier.background(color = boxColor, shape = androidx.compose.foundation.shape.RoundedCornerShape(borderRadius)).padding(dimensionResource(R.dimen.dp_10), dimensionResource(R.dimen.dp_4)),
                    fontSize = textSize,
                    color = textColor,
                )
            }
        }
    }
}
