/*
 * Holds final references to five views: a RecyclerView, its FrameLayout container, a divider, a
 * ProgressBar and a TypefacedEditText. A subclass constructor sets them once, and callers use them
 * directly through public fields. The class binds no data itself.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedEditText;

public abstract class ProgressListBinding2 extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;

    public final FrameLayout listContainer;

    public final View divider;

    public final ProgressBar progressBar;

    public final TypefacedEditText filterInput;

    /**
     * Arguments are assigned to fields by position, once, right after the base constructor runs.
     */
    protected ProgressListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, FrameLayout listContainer, View divider
        , ProgressBar progressBar, TypefacedEditText filterInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.listContainer = listContainer;
        this.divider = divider;
        this.progressBar = progressBar;
        this.filterInput = filterInput;
    }

}
