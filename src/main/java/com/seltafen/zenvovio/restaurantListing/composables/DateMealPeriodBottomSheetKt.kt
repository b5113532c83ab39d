/*
 * Shows a modal bottom sheet where the user picks a meal period and one of 31 upcoming days, then
 * reports the choice as a midnight Calendar plus the MealPeriod. DateMealPeriodBottomSheetHost
 * loads the periods from SharedPref JSON, builds the day labels and the starting indices, and
 * shows DateMealPeriodBottomSheet only while showDialog is true. The sheet keeps both selections
 * as Compose state, and each selection re-filters the other list. On "Today", periods whose end
 * time has passed are disabled, and for an ended period the "Today" entry is disabled. The plain
 * helpers at the end format labels, compare days and test meal end times against the clock.
 */
package com.seltafen.zenvovio.restaurantListing.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.seltafen.zenvovio.model.DayItem
import com.seltafen.zenvovio.model.MealPeriod
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.AppFonts
import com.renlato.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Title row with a close icon. The title's weight of 1f takes all free width, so the icon sits at
 * the right end; tapping it only calls onClose.
 */
@Composable
private fun BottomSheetHeader(
    onClose: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.dp_16),
                vertical = dimensionResource(id = R.dimen.dp_16)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Select Dining Time",
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.gray_shade_222222),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
            fontWeight = AppFonts.secondaryFont,
            lineHeight = TextSizes.dimenToSp(R.dimen.sp_26)
        )
        // With indication null a tap shows no ripple, and the remembered interaction source keeps
        // one instance across recompositions.
        Icon(
            painter = painterResource(id = R.drawable.cross),
            contentDescription = "cross icon",
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClose() },
            tint = colorResource(R.color.gray_shade_555555)
        )
    }
}
/**
 * One pill-shaped day label. isEnabled only changes the text colour; the click still reports the
 * label, and the caller decides whether to accept it.
 */
@Composable
private fun DateItem(item: String, isSelected: Boolean, isEnabled: Boolean, onClick: (String) -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    Text(
        text = item,
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick(item) },
            )
            .padding(horizontal = dimensionResource(R.dimen.dp_24))
            .fillMaxWidth()
            .border(
                if (isSelected) 1.5.dp else dimensionResource(R.dimen.dp_1),
                if (isSelected) colorResource(R.color.gray_shade_222222) else colorResource(R.color.gray_800),
                RoundedCornerShape(dimensionResource(R.dimen.dp_40))
            )
            .padding(
                horizontal = dimensionResource(R.dimen.dp_16),
                vertical = dimensionResource(R.dimen.dp_8)
            ),
        color = if (isEnabled) colorResource(R.color.gray_shade_222222) else colorResource(R.color.gray_800),
        fontSize = TextSizes.dimenToSp(R.dimen.sp_15),
        fontWeight = if (isSelected) AppFonts.mediumFont else AppFonts.primaryFont,
        textAlign = TextAlign.Center
    )
}
/**
 * The initial indices are read with getOrNull, so an index outside a list, such as -1 from a
 * failed indexOf, starts that side with no selection instead of throwing. Both selections are
 * remembered once, so later changes to initialMealIndex or initialDateIndex don't move them while
 * this stays in composition.
 */
