/*
 * Types the views of the sheet inflated from card_landing_dynamic_height_sheet. These are title,
 * subtitle and footer texts, a divider, a ScrollView, a ConstraintLayout, a RecyclerView and two
 * guidelines. A concrete subclass passes them to the protected constructor, which stores them in
 * public final fields. The inflate overloads obtain the binding for that layout and cast it to
 * this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

public abstract class CardLandingSheetBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView titleText;
    /**
     * headerGuideline and footerGuideline are invisible constraint anchors and display no content.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline headerGuideline;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline footerGuideline;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView subtitleText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView footerText;
    /**
     * Arguments land in the fields of the same name, so subclasses must match this order. The
     * title, subtitle and footer texts share one type, so a swap among them would compile
     * unnoticed.
     */
    protected CardLandingSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.seltafen.zenvovio.view.TypefacedTextView titleText
        , androidx.constraintlayout.widget.Guideline headerGuideline
        , View dividerView
        , ScrollView scrollView
        , ConstraintLayout contentLayout
        , RecyclerView itemsList
        , androidx.constraintlayout.widget.Guideline footerGuideline
        , com.seltafen.zenvovio.view.TypefacedTextView subtitleText
        , com.seltafen.zenvovio.view.TypefacedTextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerGuideline = headerGuideline;
        this.dividerView = dividerView;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.itemsList = itemsList;
        this.footerGuideline = footerGuideline;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Delegates to the four-argument overload with whatever default component DataBindingUtil
     * holds, which can be null.
     */
    @NonNull
    public static CardLandingSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up and passed on
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout resource name differs from the class name. inflateInternal chooses the binding by
     * layout, so the cast works only while card_landing_dynamic_height_sheet maps to a subclass of
     * this type.
     */
    @NonNull
    public static CardLandingSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CardLandingSheetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.card_landing_dynamic_height_sheet, root, attachToRoot, bindingComponent);
    }
}
