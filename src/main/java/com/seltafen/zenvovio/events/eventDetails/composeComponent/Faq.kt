/*
 * Shows a collapsible FAQ block: a header row opens or closes the whole list, and inside it each
 * question row opens or closes its own answer. FaqSection holds both pieces of state, whether the
 * list is open and which item index is open. It hands each FaqItemView only a boolean and a click
 * callback, so at most one answer is visible at a time. Tapping the header also clears the open
 * item, so the list always reappears with every answer collapsed.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.seltafen.zenvovio.events.eventDetails.model.FAQDetail
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.AppFonts
import com.renlato.R

@Composable
fun FaqSection(items: ArrayList<FAQDetail>?) {
    // Holds the position of the one open item, or null when none is open; because it is a list
    // position, the open answer follows the position, not the question, if items changes.
    var selectedIndex by remember { mutableStateOf<Int?>(null) }
    // Controls whether the question list is shown at all, independently of selectedIndex.
    var expanded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.dp_16))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Toggling here and resetting selectedIndex on every header tap means a
                    // reopened list never starts with an answer already showing.
                    expanded = !expanded
                    selectedIndex = null
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(id = R.string.frequently_asked_questions), modifier = Modifier.weight(1f), color = colorResource(
                    id = R.color.white
                ), fontSize = TextSizes.fontSizeResource(R.dimen.sp_18), fontWeight = AppFonts.mediumFont
            )
            // The arrow points right while the list is collapsed and down while it is open.
            Icon(
                imageVector = if (expanded) Icons.Default.KeyboardArrowDown else Icons.Default.KeyboardArrowRight,
                contentDescription = null,
                tint = colorResource(id = R.color.white)
            )
        }

        AnimatedVisibility(visible = expanded) {
            Column {
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(id = R.dimen.dp_8))
                )

                // When items is null nothing is listed, but the header still toggles and the
                // spacer still appears.
                items?.forEachIndexed { index, item ->
                    val (question, answer) = item
                    // Null text becomes an empty string, so the row still renders and stays
                    // clickable.
                    val _question = question ?: ""
                    val _answer = answer ?: ""

                    val isSelected = selectedIndex == index

                    // The callback toggles or switches the open item: with item 2 open, tapping 2
                    // sets null, while tapping 0 sets 0 and so closes 2.
                    FaqItemView(
                        question = _question, answer = _answer, isExpanded = isSelected, onClick = {
                            selectedIndex = if (selectedIndex == index) null else index // Toggle or set
                        })
                    // A divider is drawn only between items: three items give dividers after
                    // indices 0 and 1, two in all.
                    if (index < items.lastIndex) {
                        Divider(
                            color = colorResource(id = R.color.gray_shade_444444),
                            thickness = dimensionResource(id = R.dimen.dp_1)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun FaqItemView(
    question: String, answer: String, isExpanded: Boolean, onClick: () -> Unit
) {
    // The whole column is clickable, answer included, so tapping an open answer also collapses it;
    // indication = null suppresses any press feedback.
    Column(modifier = Modifier
        .fillMaxWidth()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) { onClick() }
        .padding(vertical = dimensionResource(id = R.dimen.dp_14))) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = question,
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.gray_shade_3),
                fontSize = TextSizes.fontSizeResource(R.dimen.sp_14),
                fontWeight = if (isExpanded) {
                    AppFonts.mediumFont
                } else {
                    AppFonts.primaryFont
                }
            )
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_12)))

            // A minus icon marks an open item and a plus a closed one; Top alignment keeps it
            // beside the first line when the question wraps.
            Icon(
                painter = if (isExpanded) {
                    painterResource(id = R.drawable.minus_outline_bold)
                } else {
                    painterResource(id = R.drawable.plus_icon)
                }, contentDescription = null, modifier = Modifier
                    .padding(end = dimensionResource(
                        id = R.dimen.dp_5))
                    .align(Alignment.Top),
                tint = colorResource(id = R.color.white)
            )
        }

        // Only the answer animates in and out; the question row stays in place.
        AnimatedVisibility(
            visible = isExpanded
        ) {
            Text(
                text = answer,
                color = colorResource(id = R.color.white),
                fontSize = TextSizes.fontSizeResource(R.dimen.sp_14),
                modifier = Modifier.padding(top = dimensionResource(
                    id = R.dimen.dp_12))
            )
        }
    }
}
