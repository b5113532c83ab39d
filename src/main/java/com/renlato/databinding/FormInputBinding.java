/*
 * Holds typed, final references to a form's views: name, email, phone and address inputs, each
 * with a TextInputLayout, labels for the first three, a title, a logo and close icon, two
 * guidelines, a terms checkbox and a ConstraintLayout named rootLayout. It has no inflate method
 * and no binding logic. An instance therefore comes only from a subclass, which passes every view
 * to the protected constructor, and that constructor stores each view once.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormInputBinding extends ViewDataBinding {
    public final ImageView logoImage;
    public final TypefacedTextView titleText;
    public final ImageView closeIcon;
    public final Guideline guideline;
    public final TypefacedEditText nameInput;
    public final TypefacedTextView nameLabel;
    public final TextInputLayout nameInputLayout;
    public final TypefacedEditText emailInput;
    public final TypefacedTextView emailLabel;
    public final TextInputLayout emailInputLayout;
    public final ConstraintLayout rootLayout;
    public final TypefacedEditText phoneInput;
    public final TextInputLayout phoneInputLayout;
    public final TypefacedTextView phoneLabel;
    public final TypefacedEditText addressInput;
    public final TextInputLayout addressInputLayout;
    public final Guideline bottomGuideline;
    public final TypefacedCheckBox termsCheckBox;

    /**
     * Parameters match the field order one for one. Many share a type: four TypefacedEditTexts,
     * four TypefacedTextViews, four TextInputLayouts, two ImageViews and two Guidelines. A swapped
     * argument compiles but binds the wrong view.
     */
    protected FormInputBinding(Object data, View root, int barriers, ImageView logoImage, TypefacedTextView titleText, ImageView closeIcon, Guideline guideline, TypefacedEditText nameInput, TypefacedTextView nameLabel, TextInputLayout nameInputLayout, TypefacedEditText emailInput, TypefacedTextView emailLabel, TextInputLayout emailInputLayout, ConstraintLayout rootLayout, TypefacedEditText phoneInput, TextInputLayout phoneInputLayout,TypefacedTextView phoneLabel, TypefacedEditText addressInput, TextInputLayout addressInputLayout, Guideline bottomGuideline, TypefacedCheckBox termsCheckBox) {
        // The int named barriers is handed to ViewDataBinding as its local field count.
        super(data,root,barriers);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.guideline = guideline;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.nameInputLayout = nameInputLayout;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.emailInputLayout = emailInputLayout;
        this.rootLayout = rootLayout;
        this.phoneInput = phoneInput;
        this.phoneInputLayout = phoneInputLayout;
        this.phoneLabel = phoneLabel;
        this.addressInput = addressInput;
        this.addressInputLayout = addressInputLayout;
        this.bottomGuideline = bottomGuideline;
        this.termsCheckBox = termsCheckBox;
    }
}
