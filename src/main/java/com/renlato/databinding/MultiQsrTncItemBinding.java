/*
 * Declares the view fields for a layout with a root ConstraintLayout, a RecyclerView and a title
 * text, and offers static methods to inflate that layout. Subclasses supply the views through the
 * protected constructor. The inflate methods pass the layout resource to
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class MultiQsrTncItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final TypefacedTextView titleText;

    /**
     * Called by subclasses after the views have been collected. The local field count goes
     * straight to ViewDataBinding, and the three views are stored unchanged.
     */
    protected MultiQsrTncItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , RecyclerView recyclerView
            , TypefacedTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /**
     * Returns the binding for the newly inflated multi_qsr_tnc_item layout. It is attached to root
     * only when attachToRoot is true.
     */
    public static MultiQsrTncItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is looked up and the binding is inflated with it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MultiQsrTncItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the binding created for multi_qsr_tnc_item is a
        // MultiQsrTncItemBinding; otherwise a ClassCastException is thrown here.
        return ((MultiQsrTncItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.multi_qsr_tnc_item, root, attachToRoot, component));
    }

}
