package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.seltafen.zenvovio.view.tutorials.ToolTip;
import com.renlato.R;

/**
 * Holds the views of custom_tooltip; the ToolTip view is kept as its own field next to the text
 * views.
 */
public abstract class CustomTooltipBinding extends ViewDataBinding {

    @NonNull
    public final TypefacedTextView actionText;
    @NonNull
    public final TypefacedTextView closeText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TypefacedTextView messageText;
    @NonNull
    public final ToolTip toolTip;

    /**
     * This constructor is still exposed because it must be called by the constructors generated in
     * subclasses.
     *
     * @param _bindingComponent The binding component (or null).
     * @param _root             The root view to bind against.
     * @param _localFieldCount  The number of expressions in the layout.
     * @param container         Reference to a ConstraintLayout object in the layout.
     * @param messageText       Reference to a TypefacedTextView object in the layout.
     * @param toolTip           Reference to a ToolTip object in the layout.
     * @param actionText        Reference to a TypefacedTextView object in the layout.
     * @param closeText         Reference to a TypefacedTextView object in the layout.
     */
    protected CustomTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, TypefacedTextView messageText
            , ToolTip toolTip, TypefacedTextView actionText, TypefacedTextView closeText) {
        // Subclass calls must follow the parameter order, not the field order. messageText,
        // actionText and closeText are all TypefacedTextView, so a swap still compiles but puts
        // text into the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.closeText = closeText;
        this.container = container;
        this.messageText = messageText;
        this.toolTip = toolTip;
    }

    @NonNull
    public static CustomTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.custom_tooltip, root, attachToRoot, component);
    }

}
