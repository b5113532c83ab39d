/*
 * Abstract binding holding one TypefacedTextView, stored by the protected constructor after the
 * superclass is initialised.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class SingleTextBinding8 extends ViewDataBinding {

    public final TypefacedTextView text;
    protected SingleTextBinding8(Object _bindingComponent, View _root, int _localFieldCount
        , TypefacedTextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
}
