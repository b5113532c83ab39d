/*
 * Shows a list of sort options in a Material3 DropdownMenu, one full-width clickable row per item,
 * with an optional radio indicator and a label. Thin dividers separate the rows. Tapping a row
 * passes the item to onItemClick and then calls onDismissRequest, so the caller receives the
 * choice before it closes the menu. The caller owns the expanded flag and the current selection,
 * which is matched by equality with selectedItem.
 */
package com.seltafen.zenvovio.events.composables

import com.seltafen.zenvovio.util.AppFonts

import com.seltafen.zenvovio.util.TextSizes

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.renlato.R
import unnamed.SortItem

/**
 * A null items list opens an empty menu. A null selectedItem leaves every radio unselected because
 * list elements are non-null. The default label is the item's name converted with toString().
 */
@Composable
fun CustomDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    items: List<SortItem>?,
    selectedItem: SortItem?,
    itemLabel: (SortItem) -> String = { it.name.toString() },
    showRadioButtons: Boolean = true,
    containerColor: Color = colorResource(R.color.gray_shade_1e1e1e),
    border: BorderStroke? = BorderStroke(1.dp, colorResource(R.color.gray_shade_111111)),
    shape: Shape = RoundedCornerShape(dimensionResource(R.dimen.dp_12)),
    itemSpacing: Dp = dimensionResource(R.dimen.dp_12),
    dividerColor: Color = colorResource(R.color.title_text_color),
    offset: DpOffset,
    onItemClick: (SortItem) -> Unit
) {

    // The same shape is used for clip, border and the container, so the background and outline
    // share the rounded corners. Zero elevations drop the tonal tint and the shadow, leaving only
    // the optional border.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .clip(shape)
            .then(if (border != null) Modifier.border(border, shape) else Modifier),
        offset = offset,
        shape = shape,
        containerColor = containerColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {


        items?.forEachIndexed { index, item ->

            val isFirst = index == 0
            // items is non-null inside this lambda, so lastIndex is safe to read. With four items,
            // rows 0 and 3 get 10.dp and rows 1 and 2 get 12.dp. A single item is both first and
            // last and gets 10.dp.
            val isLast = index == items.lastIndex
            // first and last rows get less vertical padding than the inner ones
            val verticalPadding = if (!isFirst && !isLast) 12.dp else 10.dp

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The item is reported before the dismiss call, so selection handling runs
                        // while the menu is still marked expanded.
                        onItemClick(item)
                        onDismissRequest()
                    }
                    .padding(horizontal = 16.dp, vertical = verticalPadding)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(itemSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (showRadioButtons) {
                        // A null onClick makes the radio display-only, so taps are handled by the
                        // row's clickable Box. The radio is sized to dp_10 and then drawn at 70
                        // percent.
                        RadioButton(
                            selected = item == selectedItem,
                            onClick = null,
                            modifier = Modifier
                                .size(dimensionResource(R.dimen.dp_10))
                                .scale(0.7f),
                            colors = RadioButtonDefaults.colors(
                                selectedColor = colorResource(R.color.red_shade_fa5628),
                                unselectedColor = colorResource(R.color.gray_shade_cccccc)
                            )
                        )
                    }
                    Text(
                        text = itemLabel(item),
                        color = Color.White,
                        fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                        fontWeight = AppFonts.primaryFont,
                        lineHeight = TextSizes.dimenToSp(R.dimen.sp_16)
                    )
                }
            }
            // Dividers go only between rows, so n items produce n - 1 dividers and none after the
            // last row.
            if (index != items.lastIndex)
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp),
                    color = dividerColor
                )
        }
    }
}
