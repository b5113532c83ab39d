/*
 * Draws a sort-option sheet with a header row (title and close icon) and one radio row per sorting
 * option. The selection lives in a remembered MutableState, seeded from the option whose code
 * equals selectedCode. Tapping a row writes that state through setSelectedSort, then passes the
 * model to the caller. Rows read the state through getSelectedSort, so a tap recomposes the list
 * with the new highlight. In this code onDismiss is called only from the cross icon.
 */
package com.seltafen.zenvovio.restaurantListing.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.DividerLine
import com.seltafen.zenvovio.model.SortingModel
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.AppFonts
import com.renlato.R
import java.util.ArrayList

@Composable
fun RestaurantSortBottomSheet(
    sortingOptions: ArrayList<SortingModel>?,
    selectedCode: String?,
    onOptionSelected: (SortingModel) -> Unit,
    onDismiss: () -> Unit
) {
    // Option matching the current code, falling back to the list's default entry
    val initialSort = remember(selectedCode, sortingOptions) {
        // lastOrNull makes the fallback the final entry. For options [A, B, C] and a code matching
        // none of them, C starts selected. A null list or a null selectedCode with no matching
        // code gives C, or null when the list is null or empty.
        sortingOptions?.find { it.code == selectedCode } ?: sortingOptions?.lastOrNull()
    }
    // This has no keys, so the state takes initialSort only on first composition. A later change
    // to selectedCode or sortingOptions recomputes initialSort but leaves the shown selection as
    // it was.
    val selectedSort = remember {
        mutableStateOf(initialSort)
    }
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.white))
            .padding(
                start = dimensionResource(id = R.dimen.dp_16),
                top = dimensionResource(id = R.dimen.dp_20),
                end = dimensionResource(id = R.dimen.dp_16),
                bottom = dimensionResource(id = R.dimen.dp_40)
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                "Sort by",
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.gray_shade_222222),
                fontSize = TextSizes.spResource(R.dimen.sp_20),
                fontWeight = AppFonts.mediumFont
            )
            // The click has no indication, so tapping the icon shows no ripple before onDismiss
            // runs.
            Icon(
                painter = painterResource(id = R.drawable.cross),
                contentDescription = "cross icon",
                modifier = Modifier.clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }) {
                    onDismiss.invoke()
                },
                tint = colorResource(id = R.color.gray_shade_555555)
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_32)))
        // selectableGroup lets accessibility services treat the rows below as one single-choice
        // group.
        Column(
            modifier = Modifier.selectableGroup()
        ) {
            // A null list draws no rows, so only the header and spacer appear.
            sortingOptions?.forEachIndexed { index, model ->
                val isSelected = model == getSelectedSort(selectedSort)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = isSelected,
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                            role = Role.RadioButton
                        ) {
                            // Clicks are handled by the whole row, so a tap anywhere on the line
                            // selects the option.
                            onSortSelected(model, onOptionSelected, selectedSort)
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // onClick is null, so the radio button only shows state and the row's
                    // selectable modifier handles input.
                    RadioButton(
                        selected = isSelected,
                        onClick = null,
                        colors = RadioButtonColors(
                            selectedColor = colorResource(id = R.color.orange_shade_ff4815),
                            unselectedColor = colorResource(id = R.color.gray_shade_cccccc),
                            disabledSelectedColor = colorResource(id = R.color.gray_shade_cccccc),
                            disabledUnselectedColor = colorResource(id = R.color.gray_shade_cccccc)
                        )
                    )
                    Spacer(
                        modifier = Modifier.width(
                            width = dimensionResource(
                                id = R.dimen.dp_16
                            )
                        )
                    )
                    Text(
                        model.name ?: "",
                        color = if (isSelected) colorResource(id = R.color.gray_shade_222222)
                        else colorResource(
                        id = R.color.gray_shade_555555
                    ),
                        fontSize = TextSizes.spResource(R.dimen.sp_16),
                        fontWeight = if (isSelected) AppFonts.mediumFont else AppFonts.primaryFont
                    )
                }
                // Dividers go only between rows. With 3 options, index 0 and 1 get a divider and
                // index 2 does not.
                if (index < sortingOptions.size - 1) {
                    DividerLine(
                        colorResource(id = R.color.gray_shade_cccccc),
                        0.5.dp,
                        dimensionResource(id = R.dimen.dp_16)
                    )
                }
            }
        }
    }
}

/**
 * The local state is set before the callback, so the highlight moves even if the caller ignores
 * the choice.
 */
private fun onSortSelected(
    model: SortingModel,
    onOptionSelected: (SortingModel) -> Unit,
    selectedSort: MutableState<SortingModel?>
) {
    setSelectedSort(selectedSort, model)
    onOptionSelected.invoke(model)
}


/**
 * Returns the current value; calling it during composition is what ties row recomposition to the
 * state.
 */
private fun getSelectedSort(selectedSort: MutableState<SortingModel?>): SortingModel? {
    return selectedSort.value
}

/**
 * Assigning value on the MutableState triggers recomposition of the readers in
 * RestaurantSortBottomSheet.
 */
private fun setSelectedSort(
    selectedSort: MutableState<SortingModel?>,
    model: SortingModel
) {
    selectedSort.value = model
}
