/*
 * Abstract holder for a list section: a ConstraintLayout root, a title, a RecyclerView, an action
 * text and a footer text, plus an mExpanded flag. Subclasses supply the views through the
 * constructor and decide in setExpanded how the flag is stored and applied.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ExpandableListBinding extends ViewDataBinding {
    public final TypefacedTextView actionText;
    public final TypefacedTextView footerText;
    protected boolean mExpanded;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TypefacedTextView titleText;

    public abstract void setExpanded(boolean expanded);

    /**
     * Argument order differs from field order: rootLayout comes first, then titleText,
     * recyclerView, actionText and footerText.
     */
    protected ExpandableListBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TypefacedTextView titleText, RecyclerView recyclerView, TypefacedTextView actionText, TypefacedTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.actionText = actionText;
        this.footerText = footerText;
    }
}
