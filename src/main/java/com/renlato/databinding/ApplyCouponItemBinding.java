/*
 * Holds direct references to the views of the apply_coupon_item layout so callers reach them
 * without lookups. The two inflate methods build the view tree through the data binding runtime,
 * which creates a concrete subclass; that subclass's constructor passes each view here to be kept
 * in a final field. Nothing here binds data to the views.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Abstract: inflateInternal returns the concrete subclass for this layout, and callers hold it
 * through this type.
 */
public abstract class ApplyCouponItemBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TypefacedTextView titleText;
    public final TypefacedTextView description;
    public final TypefacedTextView priceText;
    public final View divider;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;
    public final CardView cardView;
    public final Barrier barrier;
    public final TypefacedTextView codeText;
    public final View separator;
    public final TypefacedTextView expiryText;
    public final Guideline guideline;
    public final TypefacedTextView discountText;
    public final TypefacedTextView actionText;
    public final ConstraintLayout actionLayout;
    public final Group actionGroup;
    public final RecyclerView itemList;
    public final TypefacedTextView termsText;

    /**
     * Subclasses must pass views in this parameter order, which is not the field order: barrier
     * comes first and itemList last. Several arguments share TypefacedTextView, ConstraintLayout
     * or View, so a swapped pair still compiles and only shows up as the wrong view in a field.
     */
    protected ApplyCouponItemBinding(Object dataBindingComponent, View root, int localFieldCount,
                 Barrier barrier,
                 TypefacedTextView titleText,
                 ImageView iconImage,
                 TypefacedTextView description,
                 TypefacedTextView priceText,
                 View divider,
                 Guideline guideline,
                 ConstraintLayout leftLayout,
                 ConstraintLayout rightLayout,
                 CardView cardView,
                 View separator,
                 TypefacedTextView codeText,
                 TypefacedTextView expiryText,
                 TypefacedTextView discountText,
                 ConstraintLayout actionLayout,
                 TypefacedTextView actionText,
                 Group actionGroup,
                 TypefacedTextView termsText,
                 RecyclerView itemList) {
        // The base class records the component, the root view and localFieldCount before any field
        // here is set.
        super(dataBindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.description = description;
        this.priceText = priceText;
        this.divider = divider;
        this.guideline = guideline;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.cardView = cardView;
        this.separator = separator;
        this.codeText = codeText;
        this.expiryText = expiryText;
        this.discountText = discountText;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.actionGroup = actionGroup;
        this.termsText = termsText;
        this.itemList = itemList;
    }

    /**
     * Behaves like the four-argument overload with DataBindingUtil.getDefaultComponent() as the
     * component.
     */
    public static ApplyCouponItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ApplyCouponItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ApplyCouponItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters and the caller attaches the view. The cast holds only while this
        // layout maps to a subclass of this type.
        return (ApplyCouponItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.apply_coupon_item, root, attachToRoot, component);
    }
}
