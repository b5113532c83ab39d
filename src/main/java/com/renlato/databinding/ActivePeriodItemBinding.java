/*
 * Base data binding of active_period_item that holds its two text views. A subclass passes the
 * views in through the constructor, and inflate turns the layout into a binding typed as this
 * class.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Holds two text views. It declares no variables, so there is nothing to rebind here.
 */
public abstract class ActivePeriodItemBinding extends ViewDataBinding {

    // views
    public final TypefacedTextView leftText;
    public final TypefacedTextView rightText;

    protected ActivePeriodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TypefacedTextView leftText, TypefacedTextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * inflateInternal inflates the layout and asks the registered mappers for its binding, using
     * DataBindingUtil's default component; attachToRoot decides whether the view is added to root.
     */
    public static ActivePeriodItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivePeriodItemBinding>inflateInternal(inflater, R.layout.active_period_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
