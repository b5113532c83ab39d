/*
 * Abstract binding for the new_list_filter_value_items layout that exposes a single checkbox. The
 * inflate pair builds an instance from that layout with either the default or a given binding
 * component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.renlato.R;

public abstract class NewListFilterValueItemsBinding extends ViewDataBinding {
    public final TypefacedCheckBox checkBox;

    protected NewListFilterValueItemsBinding(Object bindingComponent, View view, int localFieldCount, TypefacedCheckBox checkBox) {
        super(bindingComponent, view, localFieldCount);
        this.checkBox = checkBox;
    }

    public static NewListFilterValueItemsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Same as the four-argument form, with the default binding component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static NewListFilterValueItemsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Passes viewGroup and attachToParent straight to inflateInternal, so the root joins
        // viewGroup only when attachToParent is true.
        return (NewListFilterValueItemsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.new_list_filter_value_items, viewGroup, attachToParent, bindingComponent);
    }
}
