/*
 * Four coupon states; getEntries returns a Kotlin EnumEntries list built once from values() when
 * the class loads.
 */
package com.seltafen.zenvovio.celebration.viewmodel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CouponState {
    LOCKED,
    MASK,
    UNMASK,
    EXPIRED;

    private static final EnumEntries<CouponState> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CouponState> getEntries() {
        return entries;
    }
}
