/*
 * Renders a horizontally scrolling row of date chips for deals grouped by date, under a header
 * line whose text comes from CNYViewModel.couponFlow. CNYDateSection walks the map's date keys
 * and, for each key, works out whether it is the selected date and whether it is sold out, then
 * hands both flags to DateItem. DateItem turns the date into two labels through DateTextFormatter
 * and styles the chip with sold-out state taking priority over selection. Selection is not stored
 * here: a tap only calls onDateSelected, and the caller must pass the new selectedDate back in to
 * move the highlight.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment.compose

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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seltafen.zenvovio.events.eventDetails.composeComponent.SoldOutTag
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.viewmodel.CNYViewModel
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.renlato.R

@Composable
fun CNYDateSection(
    groupedDeals: Map<String, List<NewDealInfo>>,
    selectedDate: String?,
    onDateSelected: (String) -> Unit
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the header
    // shares its coupon state with anything else using CNYViewModel in that scope.
    val cnyViewModel: CNYViewModel = viewModel()
    // Collection pauses while the lifecycle is below STARTED; a null value shows an empty header
    // line.
    val headerAssets = cnyViewModel.couponFlow.collectAsStateWithLifecycle()
    val lazyState = rememberLazyListState()
    // Keys are taken in the map's own iteration order with no sorting here, so the caller's map
    // decides the left-to-right chip order.
    val sortedDateKeys = groupedDeals.keys.toList()

    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = headerAssets.value?.text ?: "",
            modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_16)),
            color = colorResource(id = R.color.white),
            fontSize = TextSizes.fontDimensionResource(R.dimen.sp_16),
            fontWeight = AppFonts.boldFont
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))

        LazyRow(
            state = lazyState,
            contentPadding = PaddingValues(
                horizontal = dimensionResource(R.dimen.dp_16),
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16))
        ) {
            itemsIndexed(
                items = sortedDateKeys
            ) { _, date ->
                val dealsForDate = groupedDeals[date] ?: emptyList()
                val isSelected = date == selectedDate
                // all() on an empty list is true, so a date with no deals renders as sold out; for
                // example [soldOut, soldOut] gives true and [soldOut, available] gives false.
                val isDateSoldOut = dealsForDate.all { it.isSoldOut }

                DateItem(
                    date = date,
                    isSelected = isSelected,
                    isSoldOut = isDateSoldOut,
                    onClick = { onDateSelected(date) }
                )
            }
        }
    }
}

@Composable
fun DateItem(
    date: String?,
    isSelected: Boolean,
    isSoldOut: Boolean,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The pair's first value is shown as the lower label and the second as the upper label.
    val (formattedDate, day) = DateTextFormatter.getDayLabelAndDate(date)
    Box(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    if (!isSoldOut && !isSelected) {
                        // Taps on a sold-out chip or on the chip already selected are dropped, so
                        // the callback fires only for a change to an available date; indication =
                        // null also suppresses the ripple.
                        onClick()
                    }
                }
            )
    ) {
        // Padding comes after background and border, so it sits inside the rounded outline; a null
        // or empty date gets 10 vertical and 12 horizontal padding instead of 8 and 16, because
        // that chip has no second label.
        Column(
            modifier = Modifier
                .widthIn(min = dimensionResource(R.dimen.dp_100))
                .background(
                    color = when {
                        // isSoldOut is tested before isSelected in every colour choice, so a chip
                        // that is both sold out and selected takes the grey sold-out style.
                        isSoldOut -> colorResource(R.color.gray_shade_333333)
                        isSelected -> colorResource(R.color.white)
                        else -> Color.Transparent
                    },
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp_12))
                )
                .border(
                    width = dimensionResource(R.dimen.dp_1),
                    color = when {
                        isSoldOut -> colorResource(R.color.gray_shade_333333)
                        isSelected -> colorResource(R.color.citibg)
                        else -> colorResource(R.color.gray_shade_666666)
                    },
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp_12))
                )
                .padding(
                    vertical = if (!date.isNullOrEmpty()) dimensionResource(R.dimen.dp_8) else dimensionResource(
                        R.dimen.dp_10
                    ),
                    horizontal = if (!date.isNullOrEmpty()) dimensionResource(R.dimen.dp_16) else dimensionResource(
                        R.dimen.dp_12
                    )
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = day ?: "",
                color = when {
                    isSoldOut -> colorResource(R.color.gray_shade_3)
                    isSelected -> colorResource(R.color.gray_shade_222222)
                    else -> colorResource(R.color.white)
                },
                fontSize = TextSizes.fontDimensionResource(R.dimen.sp_14),
                fontWeight = if (isSelected) AppFonts.boldFont else AppFonts.primaryFont,
                lineHeight = TextSizes.fontDimensionResource(R.dimen.sp_24),
            )
            // The spacer and the lower label are added only when this check passes, matching the
            // isNullOrEmpty test that chose the padding above.
            if (StringUtils.isNotNullOrEmpty(date)) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_4)))
                Text(
                    text = formattedDate ?: "",
                    color = when {
                        isSoldOut -> colorResource(R.color.gray_shade_3)
                        isSelected -> colorResource(R.color.gray_shade_666666)
                        else -> colorResource(R.color.gray_shade_3)
                    },
                    fontSize = TextSizes.fontDimensionResource(R.dimen.sp_14),
                    fontWeight = if (isSelected) AppFonts.primaryFont else AppFonts.lightFont,
                    lineHeight = TextSizes.fontDimensionResource(R.dimen.sp_24),
                    )
            }
        }
        // Declared after the Column, so the tag draws on top of the chip; it is pinned to the
        // bottom centre and shifted up by dp_7 so it overlaps the chip's lower edge.
        if (isSoldOut) {
            SoldOutTag(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = -dimensionResource(R.dimen.dp_7))
            )
        }
    }
}
