/*
 * Abstract base for bindings of the new_fragment_change_password layout. It stores eight view
 * references passed in by a concrete subclass and offers static inflate helpers that return the
 * binding for that layout.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

public abstract class ChangePasswordBinding extends androidx.databinding.ViewDataBinding {

    public final com.seltafen.zenvovio.view.TypefacedTextView titleText;

    public final com.seltafen.zenvovio.view.CountrySelectionView countrySelector;

    public final com.seltafen.zenvovio.view.TypefacedTextView countryCodeLabel;

    public final com.seltafen.zenvovio.view.TypefacedTextView phoneLabel;

    public final com.seltafen.zenvovio.view.TypefacedEditText phoneInput;

    public final com.seltafen.zenvovio.view.TypefacedTextView oldPasswordLabel;

    public final com.seltafen.zenvovio.view.TypefacedTextView newPasswordLabel;

    public final com.seltafen.zenvovio.view.TypefacedTextView confirmPasswordLabel;

    /**
     * Called by the concrete binding after it has located each view. The first three arguments go
     * straight to ViewDataBinding, and the rest are kept as final fields that cannot be reassigned
     * later.
     */
    protected ChangePasswordBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , com.seltafen.zenvovio.view.TypefacedTextView titleText
        , com.seltafen.zenvovio.view.CountrySelectionView countrySelector
        , com.seltafen.zenvovio.view.TypefacedTextView countryCodeLabel
        , com.seltafen.zenvovio.view.TypefacedTextView phoneLabel
        , com.seltafen.zenvovio.view.TypefacedEditText phoneInput
        , com.seltafen.zenvovio.view.TypefacedTextView oldPasswordLabel
        , com.seltafen.zenvovio.view.TypefacedTextView newPasswordLabel
        , com.seltafen.zenvovio.view.TypefacedTextView confirmPasswordLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.countrySelector = countrySelector;
        this.countryCodeLabel = countryCodeLabel;
        this.phoneLabel = phoneLabel;
        this.phoneInput = phoneInput;
        this.oldPasswordLabel = oldPasswordLabel;
        this.newPasswordLabel = newPasswordLabel;
        this.confirmPasswordLabel = confirmPasswordLabel;
    }

    /**
     * Same as the four-argument form, with the default component.
     */
    public static ChangePasswordBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever default DataBindingComponent was set through
        // DataBindingUtil, which is null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangePasswordBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        // Inflates new_fragment_change_password and casts the result; the cast only holds if that
        // layout's binding class extends this one, otherwise it throws ClassCastException. With
        // attachToRoot true, the view is added to root before this returns.
        return (ChangePasswordBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renlato.R.layout.new_fragment_change_password, root, attachToRoot, component);
    }

}
