/*
 * Abstract binding for a layout with one text view, label, plus static inflate helpers that return
 * the binding for the tag_item_view layout.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public abstract class TagItemViewBinding extends ViewDataBinding {

    // views
    public final com.seltafen.zenvovio.view.TypefacedTextView label;

    protected TagItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.seltafen.zenvovio.view.TypefacedTextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    /**
     * Same as the four-argument form, called with the default binding component.
     */
    public static TagItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates tag_item_view through the data binding library and attaches it to root when
     * attachToRoot is true. The cast relies on the library producing a TagItemViewBinding subclass
     * for that layout.
     */
    public static TagItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (TagItemViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tag_item_view, root, attachToRoot, bindingComponent);
    }
}
