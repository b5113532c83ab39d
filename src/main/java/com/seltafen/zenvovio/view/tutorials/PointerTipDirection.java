/*
 * Four pointer directions; getEntries returns one Kotlin EnumEntries list, built once from
 * values() when the class loads.
 */
package com.seltafen.zenvovio.view.tutorials;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PointerTipDirection {
    POINTER_UP, POINTER_DOWN, POINTER_LEFT, POINTER_RIGHT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
