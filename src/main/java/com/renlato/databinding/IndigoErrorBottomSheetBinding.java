package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Holds the views of indigo_error_bottom_sheet, including a LottieAnimationView beside a static
 * icon.
 */
public abstract class IndigoErrorBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TypefacedTextView buttonText;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TypefacedTextView messageText;
    @NonNull
    public final TypefacedTextView footerText;
    @NonNull
    public final TypefacedTextView titleText;

    /**
     * This constructor is still exposed because it must be called by the constructors generated in
     * subclasses.
     *
     * @param _bindingComponent The binding component (or null).
     * @param _root             The root view to bind against.
     * @param _localFieldCount  The number of expressions in the layout.
     * @param closeImage        Reference to a ImageView object in the layout.
     * @param buttonText        Reference to a TypefacedTextView object in the layout.
     * @param animationView     Reference to a LottieAnimationView object in the layout.
     * @param messageText       Reference to a TypefacedTextView object in the layout.
     * @param footerText      Reference to a TypefacedTextView object in the layout.
     * @param iconImage         Reference to a ImageView object in the layout.
     * @param container         Reference to a ConstraintLayout object in the layout.
     * @param titleText         Reference to a TypefacedTextView object in the layout.
     */
    protected IndigoErrorBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeImage, TypefacedTextView buttonText,
                                            LottieAnimationView animationView, TypefacedTextView messageText, TypefacedTextView footerText,
                                            ImageView iconImage, ConstraintLayout container, TypefacedTextView titleText) {
        // Subclass calls must follow this parameter order, which differs from the field order.
        // Four parameters are TypefacedTextView and two are ImageView, so a swap among them still
        // compiles and binds the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.buttonText = buttonText;
        this.animationView = animationView;
        this.messageText = messageText;
        this.footerText = footerText;
        this.iconImage = iconImage;
        this.container = container;
        this.titleText = titleText;
    }

    @NonNull
    public static IndigoErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IndigoErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.indigo_error_bottom_sheet, root, attachToRoot, component);
    }

}
