/*
 * Abstract binding with one final TypefacedTextView and a protected PrimeDeal model field for
 * subclasses. The constructor only stores the view after ViewDataBinding's own setup.
 */
package com.renlato.databinding;

import android.view.View;

import com.seltafen.zenvovio.model.PrimeDeal;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class PrimeDealBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView titleText;
    protected PrimeDeal primeDeal;

    protected  PrimeDealBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TypefacedTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
