/*
 * Holds a list view and a title label and inflates R.layout.credit_card_items_rv. Both inflate
 * overloads end in ViewDataBinding.inflateInternal; the three-argument one only fills in the
 * default component first.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CreditCardItemsBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TypefacedTextView titleView;

    protected CreditCardItemsBinding2(Object component, View root, int localFieldCount, RecyclerView recyclerView, TypefacedTextView titleView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * Inflates with the default binding component. When attachToRoot is true, root must not be null.
     */
    public static CreditCardItemsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns the component set globally through
        // setDefaultComponent, or null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CreditCardItemsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // CreditCardItemsBinding2.
        return (CreditCardItemsBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.credit_card_items_rv, root, attachToRoot, component);
    }
}
