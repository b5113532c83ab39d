/*
 * Holds the root layout, a divider, a RecyclerView of terms, and title, body and footer texts.
 * Instances come only from a subclass that calls the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TermsListBinding extends androidx.databinding.ViewDataBinding {

    public final View divider;

    public final RecyclerView termsList;

    public final TypefacedTextView titleText;

    public final TypefacedTextView bodyText;

    public final TypefacedTextView footerText;

    public final ConstraintLayout rootLayout;

    /**
     * titleText, bodyText and footerText share a type and are stored by name, so their positions
     * must match what subclasses pass.
     */
    protected TermsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, View divider, RecyclerView termsList, TypefacedTextView titleText,
        TypefacedTextView bodyText, TypefacedTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.termsList = termsList;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }
}
