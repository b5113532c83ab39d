/*
 * Gives typed access to six views of the voucher terms bottom sheet, which are an icon, a list,
 * two divider views, an action text and the root layout. The constructor stores each reference
 * once. Instances come from inflate, which inflates R.layout.voucher_tnc_bottom_sheet through the
 * library.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class VoucherTncBottomSheetBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final RecyclerView listRecycler;

    public final View dividerView;

    public final TypefacedTextView actionText;

    public final View secondDivider;

    /**
     * In this base type the root layout is a public field. Whatever a subclass passes as
     * rootLayout is what callers read.
     */
    public final ConstraintLayout rootLayout;

    protected VoucherTncBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, RecyclerView listRecycler, View dividerView,
            TypefacedTextView actionText, View secondDivider, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.listRecycler = listRecycler;
        this.dividerView = dividerView;
        this.actionText = actionText;
        this.secondDivider = secondDivider;
        this.rootLayout = rootLayout;
    }

    public static VoucherTncBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static VoucherTncBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object component) {
        // The cast needs the layout's binding to extend this type. A different binding class fails
        // with ClassCastException.
        return ((VoucherTncBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.voucher_tnc_bottom_sheet, parent, attachToParent, component));
    }
}
