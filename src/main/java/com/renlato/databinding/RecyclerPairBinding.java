/*
 * Abstract holder for a layout with a title and an action text, plus two RecyclerViews and a top
 * and a bottom divider, all inside a ConstraintLayout container. Subclasses map the views and pass
 * them in; nothing is bound here.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RecyclerPairBinding extends ViewDataBinding {
    public final TypefacedTextView titleText;
    public final RecyclerView topRecyclerView;
    public final RecyclerView bottomRecyclerView;
    public final ConstraintLayout layoutContainer;
    public final TypefacedTextView actionText;
    public final View topDivider;
    public final View bottomDivider;

    /**
     * Parameters are positional; the two RecyclerViews share a type, so passing them swapped
     * compiles and silently flips top and bottom.
     */
    protected RecyclerPairBinding(Object bindingComponent, View root, int localFieldCount, TypefacedTextView titleText, RecyclerView topRecyclerView, RecyclerView bottomRecyclerView, ConstraintLayout layoutContainer, TypefacedTextView actionText, View topDivider, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.topRecyclerView = topRecyclerView;
        this.bottomRecyclerView = bottomRecyclerView;
        this.layoutContainer = layoutContainer;
        this.actionText = actionText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
