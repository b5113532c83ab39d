/*
 * Exposes the views of a screen as final fields: a scrollable content area, an offers title, a
 * RecyclerView of offers, a ProgressBar loader, and an empty state with an icon, a title and an
 * explore button. It also holds the binding of an included OptionItemBinding layout. The abstract
 * class only stores what a concrete subclass passes to the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

abstract public class ProgressListBinding extends ViewDataBinding {
    /**
     * This field is an included layout's binding, not a view; the views inside that layout are
     * reached through its own fields.
     */
    public final OptionItemBinding bottomSheet;
    public final NestedScrollView contentLayout;
    public final Barrier barrier;
    public final ConstraintLayout rootLayout;
    public final TypefacedTextView exploreButton;
    public final TypefacedTextView emptyTitle;
    public final ImageView iconView;
    public final TypefacedTextView offersTitle;
    public final RecyclerView offersList;
    public final ProgressBar offersLoader;

    protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OptionItemBinding bottomSheet, NestedScrollView contentLayout, Barrier barrier,
            ConstraintLayout rootLayout, TypefacedTextView exploreButton,
            TypefacedTextView emptyTitle, ImageView iconView, TypefacedTextView offersTitle,
            RecyclerView offersList, ProgressBar offersLoader) {
        // localFieldCount is handed to the base class, which sizes its observer storage from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.contentLayout = contentLayout;
        this.barrier = barrier;
        this.rootLayout = rootLayout;
        this.exploreButton = exploreButton;
        this.emptyTitle = emptyTitle;
        this.iconView = iconView;
        this.offersTitle = offersTitle;
        this.offersList = offersList;
        this.offersLoader = offersLoader;
    }
}
