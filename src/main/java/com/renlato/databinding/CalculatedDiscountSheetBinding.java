/*
 * Types the views of the calculated_discount_sheet layout. One of them, itemView, is a
 * PriceDetailsBinding for an included layout rather than a plain view. The constructor only stores
 * the references. The inflate overloads create the binding through inflateInternal and cast it to
 * this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlato.R;

public abstract class CalculatedDiscountSheetBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView titleText;
    /**
     * itemView is a nested binding, so the views inside the included layout are reached through
     * its own fields, such as itemView.someField.
     */
    @NonNull
    public final PriceDetailsBinding itemView;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView subtitleText;
    /**
     * topGuideline and bottomGuideline are invisible anchors that other views constrain to.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    @NonNull
    public final View dividerView;
    /**
     * Each argument is assigned to the field of the same name, so a subclass must pass views in
     * this parameter order.
     */
    protected CalculatedDiscountSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.seltafen.zenvovio.view.TypefacedTextView titleText
        , PriceDetailsBinding itemView
        , com.seltafen.zenvovio.view.TypefacedTextView subtitleText
        , androidx.constraintlayout.widget.Guideline topGuideline
        , ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.Guideline bottomGuideline
        , View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.itemView = itemView;
        this.subtitleText = subtitleText;
        this.topGuideline = topGuideline;
        this.contentLayout = contentLayout;
        this.bottomGuideline = bottomGuideline;
        this.dividerView = dividerView;
    }

    @NonNull
    public static CalculatedDiscountSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up and passed on
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when the binding that inflateInternal creates for
     * R.layout.calculated_discount_sheet extends this class; otherwise it throws
     * ClassCastException.
     */
    @NonNull
    public static CalculatedDiscountSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CalculatedDiscountSheetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.calculated_discount_sheet, root, attachToRoot, bindingComponent);
    }
}
