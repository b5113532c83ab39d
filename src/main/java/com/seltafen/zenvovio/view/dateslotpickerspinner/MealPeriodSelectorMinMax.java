/*
 * Mutable pair of minimum and maximum indices, both starting at zero.
 */
package com.seltafen.zenvovio.view.dateslotpickerspinner;

public final class MealPeriodSelectorMinMax {
    public int minIndex;
    public int maxIndex;
}
