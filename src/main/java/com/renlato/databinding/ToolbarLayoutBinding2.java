/*
 * Abstract holder for a toolbar layout's root, toolbar, title text and an included header, all
 * public final and set once by the protected constructor. headerLayout is typed as a binding
 * rather than a view, so it holds the included layout's own binding object instead of its root
 * view.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ToolbarLayoutBinding2 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ItemHeaderBinding2 headerLayout;
    public final Toolbar toolbar;
    public final TypefacedTextView titleText;
    protected ToolbarLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, ItemHeaderBinding2 headerLayout, Toolbar toolbar
        , TypefacedTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
