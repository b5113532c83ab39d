/*
 * Declares the four view fields of a list section layout (a header text, a RecyclerView and top
 * and bottom divider views) for subclasses that pass them to the constructor already cast.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RecyclerSectionBinding4 extends ViewDataBinding {

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TypefacedTextView headerText;

    @NonNull
    public final RecyclerView listRecyclerView;

    @NonNull
    public final View topDivider;

    /**
     * The dividers come first in the parameter list, bottom before top, which differs from the
     * field order.
     */
    protected RecyclerSectionBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                      View bottomDivider, View topDivider, TypefacedTextView headerText, RecyclerView listRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.headerText = headerText;
        this.listRecyclerView = listRecyclerView;
    }
}
