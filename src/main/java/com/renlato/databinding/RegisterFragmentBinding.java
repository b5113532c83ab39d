/*
 * Abstract binding for the register_fragment layout, a sign-up form inside a CustomScrollView. It
 * has name, email, phone, password, confirm-password and referral inputs, a terms check box, a
 * submit LoaderButton, a back button, a logo, labels and a progress container. It stores
 * twenty-five views in public final fields and binds no values. The static inflate pair builds it
 * from the layout: the short form supplies the default component, and the long form inflates and
 * casts.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.seltafen.zenvovio.view.CustomInputField;
import com.seltafen.zenvovio.view.CustomScrollView;
import com.seltafen.zenvovio.view.LoaderButton;
import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class RegisterFragmentBinding extends ViewDataBinding {
    /**
     * Inputs come in two kinds, CustomInputField wrappers and TypefacedEditText fields; phone and
     * referral have one of each, while the password has only an edit text.
     */
    public final CustomInputField nameInput;
    public final TypefacedTextView nameLabel;
    public final ImageButton backButton;
    public final CustomInputField emailInput;
    public final TypefacedTextView emailLabel;
    public final Guideline startGuideline;
    public final TypefacedTextView passwordLabel;
    public final CustomScrollView scrollView;
    public final TypefacedEditText passwordField;
    public final CustomInputField confirmPasswordInput;
    public final Guideline endGuideline;
    public final TypefacedTextView titleText;
    public final ImageView logoImage;
    public final TypefacedEditText phoneField;
    public final CustomInputField phoneInput;
    public final TypefacedCheckBox termsCheckBox;
    public final FrameLayout progressContainer;
    public final TypefacedEditText referralField;
    public final CustomInputField referralInput;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView footerTextOne;
    public final TypefacedTextView footerTextTwo;
    public final TypefacedTextView footerTextThree;
    public final LinearLayout buttonContainer;
    public final LoaderButton submitButton;

    /**
     * Twenty-five views follow the three ViewDataBinding arguments in this exact order. Several
     * neighbours share a type (TypefacedTextView, CustomInputField, TypefacedEditText, Guideline),
     * so a misordered call compiles but fills the wrong field.
     */
    protected RegisterFragmentBinding(Object bindingComponent, View root, int localFieldCount, CustomInputField nameInput, TypefacedTextView nameLabel, ImageButton backButton, CustomInputField emailInput, TypefacedTextView emailLabel, Guideline startGuideline, TypefacedTextView passwordLabel, CustomScrollView scrollView, TypefacedEditText passwordField, CustomInputField confirmPasswordInput, Guideline endGuideline, TypefacedTextView titleText, ImageView logoImage, TypefacedEditText phoneField, CustomInputField phoneInput, TypefacedCheckBox termsCheckBox, FrameLayout progressContainer, TypefacedEditText referralField, CustomInputField referralInput, TypefacedTextView subtitleText, TypefacedTextView footerTextOne, TypefacedTextView footerTextTwo, TypefacedTextView footerTextThree, LinearLayout buttonContainer, LoaderButton submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.backButton = backButton;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.startGuideline = startGuideline;
        this.passwordLabel = passwordLabel;
        this.scrollView = scrollView;
        this.passwordField = passwordField;
        this.confirmPasswordInput = confirmPasswordInput;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.phoneField = phoneField;
        this.phoneInput = phoneInput;
        this.termsCheckBox = termsCheckBox;
        this.progressContainer = progressContainer;
        this.referralField = referralField;
        this.referralInput = referralInput;
        this.subtitleText = subtitleText;
        this.footerTextOne = footerTextOne;
        this.footerTextTwo = footerTextTwo;
        this.footerTextThree = footerTextThree;
        this.buttonContainer = buttonContainer;
        this.submitButton = submitButton;
    }

    /**
     * Makes the DataBindingUtil.getDefaultComponent() call, then uses the default binding component. The overload below skips that
     * call.
     */
    public static RegisterFragmentBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // attachToParent true adds the inflated root to container; with false, the root is
        // returned unattached.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterFragmentBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object obj) {
        // The layout id fixes which binding class the library builds; the cast fails if that class
        // does not extend this one.
        return (RegisterFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.register_fragment, container, attachToParent, obj);
    }
}
