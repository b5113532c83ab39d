/*
 * Gives subclasses typed public final access to the nine views of a panel built around a recycler.
 * Those are two dividers, two guidelines, a content and a footer layout, the list, a handle view
 * and a description. Each reference is set once in the constructor and never reassigned.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RecyclerPanelBinding extends ViewDataBinding {

    public final View topDivider;

    public final View bottomDivider;

    public final Guideline startGuideline;

    public final ConstraintLayout contentLayout;

    public final Guideline endGuideline;

    public final ConstraintLayout footerLayout;

    public final RecyclerView itemsRecycler;

    public final View handleView;

    public final TypefacedTextView descriptionText;

    protected RecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View topDivider, View bottomDivider, Guideline startGuideline,
            ConstraintLayout contentLayout, Guideline endGuideline,
            ConstraintLayout footerLayout, RecyclerView itemsRecycler, View handleView,
            TypefacedTextView descriptionText) {
        // The library setup runs before the fields are stored. _localFieldCount is the number of
        // observable slots a subclass declares.
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.startGuideline = startGuideline;
        this.contentLayout = contentLayout;
        this.endGuideline = endGuideline;
        this.footerLayout = footerLayout;
        this.itemsRecycler = itemsRecycler;
        this.handleView = handleView;
        this.descriptionText = descriptionText;
    }
}
