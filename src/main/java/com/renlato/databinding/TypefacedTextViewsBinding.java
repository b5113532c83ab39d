package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Four text views with no inflate method; a subclass provides the views.
 */
public abstract class TypefacedTextViewsBinding extends ViewDataBinding {

    @NonNull
    public final TypefacedTextView bottomText;
    @NonNull
    public final TypefacedTextView centerText;
    @NonNull
    public final TypefacedTextView topText;
    @NonNull
    public final TypefacedTextView extraText;

    /**
     * This constructor is still exposed because it must be called by the constructors generated in
     * subclasses.
     *
     * @param _bindingComponent The binding component (or null).
     * @param _root             The root view to bind against.
     * @param _localFieldCount  The number of expressions in the layout.
     * @param bottomText        Reference to a TypefacedTextView object in the layout.
     * @param centerText        Reference to a TypefacedTextView object in the layout.
     * @param topText           Reference to a TypefacedTextView object in the layout.
     * @param extraText         Reference to a TypefacedTextView object in the layout.
     */
    protected TypefacedTextViewsBinding(Object _bindingComponent, View _root, int _localFieldCount, TypefacedTextView bottomText
            , TypefacedTextView centerText, TypefacedTextView topText, TypefacedTextView extraText) {
        // All four parameters have the same type, so the order bottom, center, top, extra is kept
        // only by convention; a swap still compiles.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomText = bottomText;
        this.centerText = centerText;
        this.topText = topText;
        this.extraText = extraText;
    }

}
