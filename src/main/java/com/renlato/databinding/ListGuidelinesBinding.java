/*
 * Abstract data binding for eight views of a list layout: header and footer Views, a RecyclerView,
 * a title, two guidelines and two ConstraintLayouts. It defines no inflate helpers, and the
 * constructor stores the views in the order a concrete subclass passes them.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ListGuidelinesBinding extends androidx.databinding.ViewDataBinding {

    public final View headerView;

    public final View footerView;

    public final RecyclerView recyclerView;

    public final TypefacedTextView titleText;

    public final Guideline startGuideline;

    public final ConstraintLayout contentLayout;

    public final Guideline endGuideline;

    public final ConstraintLayout rootLayout;

    /**
     * Here the parameter order matches the field order. The header and footer Views, the two
     * guidelines and the two ConstraintLayouts each share a type, so swapping a pair still
     * compiles but binds the wrong views.
     */
    protected ListGuidelinesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View headerView
        , View footerView
        , RecyclerView recyclerView
        , TypefacedTextView titleText
        , Guideline startGuideline
        , ConstraintLayout contentLayout
        , Guideline endGuideline
        , ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.footerView = footerView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.contentLayout = contentLayout;
        this.endGuideline = endGuideline;
        this.rootLayout = rootLayout;
    }

}
