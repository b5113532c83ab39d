/*
 * Abstract base that keeps seven typed view references, two ImageViews, two plain Views, two
 * ConstraintLayouts and a text view, as public final fields set once by the constructor.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class PromoCardBindingBase extends ViewDataBinding {

    // views
    public final View separator;
    public final View divider;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.ImageView badge;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView icon;
    public final TypefacedTextView title;

    /**
     * Subclasses must pass views in this parameter order (icon, divider, badge, contentLayout,
     * title, separator, rootLayout). The two ConstraintLayout parameters share a type, as do the
     * two View parameters, so swapping either pair still compiles.
     */
    protected PromoCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , View divider
        , android.widget.ImageView badge
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , TypefacedTextView title
        , View separator
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.divider = divider;
        this.badge = badge;
        this.contentLayout = contentLayout;
        this.title = title;
        this.separator = separator;
        this.rootLayout = rootLayout;
    }
}
