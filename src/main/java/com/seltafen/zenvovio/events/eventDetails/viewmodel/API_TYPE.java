/*
 * Names the two requests, date and slot, with getEntries returning the constants as a list built
 * once.
 */
package com.seltafen.zenvovio.events.eventDetails.viewmodel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum API_TYPE {
    DATE_API,
    SLOT_API;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
