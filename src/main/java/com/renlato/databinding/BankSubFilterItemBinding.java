/*
 * Holds the three views of one bank sub-filter row and inflates R.layout.bank_sub_filter_item
 * under a parent the caller gives. The three-argument inflate adds the default binding component.
 * The four-argument one inflates through ViewDataBinding.inflateInternal and casts the result.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class BankSubFilterItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final View rootView;
    public final ConstraintLayout rootLayout;
    public final TypefacedTextView labelText;

    protected BankSubFilterItemBinding(Object bindingComponent, View root, int localFieldCount
        , View rootView
        , ConstraintLayout rootLayout
        , TypefacedTextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    /**
     * Delegates with the default binding component. Pass false for attachToParent when the caller
     * attaches the row itself.
     */
    public static BankSubFilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Even with attachToParent false, root is still used to build the row's layout parameters, so
     * the row keeps the width and height from its XML when it is attached later.
     */
    public static BankSubFilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object bindingComponent) {
        return (BankSubFilterItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bank_sub_filter_item
            , root, attachToParent, bindingComponent);
    }
}
