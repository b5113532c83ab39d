/*
 * Holds typed references to the twelve views of the coupons_cart_sheet layout and inflates that
 * layout into a binding. inflate supplies the default binding component and delegates to
 * inflateWithComponent. inflateWithComponent hands the layout id to
 * ViewDataBinding.inflateInternal and casts the result back to this type. Every view field is
 * final and set once in the constructor, so callers read the references but never reassign them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CouponsCartSheetBinding extends ViewDataBinding {

    public final View bottomDivider;

    public final TypefacedTextView closeText;

    public final ConstraintLayout contentLayout;

    public final RecyclerView couponsRecycler;

    public final View divider;

    public final TypefacedTextView emptyText;

    public final Guideline endGuideline;

    public final TypefacedTextView footerText;

    public final ImageView icon;

    public final ConstraintLayout sheetLayout;

    public final Guideline startGuideline;

    public final View topSpacer;


    /**
     * Arguments after the first three are positional and do not follow the field order. The three
     * TypefacedTextViews map to emptyText, footerText and closeText, and the two Guidelines map to
     * startGuideline then endGuideline. Swapping same-typed arguments still compiles but wires the
     * wrong view.
     */
    protected CouponsCartSheetBinding(Object obj, View view, int i2, View view2, ImageView imageView, RecyclerView recyclerView, TypefacedTextView typefacedTextView, View view3, Guideline guideline, Guideline guideline2, ConstraintLayout constraintLayout, TypefacedTextView typefacedTextView2, ConstraintLayout constraintLayout2, View view4, TypefacedTextView typefacedTextView3) {
        super(obj, view, i2);
        this.divider = view2;
        this.icon = imageView;
        this.couponsRecycler = recyclerView;
        this.emptyText = typefacedTextView;
        this.topSpacer = view3;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.contentLayout = constraintLayout;
        this.footerText = typefacedTextView2;
        this.sheetLayout = constraintLayout2;
        this.bottomDivider = view4;
        this.closeText = typefacedTextView3;
    }

    /**
     * Passes the default binding component on to inflateWithComponent.
     */
    public static CouponsCartSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When z is true the inflated root is attached to viewGroup. obj is passed through to
     * inflateInternal as the binding component.
     */
    public static CouponsCartSheetBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (CouponsCartSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.coupons_cart_sheet, viewGroup, z, obj);
    }
}
