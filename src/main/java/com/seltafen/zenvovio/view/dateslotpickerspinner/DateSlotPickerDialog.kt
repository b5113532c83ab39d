/*
 * Builds a picker dialog with three wheels: a date wheel of at most 31 day labels starting at the
 * builder's minimum date, a meal period wheel filled from meal periods stored as JSON in
 * SharedPref, and a guest wheel of guest counts followed by a group row and a bulk row. The init
 * block reads every setting from the builder, inflates the themed layout, fills each wheel and
 * picks its starting value. One shared value-change listener then keeps selectedDate,
 * selectedMealPeriod and selectedGuests in step with the wheels, and date changes re-range the
 * meal period wheel through updateTimePickers. On OK, the state goes to the builder's listener
 * through one of four callbacks, chosen by whether a group row was picked and which columns are
 * shown.
 */
package com.seltafen.zenvovio.view.dateslotpickerspinner

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.format.Time
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.databinding.DataBindingUtil
import com.seltafen.zenvovio.model.MealPeriod
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.renlato.R
import com.renlato.databinding.NumberPickerBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * AlertDialog with date, meal period and guest wheels, themed by mBuilder.getSelectedPeriod(). Its
 * layout uses mBuilder.getSelectedSlot() as a theme overlay.
 */
class DateSlotPickerDialog (context: Context, mBuilder: SpinnerDatePickerDialogBuilder) :
    AlertDialog(context, mBuilder.getSelectedPeriod()), View.OnClickListener{
    private val builder: SpinnerDatePickerDialogBuilder
    private val listener: SlotSelectionListener
    private lateinit var mBinding: NumberPickerBinding
    private var selectedDate: Calendar
    private val tempDate: Calendar
    private var minDate: Calendar
    private var maxDate: Calendar
    private var selectedMealPeriod: MealPeriod? = null
    private var selectedGuests: Int
    private var mealPeriods: ArrayList<MealPeriod>? = null
    private var guestOptions: ArrayList<Int>? = null
    private var hasGuestLabels: Boolean
    private var guestLabels: LinkedHashMap<Int, String>? = null
    private val slotsPerHour: Int
    private val minuteInterval: Int
    /**
     * One listener serves all three wheels and tells them apart by object identity, so each wheel
     * must be registered with this same instance.
     */
    private val valueChangeListener =
        NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
            if (picker === mBinding.datePicker) {
                // tempDate starts as a copy of selectedDate's instant and is then moved by the
                // wheel's step.
                tempDate.timeInMillis = selectedDate.timeInMillis
                val max = tempDate.getActualMaximum(Calendar.DATE)
                // The wheel values are compared with the number of days in tempDate's month. A
                // move from that count to 1 counts as one day forward, and a move from 1 to that
                // count counts as one day back. Any other move adds newVal - oldVal days, so going
                // from 3 to 5 adds two days.
                if (oldVal == max && newVal == 1) {
                    tempDate.add(Calendar.DATE, +1)
                } else if (oldVal == 1 && newVal == max) {
                    tempDate.add(Calendar.DATE, -1)
                } else {
                    tempDate.add(Calendar.DATE, newVal - oldVal)
                }
                val dayDifference = DateTextFormatter.absoluteDayDifference(
                    Time(),
                    selectedDate.timeInMillis,
                    minDate.timeInMillis
                )
                // When selectedDate is on minDate's day and its hour is earlier than the current
                // hour, the hour is raised to the current hour and the minutes are kept. For
                // example, 09:40 becomes 14:40 when the time is 14:05.
                if (dayDifference == 0 && selectedDate.get(Calendar.HOUR_OF_DAY) < Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                    selectedDate.set(Calendar.HOUR_OF_DAY, Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
                }
                updateTimePickers()
            } else if (picker === mBinding.guestNumberPicker) {
                // With guest options, the wheel index is looked up in guestOptions, whose two
                // appended keys line up with the group and bulk rows. Without them, index 0 means
                // one guest.
                selectedGuests = if (guestOptions != null && guestOptions!!.size > 0) {
                    guestOptions!![newVal]
                } else {
                    newVal + 1
                }
            } else if (picker === mBinding.mealPeriod) {
                // newVal is an index into the full mealPeriods list, because the meal wheel's
                // minValue and maxValue are always set to indices within that list.
                selectedMealPeriod = mealPeriods?.get(newVal)

            }
        }


    init {
        builder = mBuilder
        selectedDate = mBuilder.getSelectedDate()
        tempDate = mBuilder.getSelectedDate()
        minDate = mBuilder.getSelectedDate()
        maxDate = mBuilder.getSelectedDate()
        listener = mBuilder.getMealPeriodListener()
        selectedMealPeriod = mBuilder.getMealPeriod()
        selectedDate = mBuilder.getSelectedDate()
        // minDate and maxDate come from the builder. minDate is later rounded in place, so it must
        // be a Calendar this dialog may change.
        minDate = mBuilder.getMinDate()
        maxDate = mBuilder.getMaxDate()
        hasGuestLabels = false
        // guestOptions is a separate list, so appending the group keys below leaves the builder's
        // time slots as they are.
        if (mBuilder.getTimeSlots() != null) {
            guestOptions = ArrayList()
            guestOptions!!.addAll(mBuilder.getTimeSlots()!!)
        }
        // A transparent window background lets only the inflated layout's own background show.
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        selectedGuests = mBuilder.getMinPax()

        val contextThemeWrapper = ContextThemeWrapper(context, mBuilder.getSelectedSlot())
        val inflater = contextThemeWrapper
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.date_meal_period_selector_dialog_layout, null, false
        )
        // The header appears only when getPickerEnabled() is true. The subtitle row is hidden when
        // the subtitle is empty.
        if(mBuilder.getPickerEnabled()){
            mBinding.header.visibility = View.VISIBLE
            mBinding.title.text = mBuilder.getTitle()
            if (!StringUtils.isEmpty(mBuilder.getSubtitle()))
                mBinding.subtitle.text = mBuilder.getSubtitle()
            else mBinding.subtitle.visibility = View.GONE
        } else {
            mBinding.header.visibility = View.GONE
        }
        // getShowPaxColumn() controls the date wheel's visibility, and OK reads it again to choose
        // a callback.
        if (mBuilder.getShowPaxColumn()){
            mBinding.datePicker.visibility = View.VISIBLE
            adjustPickerWidthLater(mBinding.datePicker)
        } else mBinding.datePicker.visibility = View.GONE
        mBinding.datePicker.wrapSelectorWheel = false
        mBinding.datePicker.setOnValueChangedListener(valueChangeListener)
        val dateCalendar = Calendar.getInstance()
        dateCalendar.time = minDate.time
        var selectedIndex = 0

        val dateLabels = mutableListOf<String>()

        // Each pass labels one day starting at minDate and then moves dateCalendar forward by one
        // day.
        for (i in 0 until 31) {
            when (i) {
                0 -> {
                    // Index 0 is labelled Today when minDate falls on the current day. Otherwise
                    // it gets a formatted date only when the current day and minDate differ.
                    if (DateTextFormatter.absoluteDayDifference(
                            Time(),
                            dateCalendar.timeInMillis,
                            Calendar.getInstance().timeInMillis
                        ) == 0
                    ) {
                        dateLabels.add("Today") // Add "Today" label
                    } else if (DateTextFormatter.absoluteDayDifference(
                            Time(),
                            Calendar.getInstance().timeInMillis,
                            minDate.timeInMillis
                        ) > 0
                    ) {
                        dateLabels.add(SimpleDateFormat("E, dd MMM", Locale.US).format(dateCalendar.time)) // Add normal date label
                    }
                }
                // Index 1 is labelled Tomorrow only when its day is the day after the current day.
                1 -> {
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                    if (DateTextFormatter.absoluteDayDifference(
                            Time(),
                            calendar.timeInMillis,
                            dateCalendar.timeInMillis
                        ) == 0
                    ) {
                        dateLabels.add("Tomorrow") // Add "Tomorrow" label
                    } else {
                        dateLabels.add(SimpleDateFormat("E, dd MMM", Locale.US).format(dateCalendar.time)) // Add normal date label
                    }
                }
                else -> {
                    dateLabels.add(SimpleDateFormat("E, dd MMM", Locale.US).format(dateCalendar.time)) // Add normal date label
                }
            }

            // Determine selected index
            if (DateTextFormatter.absoluteDayDifference(
                    Time(),
                    selectedDate.timeInMillis,
                    dateCalendar.timeInMillis
                ) == 0
            ) {
                selectedIndex = i
            }

            dateCalendar.add(Calendar.DAY_OF_YEAR, 1) // Increment day by one
        }

        // The wheel's upper bound is the smaller of the last label index and the day span from
        // minDate to maxDate. A 7-day span gives indices 0..7, and a 45-day span gives 0..30.
        val dateDiff = DateTextFormatter.absoluteDayDifference(
            Time(),
            minDate.timeInMillis,
            maxDate.timeInMillis
        )
        mBinding.datePicker.apply {
            minValue = 0
            maxValue = if (dateDiff >= dateLabels.size - 1) {
                dateLabels.size - 1
            } else {
                dateDiff
            }
            displayedValues = dateLabels.toTypedArray()
            value = selectedIndex
        }

        if (builder.getShowTimeColumn()){
            mBinding.mealPeriod.visibility = View.VISIBLE
            adjustPickerWidthLater(mBinding.mealPeriod)
        } else mBinding.mealPeriod.visibility = View.GONE

        // Meal periods are parsed from the JSON stored in SharedPref. mealPeriods stays nullable,
        // and later reads guard it with ?. or ?:.
        val json = SharedPref.getMealPeriodField()
        mealPeriods = Gson().fromJson<ArrayList<MealPeriod>>(
            json,
            object : TypeToken<ArrayList<MealPeriod>>() {
            }.type
        )
        val displayedValues = arrayOfNulls<String>(mealPeriods?.size ?: 0)

        if (mealPeriods != null && mealPeriods!!.isNotEmpty()) {
            for (index in 0 until mealPeriods!!.size) {
                val mealPeriod = mealPeriods?.get(index)
                mealPeriod?.let {
                    displayedValues[index] = it.name
                }
            }
        }
        // The meal wheel's bounds are the index range computed for selectedDate, and only the
        // names in that range are displayed, so the wheel value remains an index into the full
        // list.
        val mealPeriodRange = Utils.computeMealPeriodRange(mealPeriods, selectedDate)
        mBinding.mealPeriod.minValue = mealPeriodRange.minIndex
        mBinding.mealPeriod.maxValue = mealPeriodRange.maxIndex
        mBinding.mealPeriod.displayedValues = getMealPeriodNamesInRange(
            mealPeriodRange.minIndex,
            mealPeriodRange.maxIndex
        )
        // getDayRange() must not be zero, because it divides 60 here. With 4, minuteInterval is
        // 15.
        slotsPerHour = mBuilder.getDayRange()
        minuteInterval = 60 / slotsPerHour

        // minDate's minute grows by ceil(minute / slotsPerHour). With minute 10 and 4 slots this
        // gives 10 + ceil(2.5) = 13. Calendar's default leniency carries any overflow past 59 into
        // the hour.
        val minuteDivision = minDate.get(Calendar.MINUTE).toFloat() / slotsPerHour
        minDate.set(Calendar.MINUTE, (minDate.get(Calendar.MINUTE) + Math.ceil(
            minuteDivision.toDouble()
        )).toInt())

        // Without a preset meal period, the default is the period whose time window covers
        // minDate's time. With a preset, it is that period's position in the list. A
        // ParseException from the time strings leaves the default at 0.
        var defaultIndex = 0
        try {
            defaultIndex = if (selectedMealPeriod == null) findMealPeriodIndex(mealPeriods?: ArrayList(), minDate) else
                mealPeriods?.indexOf(selectedMealPeriod) ?: 0
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // The default index sets both selectedMealPeriod and the wheel's value, so the two agree
        // before any user input.
        selectedMealPeriod = mealPeriods?.get(defaultIndex)
        mBinding.mealPeriod.value = defaultIndex
        mBinding.mealPeriod.wrapSelectorWheel = false
        mBinding.mealPeriod.setOnValueChangedListener(valueChangeListener)

        val dateString = ArrayList<String>()
        if (guestLabels == null) guestLabels = LinkedHashMap()
        val timeSlots = mBuilder.getTimeSlots()
        var defaultDayIndex = -1
        // With time slots, each slot becomes an "N Guest(s)" row, and the default row is the first
        // slot at or above getMinPax(). For slots [2, 4, 6] and min pax 3, the default is index 1
        // (4 guests).
        if (timeSlots != null && timeSlots.size > 0) {
            var index = 0
            val slotCount = timeSlots.size
            hasGuestLabels = true
            for (pax in timeSlots) {
                dateString.add(pax.toString() + if (pax == 1) " Guest" else " Guests")
                if (defaultDayIndex < 0 && (mBuilder.getMinPax() == pax || pax > mBuilder.getMinPax())) {
                    defaultDayIndex = index
                }
                index++
            }
            // Add group pax
            val maxPax = timeSlots[slotCount - 1]
            val max = maxPax + 10
            val paxString = String.format(context.getString(R.string.pax_text), maxPax, max)
            val bulkPaxString = String.format(context.getString(R.string.bulk_pax_text), max)
            dateString.add(paxString)
            dateString.add(bulkPaxString)
            // The keys are last slot + 1 and + 2, for example 7 and 8, and they are appended to
            // guestOptions. Picking a group row therefore yields a selectedGuests that is a
            // guestLabels key, whose value has the form "label<>number".
            val maxIndex =
                if (guestOptions != null && guestOptions!!.isNotEmpty()) guestOptions!![guestOptions!!.size - 1] + 1 else 0
            if (guestLabels != null) guestLabels!![maxIndex] = "$paxString<>$maxPax"
            if (guestLabels != null) guestLabels!![maxIndex + 1] = "$bulkPaxString<>$max"
            guestLabels?.keys?.let { guestOptions?.addAll(it) }
        } else {
            hasGuestLabels = true
            // No guest options given: list 1 up to the builder's maximum
            val allowedPax = mBuilder.allowedPax2
            var pax = 1
            while (pax <= allowedPax) {
                dateString.add(pax.toString() + if (pax == 1) " Guest" else " Guests")
                if (pax == mBuilder.getMinPax()) defaultDayIndex = pax - 1
                pax++
            }
            // Add group and bulk entries
            val maxPax = mBuilder.allowedPax2
            val paxString = String.format(context.getString(R.string.pax_text), maxPax, maxPax + 10)
            val bulkPaxString =
                String.format(context.getString(R.string.bulk_pax_text), maxPax + 10)
            // The keys are taken before the two rows are added, so they are allowedPax2 + 1 and +
            // 2. With 8, row 8 maps to selectedGuests 9 (group) and row 9 maps to 10 (bulk),
            // matching the listener's index + 1 rule.
            if (guestLabels != null) guestLabels!![dateString.size + 1] =
                "$paxString<>$maxPax"
            if (guestLabels != null) guestLabels!![dateString.size + 2] =
                "$bulkPaxString<>" + (maxPax + 10)
            dateString.add(paxString)
            dateString.add(bulkPaxString)
        }

        mBinding.guestNumberPicker.setOnValueChangedListener(valueChangeListener)
        mBinding.guestNumberPicker.minValue = 0
        mBinding.guestNumberPicker.maxValue = dateString.size - 1
        mBinding.guestNumberPicker.wrapSelectorWheel = false
        mBinding.guestNumberPicker.displayedValues = dateString.toTypedArray()
        mBinding.guestNumberPicker.value = if (defaultDayIndex < 0) 0 else defaultDayIndex
        // The starting guest count uses the same index rule as the listener, so OK works even if
        // the guest wheel is never touched.
        selectedGuests = if (guestOptions != null && guestOptions!!.size > 0) {
            guestOptions!![mBinding.guestNumberPicker.value]
        } else {
            mBinding.guestNumberPicker.value + 1
        }

        // Runs once here so the meal wheel's range matches the starting date before the dialog
        // shows.
        updateTimePickers()

        setView(mBinding.root)
        // getShowDateColumn() controls the guest wheel's visibility, and OK reads it again to
        // choose a callback.
        if (mBuilder.getShowDateColumn()){
            mBinding.guestNumberPicker.visibility = View.VISIBLE
            adjustPickerWidthLater(mBinding.guestNumberPicker)
        } else mBinding.guestNumberPicker.visibility = View.GONE
        mBinding.cancelView.setOnClickListener(this)
        mBinding.okView.setOnClickListener(this)
    }

    /**
     * Only single-column mode resizes. The post defers the resize until datePicker has been
     * measured.
     */
    private fun adjustPickerWidthLater(picker: NumberPicker) {
        if (!builder.isSingleColumn()) return
        picker.post { applyPickerWidth(this, picker) }
    }
    /**
     * The picker's width is set to 70% of datePicker's measured width, so 300px becomes 210px. A
     * non-positive weight makes LinearLayout use that fixed width. Nothing changes while the
     * measured width is still 0, and the cast requires a LinearLayout parent.
     */
    private fun applyPickerWidth(dialog: DateSlotPickerDialog, picker: NumberPicker) {

        val columnWidthPx = (dialog.mBinding.datePicker.measuredWidth * 0.7).toInt()
        if (columnWidthPx <= 0) return

        val params = picker.layoutParams as LinearLayout.LayoutParams
        params.weight = -1f
        params.width = columnWidthPx
        picker.layoutParams = params
    }

    /**
     * Returns the names for indices minIndex through maxIndex inclusive, with position 0 holding
     * period minIndex. For 1..3 it returns three names. Both bounds must lie within mealPeriods.
     */
    private fun getMealPeriodNamesInRange(minIndex: Int, maxIndex: Int): Array<String?> {
        val displayedValues = arrayOfNulls<String>(maxIndex - minIndex + 1)
        var index = 0
        for (i in minIndex until maxIndex + 1) {
            val mealPeriod = mealPeriods?.get(i)
            displayedValues[index++] = mealPeriod?.name
        }
        return displayedValues
    }

    /**
     * Returns one name per period, using " " for a missing entry, or null when there are no
     * periods at all.
     */
    private fun getMealPeriodNames(): Array<String?>? {
        val mealPeriodsList = mealPeriods
        return if (mealPeriodsList != null) {
            Array(mealPeriodsList.size) { index ->
                mealPeriods?.get(index)?.name ?: " "
            }
        } else {
            null
        }
    }

    /**
     * Compares only the time of day: minDate is formatted and re-parsed as HH:mm:ss so it lines up
     * with the parsed from and to strings. The result is the last period whose inclusive from..to
     * range holds that time, so a later overlapping period wins, or 0 when none does.
     */
    @Throws(ParseException::class)
    private fun findMealPeriodIndex(mealPeriods: ArrayList<MealPeriod>, minDate: Calendar): Int {
        var position = 0
        val mealPeriodsSize = mealPeriods.size
        for (i in 0 until mealPeriodsSize) {
            val mealPeriod = mealPeriods[i]
            val inputFormat: DateFormat = SimpleDateFormat("HH:mm:ss", Locale.US)

            val fromTime = inputFormat.parse(mealPeriod.from)

            val toTime = inputFormat.parse(mealPeriod.to)
            val minDateTime = inputFormat.parse(inputFormat.format(minDate.time))

            if (minDateTime?.let { (fromTime..toTime).contains(it) } == true) {
                position = i
            }
        }
        return position
    }

    private fun updateTimePickers() {

        val dayDiffToMinDate = DateTextFormatter.absoluteDayDifference(
            Time(),
            selectedDate.timeInMillis,
            minDate.timeInMillis
        )

        // On a day that is both minDate's day and the current day, the meal wheel is limited to
        // the computed range. Bounds are set before the value is read, so the wheel's value is
        // moved into the new range before selectedMealPeriod is taken from it.
        if (dayDiffToMinDate == 0 && DateTextFormatter.absoluteDayDifference(
                Time(),
                selectedDate.timeInMillis,
                Calendar.getInstance().timeInMillis
            ) == 0
        ) {
            // Selected day is the first selectable day and today
            mBinding.datePicker.wrapSelectorWheel = false

            val minuteDivision = 60 / slotsPerHour
            val minuteDivision1 = minDate[Calendar.MINUTE].toFloat() / slotsPerHour
            minDate[Calendar.HOUR_OF_DAY]
            Math.ceil(minuteDivision1.toDouble())

            val mealPeriodRange = Utils.computeMealPeriodRange(
                mealPeriods,
                selectedDate
            )
            mBinding.mealPeriod.minValue = mealPeriodRange.minIndex
            mBinding.mealPeriod.maxValue = mealPeriodRange.maxIndex
            selectedMealPeriod = mealPeriods?.get(mBinding.mealPeriod.value)
            mBinding.mealPeriod.displayedValues =  getMealPeriodNamesInRange(mealPeriodRange.minIndex, mealPeriodRange.maxIndex)

        } else if (DateTextFormatter.absoluteDayDifference(
                Time(),
                selectedDate.timeInMillis,
                maxDate.timeInMillis
            ) == 0
        ) {
            // Selected day is the last selectable day
            mBinding.datePicker.wrapSelectorWheel = false
            val minuteDivision = 60 / slotsPerHour
            // On maxDate's day, all periods are offered. The displayed names are set before the
            // bounds, and the names match the full list length.
            mBinding.mealPeriod.displayedValues = getMealPeriodNames()
            mBinding.mealPeriod.minValue = 0
            mBinding.mealPeriod.maxValue = mealPeriods?.let { it.size - 1 } ?: 0
        } else {
            // Any other day: all meal periods are offered
            mBinding.datePicker.wrapSelectorWheel = false
            val minuteDivision = 60 / slotsPerHour
            // On any other day, all periods are offered as well, using the same order of steps as
            // the branch above.
            mBinding.mealPeriod.displayedValues = getMealPeriodNames()
            mBinding.mealPeriod.minValue = 0
            mBinding.mealPeriod.maxValue = mealPeriods?.let { it.size - 1 } ?: 0
        }
        val minuteDivision = 60 / slotsPerHour
        val minuteDivision1 = selectedDate[Calendar.MINUTE].toFloat() / slotsPerHour
        selectedDate[Calendar.HOUR_OF_DAY]
        Math.ceil(minuteDivision1.toDouble())
    }


    /**
     * Cancel only dismisses the dialog. OK takes the first case that matches: a group or bulk row
     * sends its "label<>number" string. Otherwise the full slot is sent when both the date and
     * meal columns are shown, just the date when only the date wheel is shown, or just the guest
     * count when only the guest wheel is shown. Every OK press dismisses the dialog, even when no
     * callback runs.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_cancel -> dismiss()
            R.id.button_ok -> {
                val availablePaxes = guestLabels
                if (hasGuestLabels && availablePaxes != null && availablePaxes.containsKey(
                        selectedGuests
                    )
                ) {
                    listener.onSlotSelected(guestLabels?.get(selectedGuests))
                } else if (builder.getShowPaxColumn() && builder.getShowTimeColumn()){
                    listener.onMealPeriodSlotSelected(selectedDate, selectedMealPeriod, selectedGuests, false)
                } else if(builder.getShowPaxColumn()){
                    listener.onDateChanged(selectedDate)
                } else if (builder.getShowDateColumn()){
                    listener.onPeriodSelected(selectedGuests)
                }
                dismiss()
            }
        }
    }
}
