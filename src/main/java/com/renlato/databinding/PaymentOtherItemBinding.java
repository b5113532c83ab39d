/*
 * Wraps a layout whose only exposed view is one text view, and inflates it through
 * ViewDataBinding.inflateInternal with R.layout.payment_other_item.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PaymentOtherItemBinding extends ViewDataBinding {
    public final TypefacedTextView labelText;

    /**
     * The single view is stored unchanged, and _localFieldCount goes to the base class for its
     * observed-field table.
     */
    protected PaymentOtherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TypefacedTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }

    /**
     * Delegates with the default component. root and attachToRoot keep their usual LayoutInflater
     * meaning.
     */
    public static PaymentOtherItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is handed to inflateInternal unchanged, so binding adapters in this layout see the
     * caller's component rather than the default.
     */
    public static PaymentOtherItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<PaymentOtherItemBinding>inflateInternal(inflater, R.layout.payment_other_item,
                root, attachToRoot, component);
    }
}