@Composable
fun DateMealPeriodBottomSheet(
    mealList: List<MealPeriod>,
    dateList: List<String>,
    initialMealIndex: Int,
    initialDateIndex: Int,
    onDateMealSelected: (Calendar, MealPeriod) -> Unit,
    onDismiss: () -> Unit,
) {

    val mealPeriodListState = rememberLazyListState()
    val dateListState = rememberLazyListState()
    var selectedMealPeriod by remember { mutableStateOf<MealPeriod?>(mealList.getOrNull(initialMealIndex)) }
    var selectedDate by remember { mutableStateOf<String?>(dateList.getOrNull(initialDateIndex)) }

    // Lazy update date list when meal period changes
    val dateItems by remember(selectedMealPeriod) {
        // Because remember is keyed on selectedMealPeriod, each period change builds a fresh list;
        // dateList and the clock are read only then, not observed. Example: picking a period
        // ending at 15:00:00 while the clock reads 16:00:00 disables the "Today" entry.
        derivedStateOf { buildDateList(dateList, selectedMealPeriod) }
    }

    // Lazy update meal period list when date changes
    val mealPeriodItems by remember(selectedDate) {
        // Keyed on selectedDate. When no date is selected, the filter takes its non-"Today"
        // branch, so every period comes back enabled.
        derivedStateOf { filterMealPeriodsForDay(mealList, selectedDate ?: "") }
    }

    // Runs whenever the filtered period list changes. Matching is by code because the list holds
    // copies whose isEnabled may differ from the stored selection. If the selected period is
    // missing or now disabled, the first enabled one is chosen, or null when none is enabled. For
    // example, choosing "Today" while an ended period is selected moves the selection to the first
    // period still open.
    LaunchedEffect(mealPeriodItems) {
        val current = selectedMealPeriod
        if (current == null || mealPeriodItems.none { it.code == current.code && it.isEnabled }) {
            selectedMealPeriod = mealPeriodItems.firstOrNull { it.isEnabled }
        }
    }

    // Keyed on the period, so after each period change, and on first composition, the date column
    // jumps to the selected date's row. A label not found in dateItems gives -1 and no scroll.
    LaunchedEffect(selectedMealPeriod) {
        selectedDate?.let { date ->
            val index = dateItems.indexOfFirst { it.label == date }
            if (index >= 0) dateListState.scrollToItem(index)
        }
    }


    Column(
        modifier = Modifier
            .background(colorResource(R.color.white))
    ) {
        BottomSheetHeader(
            onClose = { onDismiss() }
        )

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.gray_800)
        )

        // fillMaxHeight(0.34f) limits both columns to about a third of the height available inside
        // the sheet.
        Row(
            modifier = Modifier
                .fillMaxHeight(0.34f)
        ) {
            // The period column takes 42% of the row's width; the date column's weight gives it
            // the rest.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(0.42f),
                state = mealPeriodListState
            ) {
                // Items are keyed by code, and Compose rejects duplicate keys in one lazy list, so
                // codes must be unique. Selection compares the whole item with ==, and a tap on a
                // disabled row is ignored here.
                items(mealPeriodItems, key = { it.code }) { item ->
                    MealPeriodItem(
                        mealItem = item,
                        isSelected = item == selectedMealPeriod,
                        item.isEnabled,
                        onSelect = { if (item.isEnabled) selectedMealPeriod = it }
                    )
                }
            }

            LazyColumn(
                modifier = Modifier.weight(1f),
                state = dateListState,
                contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.dp_20))
            ) {
                // A tap on a disabled day is ignored, and the Spacer after each label gives the
                // vertical gap between pills.
                items(dateItems, key = { it.label }) { item ->
                    DateItem(
                        item = item.label,
                        isSelected = item.label == selectedDate,
                        item.isEnabled,
                        onClick = { if (item.isEnabled) selectedDate = it }
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
                }
            }
        }

        // When no period is selected, Done reports nothing and the sheet stays open. Otherwise the
        // date's position in dateList is used as its day offset: index 0 gives today's midnight
        // and index 3 midnight three days ahead. Done does not close the sheet itself.
        BottomSheetButton(
            onCancel = { onDismiss() },
            onDone = {
                selectedMealPeriod?.let { mealPeriod ->
                    onDateMealSelected(getCalendar(dateList.indexOf(selectedDate)), mealPeriod)
                }
            }
        )
    }
}
// "Today" is disabled when the given meal period has already ended
fun buildDateList(originalDayList: List<String>, mealPeriod: MealPeriod?, now: Calendar = Calendar.getInstance()): List<DayItem> {
    // Any label other than "Today" (compared ignoring case) is enabled. Every label is enabled
    // when no period is given.
    val isPastMealPeriod = mealPeriod != null && isPastMealPeriod(mealPeriod, now)
    return originalDayList.map { day ->
        if (day.equals("Today", ignoreCase = true) && isPastMealPeriod) DayItem(day, false)
        else DayItem(day, true)
    }
}
/**
 * Footer with Cancel and Done, both plain text buttons without a ripple.
 */
@Composable
private fun BottomSheetButton(
    onCancel: () -> Unit,
    onDone: () -> Unit
) {
    // Cancel is limited to 42% of the row's width. Done fills the rest and carries the orange
    // rounded background.
    Row(
        modifier = Modifier
            .shadow(dimensionResource(R.dimen.dp_20))
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_12),
                end = dimensionResource(R.dimen.dp_16),
                bottom = dimensionResource(R.dimen.dp_20)
            ),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cancel Button
        Text(
            text = "Cancel",
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onCancel() }
                .fillMaxWidth(0.42f)
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_20),
                    vertical = dimensionResource(R.dimen.dp_14)
                ),
            color = colorResource(R.color.gray_shade_222222),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
            fontWeight = AppFonts.secondaryFont,
            textAlign = TextAlign.Center
        )

        // Done Button with Background
        Text(
            text = "Done",
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onDone() }
                .padding(
                    start = dimensionResource(R.dimen.dp_4)
                )
                .fillMaxWidth()
                .background(
                    colorResource(R.color.orange_shade_ff4815),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp_12))
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_20),
                    vertical = dimensionResource(R.dimen.dp_14)
                ),
            color = colorResource(R.color.white),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
            fontWeight = AppFonts.secondaryFont,
            textAlign = TextAlign.Center
        )
    }
}
/**
 * One row of the period column. IntrinsicSize.Min sizes the row to the text's height, so the side
 * bar or divider using fillMaxHeight matches the text rather than the whole column.
 */
