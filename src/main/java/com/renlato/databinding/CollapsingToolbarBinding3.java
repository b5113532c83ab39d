/*
 * Holds the views of a layout with a collapsing toolbar: the CollapsingToolbarLayout, the Toolbar
 * and appBarInclude, which is the binding of an included layout rather than a view, so its own
 * views are reached through it. All three are set once by the protected constructor, and with no
 * inflate method here, instances come only from a subclass.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingToolbarBinding3 extends ViewDataBinding {

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final GroupedTextBinding2 appBarInclude;
    @NonNull
    public final Toolbar toolbar;


    protected CollapsingToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , CollapsingToolbarLayout collapsingToolbar, GroupedTextBinding2 appBarInclude, Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.appBarInclude = appBarInclude;
        this.toolbar = toolbar;

    }

}
