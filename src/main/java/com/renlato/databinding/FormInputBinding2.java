/*
 * Abstract binding that exposes fourteen views of a form layout as public final fields. They are
 * three edit texts, three TextInputLayouts, three text views, two icons, two guidelines and a
 * ConstraintLayout. With no inflate method, a subclass constructor supplies every reference.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormInputBinding2 extends ViewDataBinding {
    public final ImageView firstIcon;

    public final TypefacedEditText firstInput;

    public final TextInputLayout firstInputLayout;

    public final TypefacedTextView firstText;

    public final Guideline firstGuideline;

    public final ImageView secondIcon;

    public final TypefacedEditText secondInput;

    public final TextInputLayout secondInputLayout;

    public final TypefacedTextView secondText;

    public final TypefacedTextView thirdText;

    public final TypefacedEditText thirdInput;

    public final TextInputLayout thirdInputLayout;

    public final ConstraintLayout contentLayout;

    public final Guideline secondGuideline;

    /**
     * Arguments are matched by position only. The two Guidelines, the three edit texts, the three
     * TextInputLayouts and the three text views each share a type, so a subclass that swaps two of
     * them still compiles and assigns the wrong view to each field.
     */
    protected FormInputBinding2(Object bindingComponent, View view, int localFieldCount, ImageView firstIcon, TypefacedEditText firstInput, TextInputLayout firstInputLayout, TypefacedTextView firstText, Guideline firstGuideline, ImageView secondIcon, TypefacedEditText secondInput, TextInputLayout secondInputLayout, TypefacedTextView secondText, TypefacedTextView thirdText, TypefacedEditText thirdInput, TextInputLayout thirdInputLayout, ConstraintLayout contentLayout, Guideline secondGuideline) {
        super(bindingComponent, view, localFieldCount);
        this.firstIcon = firstIcon;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.firstText = firstText;
        this.firstGuideline = firstGuideline;
        this.secondIcon = secondIcon;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.contentLayout = contentLayout;
        this.secondGuideline = secondGuideline;
    }
}
