package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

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

}
