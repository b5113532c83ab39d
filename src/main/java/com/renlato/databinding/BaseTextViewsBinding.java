/*
 * Holds final references to the views of a layout that has three text rows, a background and two
 * dividers, so a concrete binding can pass in the views it has located and callers can reach each
 * view directly. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and stores each view exactly as given.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class BaseTextViewsBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundView;
    @NonNull
    public final TypefacedTextView rateRow;
    @NonNull
    public final TypefacedTextView supportRow;
    @NonNull
    public final TypefacedTextView moreRow;
    @NonNull
    public final View rowBackground;
    @NonNull
    public final View centerDivider;
    @NonNull
    public final View rightDivider;

    /**
     * Argument order decides which view lands in which field. The three rows share one type, so
     * swapping two of them still compiles but binds the wrong rows.
     */
    protected BaseTextViewsBinding(Object bindingComponent, View root, int localFieldCount,
                                   View backgroundView, TypefacedTextView rateRow, TypefacedTextView supportRow, TypefacedTextView moreRow, View rowBackground, View centerDivider, View rightDivider) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.rateRow = rateRow;
        this.supportRow = supportRow;
        this.moreRow = moreRow;
        this.rowBackground = rowBackground;
        this.centerDivider = centerDivider;
        this.rightDivider = rightDivider;
    }

}
