/*
 * Lists the four sides an icon can sit on, with getEntries returning them as a list built once.
 */
package com.seltafen.zenvovio.events.composeUtils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IconPlacement {
    START,
    END,
    TOP,
    BOTTOM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
