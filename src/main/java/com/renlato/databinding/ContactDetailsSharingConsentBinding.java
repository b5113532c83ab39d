/*
 * Gives typed access to the views of contact_details_sharing_consent_layout: close and logo
 * images, title, subtitle, body, agree, link, confirm and cancel texts, and a NestedScrollView.
 * The static inflate overloads inflate that layout through inflateInternal and cast the result.
 * The protected constructor stores each passed view in a final field after the superclass is
 * initialised.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Abstract, so instances come only from a subclass created for the layout; the public fields are
 * fixed once constructed.
 */
public abstract class ContactDetailsSharingConsentBinding extends ViewDataBinding {

    public final ImageView closeIcon;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView bodyText;
    public final TypefacedTextView agreeText;
    public final ImageView logoImage;
    public final TypefacedTextView linkText;
    public final NestedScrollView scrollView;
    public final TypefacedTextView confirmText;
    public final TypefacedTextView cancelText;
    protected ContactDetailsSharingConsentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeIcon
        , TypefacedTextView titleText
        , TypefacedTextView subtitleText
        , TypefacedTextView bodyText
        , TypefacedTextView agreeText
        , ImageView logoImage
        , TypefacedTextView linkText
        , NestedScrollView scrollView
        , TypefacedTextView confirmText
        , TypefacedTextView cancelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.agreeText = agreeText;
        this.logoImage = logoImage;
        this.linkText = linkText;
        this.scrollView = scrollView;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }
    /**
     * Uses whatever component is registered as the DataBindingUtil default; if none was set, a
     * null component is passed on.
     */
    public static ContactDetailsSharingConsentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ContactDetailsSharingConsentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the binding created for this layout extends this class. With
        // attachToRoot false, root only supplies layout parameters and the caller must add the
        // returned root view itself.
        return (ContactDetailsSharingConsentBinding)inflateInternal(inflater, R.layout.contact_details_sharing_consent_layout, root, attachToRoot, component);
    }
}
