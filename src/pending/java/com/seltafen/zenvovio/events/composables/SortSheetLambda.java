/*
 * Packages one call to EventCustomDropdownMenuKt.customDropdownMenu as a two-argument function.
 * The constructor captures visibility, a dismiss handler, the sort options and the selected
 * SortItem, a selection handler, an enabled flag, colours, properties, shape, tonal elevation,
 * content, minimum and maximum heights and a changed value. invoke adds the composer and flags
 * given at call time and returns what customDropdownMenu returns.
 */
package com.seltafen.zenvovio.events.composables;

import androidx.compose.foundation.q;
import androidx.compose.foundation.shape.f_2;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.l_2;

import unnamed.SortItem;

public final class SortSheetLambda implements Function2 {
    public final boolean $isVisible;
    public final Function0 $onDismiss;
    public final List $sortOptions;
    public final SortItem $selectedSort;
    public final l_2 $onSortSelect;
    public final boolean $enabled;
    public final long $containerColor;
    public final q $properties;
    public final f_2 $shape;
    public final float $tonalElevation;
    public final long $contentColor;
    public final long $scrimColor;
    public final l_2 $content;
    public final int $minHeight;
    public final int $maxHeight;
    /**
     * Captured once at construction; the changedFlags given to invoke are a separate per-call
     * value, and both are forwarded.
     */
    public final int $$changed;

    public SortSheetLambda(boolean isVisible, Function0 onDismiss, List sortOptions, SortItem selectedSort, l_2 onSortSelect, boolean enabled, long containerColor, q properties, f_2 shape, float tonalElevation, long contentColor, long scrimColor, l_2 content, int minHeight, int maxHeight, int changed) {
        this.$isVisible = isVisible;
        this.$onDismiss = onDismiss;
        this.$sortOptions = sortOptions;
        this.$selectedSort = selectedSort;
        this.$onSortSelect = onSortSelect;
        this.$enabled = enabled;
        this.$containerColor = containerColor;
        this.$properties = properties;
        this.$shape = shape;
        this.$tonalElevation = tonalElevation;
        this.$contentColor = contentColor;
        this.$scrimColor = scrimColor;
        this.$content = content;
        this.$minHeight = minHeight;
        this.$maxHeight = maxHeight;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        return EventCustomDropdownMenuKt.customDropdownMenu(
                this.$isVisible,
                this.$onDismiss,
                this.$sortOptions,
                this.$selectedSort,
                this.$onSortSelect,
                this.$enabled,
                this.$containerColor,
                this.$properties,
                this.$shape,
                this.$tonalElevation,
                this.$contentColor,
                this.$scrimColor,
                this.$content,
                this.$minHeight,
                this.$maxHeight,
                this.$$changed,
                (Composer) composer,
                (Integer) changedFlags);
    }
}
