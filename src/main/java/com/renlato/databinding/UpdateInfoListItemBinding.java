/*
 * Holds a heading, a content text and a list from update_info_list_item as public final fields set
 * once in the constructor. The inflate overloads build the layout through the library, the shorter
 * one passing the default component, and cast the result to this type.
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

/**
 * Three views of update_info_list_item. headingText and contentText share a type, so a subclass
 * that swaps them compiles but puts text in the wrong view.
 */
public abstract class UpdateInfoListItemBinding extends ViewDataBinding {

    public final TypefacedTextView headingText;

    public final TypefacedTextView contentText;

    public final RecyclerView itemsList;

    protected UpdateInfoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TypefacedTextView headingText, TypefacedTextView contentText,
            RecyclerView itemsList) {
        // Library setup comes before the three references are stored. The subclass's local field
        // count is passed through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.headingText = headingText;
        this.contentText = contentText;
        this.itemsList = itemsList;
    }

    public static UpdateInfoListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static UpdateInfoListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object component) {
        // A ClassCastException is thrown here if the layout's binding does not extend this
        // abstract class.
        return ((UpdateInfoListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.update_info_list_item, parent, attachToParent, component));
    }
}
