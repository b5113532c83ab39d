/*
 * Abstract data binding for a layout with one TypefacedTextView, billText. The inflate overloads
 * inflate deal_tag_bill_calculator and return its binding cast to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class DealTagBillCalculatorBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The default component is fetched and passed as the
     * component.
     */
    public static DealTagBillCalculatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DealTagBillCalculatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout is added to root only when attachToRoot is true; otherwise root only supplies
        // layout params. The cast succeeds only if the layout's binding class extends this one.
        return (DealTagBillCalculatorBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.deal_tag_bill_calculator, root, attachToRoot, bindingComponent);
    }

    public final TypefacedTextView billText;

    protected DealTagBillCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TypefacedTextView billText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billText = billText;
    }
}
