package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ThreeTextBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView amountText;
    public final TypefacedTextView codeText;
    public final TypefacedTextView dateText;
    public final ConstraintLayout container;

    /**
     * Views are assigned by position. The three text views share a type, so a misordered call
     * compiles but swaps the amount, code and date texts.
     */
    protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TypefacedTextView amountText
            , TypefacedTextView codeText
            , TypefacedTextView dateText
            , ConstraintLayout container
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.codeText = codeText;
        this.dateText = dateText;
        this.container = container;
    }


}
