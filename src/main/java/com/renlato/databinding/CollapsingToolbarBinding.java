/*
 * Types the views of a collapsing header: a root ConstraintLayout, a CollapsingToolbarLayout, a
 * Toolbar, title and subtitle texts, two CustomImageView images, a LinearLayout footer and a
 * guideline. Only the protected constructor is declared, so a concrete subclass supplies the
 * views, and each is stored once in a public final field.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CollapsingToolbarBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView titleText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView subtitleText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline midGuideline;
    @NonNull
    public final com.seltafen.zenvovio.view.CustomImageView backgroundImage;
    @NonNull
    public final com.seltafen.zenvovio.view.CustomImageView logoImage;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * The parameter order differs from the field order: subtitleText is the last argument but is
     * declared fourth among the fields. Subclasses must follow this parameter list. Swapping
     * subtitleText with titleText would compile, because both share a type.
     */
    protected CollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , com.seltafen.zenvovio.view.TypefacedTextView titleText
        , androidx.constraintlayout.widget.Guideline midGuideline
        , com.seltafen.zenvovio.view.CustomImageView backgroundImage
        , com.seltafen.zenvovio.view.CustomImageView logoImage
        , android.widget.LinearLayout footerLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , com.seltafen.zenvovio.view.TypefacedTextView subtitleText
    ) {
        // _localFieldCount sizes the observable-field table kept by ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.midGuideline = midGuideline;
        this.backgroundImage = backgroundImage;
        this.logoImage = logoImage;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
    }
}
