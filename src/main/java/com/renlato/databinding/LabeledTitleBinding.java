/*
 * Abstract data binding holding one title text view and a String label variable. A concrete
 * subclass must implement setLabel, and it can keep the value in the protected label field.
 */
package com.renlato.databinding;

import android.view.View;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class LabeledTitleBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView titleText;

    protected String label;

    protected LabeledTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TypefacedTextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }


    public abstract void setLabel(String label);
}
