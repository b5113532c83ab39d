/*
 * Draws a bold terms header above a bulleted list of strings that shows and hides with animation.
 * Each string is parsed as HTML before it is shown. The local isChecked state decides whether the
 * list is visible, and it starts from the checked argument. When checked is true, the header
 * cannot be clicked and shows no arrow, so the list stays open.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R
import java.util.ArrayList

/**
 * The default for padding comes from a dimension resource. That works because default values of a
 * composable's parameters are evaluated in composable scope. The value only sets the gap above the
 * list.
 */
@Composable
fun TermsAndConditions(
    list: ArrayList<String>?,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    padding: Dp = dimensionResource(id = R.dimen.dp_24)
) {
    // remember has no key here, so checked seeds this state only once. A later change to checked
    // does not reset it, but the header's clickability follows checked directly.
    var isChecked by remember {
        mutableStateOf(checked)
    }

    Column(modifier = modifier.fillMaxWidth()) {
        // When checked is preset the list stays expanded and the header cannot toggle it
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (!checked) Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { isChecked = !isChecked } else Modifier
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width left in the row, which keeps the arrow at
            // the end even with long text.
            Text(
                text = stringResource(id = R.string.me_tnc),
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
                fontWeight = AppFonts.boldFont
            )

            // The arrow only appears when toggling is possible. It points up while the list is
            // open and down while it is closed.
            if(!checked)
            Icon(
                if(isChecked) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = "Arrow",
                tint = Color.Black
            )

        }

        // If checked is true, isChecked starts true, so the list is visible from the first frame
        // and never collapses.
        AnimatedVisibility(visible = isChecked) {
            // The start and end insets are fixed. Only the top inset uses the padding argument.
            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.dp_10),
                    top = padding,
                    end = dimensionResource(id = R.dimen.dp_10)
                ),
                verticalArrangement = Arrangement.Top
            ) {

                // A null list draws no rows, but the padded column is still composed while
                // expanded.
                list?.forEach {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = 0.dp,
                                end = 0.dp,
                                start = 0.dp,
                                bottom = dimensionResource(id = R.dimen.dp_8)
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both texts in this row align by baseline, so the bullet lines up with
                        // the first line of an item that wraps.
                        Text(
                            text = "\u2022 ",
                            color = colorResource(id = R.color.gray_shade_3),
                            fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                            modifier = Modifier.alignByBaseline()
                        )
                        // Markup in each item, such as bold tags, becomes text styling. Plain
                        // strings display unchanged.
                        Text(
                            text = AnnotatedString.fromHtml(it), color = colorResource(
                                id = R.color.gray_shade_3
                            ), fontSize = TextSizes.dimenToSp(R.dimen.sp_14), lineHeight = TextSizes.dimenToSp(R.dimen.sp_22),
                            modifier = Modifier.alignByBaseline()
                        )
                    }
                }

            }

        }


    }



}
