/*
 * Seven display states for a booking, plus a Kotlin EnumEntries list that is built once from
 * values() and returned by getEntries.
 */
package com.seltafen.zenvovio.home.statehandler;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BookingState {
    BOOKING_SNACK_BAR_VIEW, FULL_VIEW_INACTIVE_CTA, FULL_VIEW_ACTIVE_CTA, FULL_VIEW_ACTIVE_CTA_AND_TIMER, NO_BOOKING, EXPIRED, FULL_VIEW_NOT_A_PAYEAZY;

    private static final EnumEntries entries;

    public static EnumEntries getEntries() {
        return entries;
    }

    static {
        // Built once here, so every getEntries call returns the same list, in declaration order.
        entries = EnumEntriesKt.enumEntries(values());
    }
}