@Composable
private fun MealPeriodItem(
    mealItem: MealPeriod,
    isSelected: Boolean,
    isEnabled: Boolean,
    onSelect: (MealPeriod) -> Unit
) {
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
    ) {
        Text(
            text = mealItem.name,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onSelect(mealItem) }
                .background(
                    if (isSelected) colorResource(R.color.orange_shade_fffbfa)
                    else colorResource(R.color.white)
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_16),
                    vertical = dimensionResource(R.dimen.dp_20)
                ),
            color = if (isEnabled) {
                // Disabled rows are gray whether selected or not; enabled rows turn orange only
                // when selected.
                if (isSelected) colorResource(R.color.orange_shade_ff4815)
                else colorResource(R.color.gray_shade_222222)
            } else colorResource(R.color.gray_800),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_15),
            fontWeight = if (isSelected) AppFonts.secondaryFont else AppFonts.mediumFont
        )

        // The selected row shows the orange bar with rounded right corners; other rows show a
        // divider followed by a spacer in its place.
        if (isSelected) {
            Box(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.dp_4))
                    .fillMaxHeight()
                    .background(
                        colorResource(R.color.orange_shade_ff4815),
                        RoundedCornerShape(
                            topEnd = dimensionResource(R.dimen.dp_3),
                            bottomEnd = dimensionResource(R.dimen.dp_3)
                        )
                    )
            )
        } else {
            VerticalDivider(
                modifier = Modifier.fillMaxHeight(),
                color = colorResource(R.color.gray_800)
            )

            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_3)))
        }
    }
}
/**
 * Prepares the data on every recomposition, whether or not the sheet is shown, and mounts the
 * sheet only while showDialog is true. skipPartiallyExpanded opens the sheet straight to full
 * height, and the empty dragHandle removes the handle.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun DateMealPeriodBottomSheetHost(
    selectedMealFromSlots: MealPeriod?,
    dateFromSlots: Calendar?,
    showDialog: Boolean,
    onDateMealSelected: (Pair<MealPeriod?, Calendar>) -> Unit,
    onDismiss: () -> Unit
) {
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // Retrieve all meal periods
    val json = SharedPref.getMealPeriodsJson()
    // TypeToken keeps the generic ArrayList<MealPeriod> type for Gson. The result is typed
    // nullable; a null list becomes index 0 and an empty meal list below.
    val mealPeriods: ArrayList<MealPeriod>? = Gson().fromJson(json, object : TypeToken<ArrayList<MealPeriod>>() {}.type)
    // adjustedNow is consulted only when day 0 is not the device's current date.
    val adjustedNow = getAdjustedNow()
    val date = dateFromSlots ?: Calendar.getInstance()

    // Find index of initially selected meal period
    var initialDateIndex = 0
    // indexOf uses MealPeriod equality, so a selection not in the list gives -1, which the sheet
    // treats as no initial period.
    val initialMealIndex = mealPeriods?.indexOf(selectedMealFromSlots) ?: 0

    // Prepare day items and find the index for the dateFromSlots
    val dateItems = ArrayList<String>()
    // currentCalendar walks forward one day per iteration, while todayCalendar stays fixed for the
    // day-0 check.
    val currentCalendar = Calendar.getInstance()
    val todayCalendar = Calendar.getInstance()

    // Builds 31 labels, today plus 30 days, counted from the device clock. Each index is
    // meant to equal the days-from-today count that Done passes to getCalendar.
    for (i in 0 until 31) { // Next 30 days including today
        val formattedDate = formatDate(currentCalendar.time)
        when (i) {
            // Day 0 is labelled "Today" when the list's clock still falls on the device's
            // date.
            0 -> if (isSameDay(currentCalendar, todayCalendar)) dateItems.add("Today")
                 else if (currentCalendar.after(adjustedNow)) dateItems.add(formattedDate)
            // Index 1 is "Tomorrow" when the walked date matches the device date plus one day;
            // otherwise it gets its formatted label.
            1 -> {
                val tomorrowCalendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
                if (isSameDay(currentCalendar, tomorrowCalendar)) {
                    dateItems.add("Tomorrow")
                } else {
                    dateItems.add(formattedDate)
                }
            }
            else -> dateItems.add(formattedDate)
        }
        // Records the loop index matching dateFromSlots, or today when it is null. A date outside
        // the 31-day window leaves the index at 0.
        if (isSameDay(currentCalendar, date)) {
            initialDateIndex = i // Set the index for the given dateFromSlots
        }
        // add on DAY_OF_YEAR carries into the month and year, so the walk crosses month and year
        // ends correctly.
        currentCalendar.add(Calendar.DAY_OF_YEAR, 1)
    }

    if (showDialog) {
        // The sheet's own dismiss requests call onDismiss directly, while Close and Cancel inside
        // the sheet first go through the animated hide below.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topStart = dimensionResource(R.dimen.dp_16),
                topEnd = dimensionResource(R.dimen.dp_16)
            ),
            containerColor = colorResource(R.color.white),
            dragHandle = {}
        ) {
            // The callback reorders the sheet's arguments into a (period, calendar) Pair.
            DateMealPeriodBottomSheet(
                mealList = mealPeriods ?: emptyList(),
                dateList = dateItems,
                initialMealIndex = initialMealIndex,
                initialDateIndex = initialDateIndex,
                onDateMealSelected = { selectedCalendar, selectedMealPeriod ->
                    onDateMealSelected(Pair(selectedMealPeriod, selectedCalendar))
                },
                onDismiss = {
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        // onDismiss runs only after the hide job completes with the sheet no
                        // longer visible, so the caller removes the sheet after it has slid out.
                        if (!sheetState.isVisible) {
                            onDismiss()
                        }
                    }
                }
            )
        }
    }
}
/**
 * Builds a label from the abbreviated weekday, a comma, the day with its ordinal suffix and the
 * full month name, kept in English by Locale.US.
 */
