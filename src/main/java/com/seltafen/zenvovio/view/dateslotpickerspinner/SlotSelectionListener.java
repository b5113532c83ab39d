/*
 * Callback contract for picker events: a chosen slot string, a new date, a period index, and a
 * meal-period slot with its sort flag.
 */
package com.seltafen.zenvovio.view.dateslotpickerspinner;

import com.seltafen.zenvovio.model.MealPeriod;

import java.util.Calendar;

public interface SlotSelectionListener {
    void onSlotSelected(String slot);
    void onDateChanged(Calendar date);

    void onPeriodSelected(int index);

    void onMealPeriodSlotSelected(
            Calendar date,
            MealPeriod mealPeriod,
            int slotIndex,
            boolean reverseSorted
    );

}
