package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ThreeTextBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView firstText;
    public final TypefacedTextView secondText;
    public final TypefacedTextView thirdText;
    public final ConstraintLayout layout;

    /**
     * Views are assigned by position. The three text views share a type, so a misordered call
     * compiles but swaps first, second and third.
     */
    protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TypefacedTextView firstText
            , TypefacedTextView secondText
            , TypefacedTextView thirdText
            , ConstraintLayout layout
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.layout = layout;
    }


}