fun formatDate(date: Date): String {
    val calendar = Calendar.getInstance().apply { time = date }
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val suffix = when {
        // 11 to 13 are checked first because they end in 1, 2 or 3 yet take "th": 11 gives "11th",
        // while 21 gives "21st" and 22 gives "22nd".
        day in 11..13 -> "th"
        day % 10 == 1 -> "st"
        day % 10 == 2 -> "nd"
        day % 10 == 3 -> "rd"
        else -> "th"
    }
    val dayOfWeek = SimpleDateFormat("EEE", Locale.US).format(date)
    val month = SimpleDateFormat("MMMM", Locale.US).format(date)
    return "$dayOfWeek, $day$suffix $month"
}
/**
 * Returns local midnight daysFromToday days after the device's current date. For example, 0 gives
 * the start of today and 2 gives midnight two days ahead; a negative value moves back.
 */
fun getCalendar(daysFromToday: Int): Calendar {
    return Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, daysFromToday)
        set(Calendar.HOUR_OF_DAY, 0)  // Reset time to start of day
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
/**
 * Device time shifted by the stored offset in minutes. For example, an offset of 90 at 10:00 gives
 * 11:30, and a negative offset moves earlier.
 */
fun getAdjustedNow(): Calendar {
    val now = Calendar.getInstance()
    val offset = SharedPref.getTimeOffsetMinutes()
    now.add(Calendar.MINUTE, offset)
    return now
}
/**
 * Compares time of day only. A parse failure, a null parse result or any exception counts as not
 * past.
 */
fun isPastMealPeriod(mealPeriod: MealPeriod, now: Calendar = Calendar.getInstance()): Boolean {
    val sdf = SimpleDateFormat("HH:mm:ss", Locale.US)
    return try {
        val mealPeriodEndTime = sdf.parse(mealPeriod.to) ?: return false
        // Formatting now and parsing it back puts both values on the base date used for a bare
        // time, so only hours, minutes and seconds decide. With end "15:00:00", a time of 15:30:00
        // gives true, while exactly 15:00:00 gives false because after is strict.
        val currentTime = sdf.parse(sdf.format(now.time)) ?: return false
        currentTime.after(mealPeriodEndTime)
    } catch (e: Exception) {
        false
    }
}
/**
 * Compares year and day-of-year, each read in its own Calendar's zone, and ignores time of day, so
 * 00:05 and 23:55 on one date match.
 */
fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
}
/**
 * Returns copies with isEnabled rewritten and leaves the input list as is. Only a "Today" label,
 * in any case, triggers the end-time check against the device clock. Any other label, even a
 * formatted date for the current day, enables every period.
 */
fun filterMealPeriodsForDay(mealList: List<MealPeriod>, selectedDay: String): List<MealPeriod> {
    if (!selectedDay.equals("Today", ignoreCase = true)) {
        return mealList.map { it.copy(isEnabled = true) } // Keep all enabled if it's not "Today"
    }

    return mealList.map { meal ->
        meal.copy(isEnabled = !isPastMealPeriod(meal))
    }
}
