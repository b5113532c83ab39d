/*
 * Exposes the seven views of the black terms bottom sheet, which are a close icon, two guidelines,
 * the content layout, title and description texts and a bottom image. Callers get instances
 * through inflate, which runs the library's inflation for R.layout.tnc_bottom_sheet_black and
 * casts the binding.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class TncBottomSheetBlackBinding extends ViewDataBinding {

    public final ImageView closeIcon;

    public final Guideline startGuideline;

    public final ConstraintLayout contentLayout;

    public final Guideline endGuideline;

    public final TypefacedTextView titleText;

    public final TypefacedTextView descriptionText;

    public final ImageView bottomImage;

    protected TncBottomSheetBlackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView closeIcon, Guideline startGuideline, ConstraintLayout contentLayout,
            Guideline endGuideline, TypefacedTextView titleText, TypefacedTextView descriptionText,
            ImageView bottomImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.startGuideline = startGuideline;
        this.contentLayout = contentLayout;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.bottomImage = bottomImage;
    }

    public static TncBottomSheetBlackBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument overload with the library's default component, so both
        // overloads produce the same layout.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static TncBottomSheetBlackBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object component) {
        // The result of inflateInternal is cast to this abstract type. Any binding the layout
        // yields must extend it, or a ClassCastException follows.
        return ((TncBottomSheetBlackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tnc_bottom_sheet_black, parent, attachToParent, component));
    }
}
