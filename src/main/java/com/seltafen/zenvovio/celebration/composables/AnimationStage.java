/*
 * Six animation stages; their values are also exposed as a Kotlin EnumEntries list built once from
 * values().
 */
package com.seltafen.zenvovio.celebration.composables;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnimationStage {
    SCRATCHING,
    WAITING,
    FLIPPING,
    REVEALED,
    LOADING,
    ERROR;

    private static final EnumEntries<AnimationStage> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AnimationStage> getEntries() {
        return entries;
    }
}
