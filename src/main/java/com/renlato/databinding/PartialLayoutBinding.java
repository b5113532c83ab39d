package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * arrow and imageView are included layouts held as nested bindings, not views; their views are
 * reached through those bindings.
 */
public abstract class PartialLayoutBinding extends ViewDataBinding {

    @NonNull
    public final OfferTextBinding arrow;
    @NonNull
    public final View colorView;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final OfferTextBinding imageView;
    @NonNull
    public final View line4;
    @NonNull
    public final TypefacedTextView titleText;

    /**
     * This constructor is still exposed because it must be called by the constructors generated in
     * subclasses.
     *
     * @param _bindingComponent The binding component (or null).
     * @param _root             The root view to bind against.
     * @param _localFieldCount  The number of expressions in the layout.
     * @param arrow             Reference to an included IncludedRowBinding in the layout.
     * @param colorView         Reference to a View object in the layout.
     * @param content           Reference to a ConstraintLayout object in the layout.
     * @param imageView         Reference to an included IncludedRowBinding in the layout.
     * @param line4             Reference to a View object in the layout.
     * @param titleText         Reference to a TypefacedTextView object in the layout.
     */
    protected PartialLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, OfferTextBinding arrow, View colorView
            , ConstraintLayout content, OfferTextBinding imageView, View line4, TypefacedTextView titleText) {
        // arrow and imageView share the type IncludedRowBinding, so passing them in the wrong
        // order still compiles but swaps the two includes.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.colorView = colorView;
        this.content = content;
        this.imageView = imageView;
        this.line4 = line4;
        this.titleText = titleText;
    }

}
