/*
 * Collects settings for a date, time and pax picker dialog through chained setters that each
 * return the builder. build then checks them and hands the builder itself to DateSlotPickerDialog,
 * which reads them back through the getters. build requires a non-null context and a maxDate
 * strictly later than minDate. minDate defaults to the moment of construction, and allowedPax is
 * read from SharedPref at that time too.
 */
package com.seltafen.zenvovio.view.dateslotpickerspinner

import android.content.Context
import com.seltafen.zenvovio.model.MealPeriod
import com.seltafen.zenvovio.util.SharedPref
import java.util.Calendar
import java.util.GregorianCalendar

class SpinnerDatePickerDialogBuilder {
    private var title: String? = null
    private var subtitle: String? = null
    private var pickerEnabled: Boolean = false
    /**
     * -1 is the default for both until a value is set.
     */
    private var selectedPeriod: Int = -1
    private var selectedSlot: Int = -1
    private var dayRange: Int = 30
    private var selectedDate: Calendar = GregorianCalendar(1980, 0, 1)
    /**
     * Captures the current time when the builder is created, not when build runs.
     */
    private var minDate: Calendar = Calendar.getInstance()
    private var maxDate: Calendar = GregorianCalendar(2100, 0, 1)
    private var context: Context? = null
    /**
     * Read from SharedPref once, at construction, and converted with toInt.
     */
    private var allowedPax: Int = SharedPref.getAllowedPax().toInt()
    private var minPax: Int = 1
    /**
     * getMealPeriodListener throws UninitializedPropertyAccessException if no non-null listener
     * was ever passed.
     */
    private lateinit var mealPeriodListener: SlotSelectionListener
    private var showDateColumn: Boolean = true
    private var showTimeColumn: Boolean = true
    private var showPaxColumn: Boolean = true

    fun build(): DateSlotPickerDialog {
        if (context == null) {
            throw IllegalArgumentException("Context must not be null")
        }
        // Compares epoch millis, so equal dates are rejected too.
        if (maxDate.time.time <= minDate.time.time) {
            throw IllegalArgumentException("Max date is not after Min date")
        }
        // context!! cannot fail after the check above; the dialog receives this builder itself.
        return DateSlotPickerDialog(context!!, this)
    }

    fun setTitle(title: String?): SpinnerDatePickerDialogBuilder {
        this.title = title
        return this
    }

    fun setSubtitle(subtitle: String?): SpinnerDatePickerDialogBuilder {
        this.subtitle = subtitle
        return this
    }

    fun setMaxDate(year: Int, zeroIndexedMonth: Int, dayOfMonth: Int): SpinnerDatePickerDialogBuilder {
        // Month is zero-based (0 is January) and the time is local midnight of that day.
        maxDate = GregorianCalendar(year, zeroIndexedMonth, dayOfMonth)
        return this
    }

    fun setDayRange(range: Int): SpinnerDatePickerDialogBuilder {
        this.dayRange = range
        return this
    }

    fun setMealPeriod(period: MealPeriod?): SpinnerDatePickerDialogBuilder {
        this.mealPeriod = period
        return this
    }

    fun setMealPeriodListener(listener: SlotSelectionListener?): SpinnerDatePickerDialogBuilder {
        // A null listener is ignored and any earlier listener is kept.
        if (listener != null)
            this.mealPeriodListener = listener
        return this
    }

    fun getTimeSlots(): ArrayList<Int>? {
        return timeSlots
    }

    fun setMinDate(minDate: Calendar): SpinnerDatePickerDialogBuilder {
        // Stores the caller's Calendar object itself, so later changes the caller makes to it also
        // move the minimum.
        this.minDate = minDate
        return this
    }

    fun setContext(context: Context?): SpinnerDatePickerDialogBuilder {
        this.context = context
        return this
    }

    fun setPickerEnabled(pickerEnabled: Boolean): SpinnerDatePickerDialogBuilder {
        this.pickerEnabled = pickerEnabled
        return this
    }

    fun setSelectedDate(selectedDate: Calendar): SpinnerDatePickerDialogBuilder {
        this.selectedDate = selectedDate
        return this
    }

    fun setSelectedSlot(selectedSlot: Int): SpinnerDatePickerDialogBuilder {
        this.selectedSlot = selectedSlot
        return this
    }

    fun setShowDateColumn(show: Boolean): SpinnerDatePickerDialogBuilder {
        this.showDateColumn = show
        return this
    }

    fun getSelectedDate() = selectedDate
    fun getMinDate() = minDate
    fun getMaxDate() = maxDate
    fun getTitle() = title
    fun getSubtitle() = subtitle
    fun getDayRange() = dayRange
    private var timeSlots: ArrayList<Int>? = null
    private var mealPeriod: MealPeriod? = null

    fun getMealPeriodListener() = mealPeriodListener
    fun getMealPeriod() = mealPeriod
    fun getSelectedSlot() = selectedSlot
    fun getPickerEnabled() = pickerEnabled
    /**
     * Exposes allowedPax as a property rather than a get function.
     */
    val allowedPax2 get() = allowedPax
    fun getMinPax() = minPax
    fun getShowDateColumn() = showDateColumn
    fun getShowTimeColumn() = showTimeColumn
    fun getShowPaxColumn() = showPaxColumn

    //get whether only one column is shown or multiple
    fun isSingleColumn(): Boolean {
        // Counts the visible columns; one or none counts as single, so date only gives true and
        // date plus time gives false.
        var count = 0
        if (showDateColumn) count++
        if (showPaxColumn) count++
        if (showTimeColumn) count++
        return count <= 1
    }

    fun getSelectedPeriod() = selectedPeriod
}
