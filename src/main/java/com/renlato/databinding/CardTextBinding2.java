/*
 * Abstract binding that exposes six views of a layout as public final fields. It has no inflate
 * method, so a subclass constructor supplies every reference.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class CardTextBinding2 extends ViewDataBinding {
    public final TypefacedTextView firstText;

    public final TypefacedTextView secondText;

    public final View childView;

    public final ConstraintLayout contentLayout;

    public final TypefacedTextView thirdText;

    public final TypefacedTextView fourthText;

    /**
     * Stores references only and checks none of them, so a null argument stays null in its field.
     */
    protected CardTextBinding2(Object bindingComponent, View view, int localFieldCount, TypefacedTextView firstText, TypefacedTextView secondText, View childView, ConstraintLayout contentLayout, TypefacedTextView thirdText, TypefacedTextView fourthText) {
        super(bindingComponent, view, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.childView = childView;
        this.contentLayout = contentLayout;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
