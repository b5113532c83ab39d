/*
 * Tags four request kinds, each with a fixed lower-case string returned by getValue.
 */
package com.seltafen.zenvovio.events.home.viewmodel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApiType {
    EVENT_HOME("event_home"),
    LISTING("listing"),
    LISTING_FILTER("listing_filter"),
    LISTING_PAGING("listing_paging");
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once by the private constructor; for example, LISTING_PAGING.getValue() returns
     * "listing_paging".
     */
    private final String value;

    public final String getValue() {
        return this.value;
    }

    private ApiType(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
