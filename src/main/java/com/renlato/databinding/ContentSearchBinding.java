/*
 * Types the views of a screen with search and coupon inputs, several RecyclerView lists, two
 * loading indicators, empty-state texts and two nested bindings, errorView and bannerView. Only a
 * protected constructor is declared, so a concrete subclass resolves every view and passes it in.
 * Each reference is stored once in a public final field. The class keeps no further state of its
 * own.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ContentSearchBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedEditText searchInput;
    /**
     * loadingAnimation is a Lottie animation view and progressBar a platform ProgressBar. They are
     * separate views, so showing one does not hide the other.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    /**
     * searchInputLayout is a Material TextInputLayout; hint and error text for it are set on this
     * layout object.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout searchInputLayout;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView emptyText;
    /**
     * topGuideline and bottomGuideline are invisible constraint anchors that draw nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView subtitleText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView totalText;
    /**
     * contentBarrier follows the outer edge of its furthest referenced view, so views constrained
     * to it shift when those views change size.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier contentBarrier;
    /**
     * errorView is a nested ProfileHeaderBinding2, not a plain view, so the views of that included
     * layout are reached through its own fields.
     */
    @NonNull
    public final ProfileHeaderBinding2 errorView;
    @NonNull
    public final android.widget.LinearLayout actionsLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView historyList;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    @NonNull
    public final View dividerView;
    /**
     * bannerView is a nested BankFilterItemBinding, reached the same way through its own fields.
     */
    @NonNull
    public final BankFilterItemBinding bannerView;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedEditText couponInput;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView priceText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView noCouponText;
    /**
     * footerGroup and contentGroup are ConstraintLayout Groups, so one visibility call shows or
     * hides every view each one references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group footerGroup;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView suggestionsList;
    @NonNull
    public final androidx.constraintlayout.widget.Group contentGroup;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView couponApplyText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView emptyStateText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView offersList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultsList;
    /**
     * The parameter order differs from the field declaration order. For example, priceText comes
     * before totalText here but after it among the fields, so a subclass must follow this list.
     * Several neighbours share TypefacedTextView, RecyclerView or ConstraintLayout types, so a
     * misordered pair would still compile.
     */
    protected ContentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.seltafen.zenvovio.view.TypefacedTextView titleText
        , ImageView iconImage
        , androidx.recyclerview.widget.RecyclerView itemsList
        , com.seltafen.zenvovio.view.TypefacedEditText searchInput
        , com.airbnb.lottie.LottieAnimationView loadingAnimation
        , com.google.android.material.textfield.TextInputLayout searchInputLayout
        , ImageView clearImage
        , androidx.constraintlayout.widget.Guideline topGuideline
        , com.seltafen.zenvovio.view.TypefacedTextView emptyText
        , ProfileHeaderBinding2 errorView
        , com.seltafen.zenvovio.view.TypefacedTextView subtitleText
        , androidx.constraintlayout.widget.Group contentGroup
        , com.seltafen.zenvovio.view.TypefacedTextView priceText
        , com.seltafen.zenvovio.view.TypefacedTextView noCouponText
        , com.seltafen.zenvovio.view.TypefacedTextView totalText
        , ConstraintLayout parent
        , ProgressBar progressBar
        , android.widget.LinearLayout actionsLayout
        , androidx.recyclerview.widget.RecyclerView suggestionsList
        , androidx.recyclerview.widget.RecyclerView historyList
        , androidx.constraintlayout.widget.Barrier contentBarrier
        , com.seltafen.zenvovio.view.TypefacedEditText couponInput
        , com.seltafen.zenvovio.view.TypefacedTextView couponApplyText
        , ConstraintLayout footerLayout
        , androidx.recyclerview.widget.RecyclerView offersList
        , androidx.constraintlayout.widget.Guideline bottomGuideline
        , View dividerView
        , androidx.constraintlayout.widget.Group footerGroup
        , BankFilterItemBinding bannerView
        , androidx.recyclerview.widget.RecyclerView resultsList
        , com.seltafen.zenvovio.view.TypefacedTextView emptyStateText
    ) {
        // ViewDataBinding keeps the component, root and observable-field count; the fields below
        // only receive references.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.itemsList = itemsList;
        this.searchInput = searchInput;
        this.loadingAnimation = loadingAnimation;
        this.searchInputLayout = searchInputLayout;
        this.clearImage = clearImage;
        this.topGuideline = topGuideline;
        this.emptyText = emptyText;
        this.errorView = errorView;
        this.subtitleText = subtitleText;
        this.contentGroup = contentGroup;
        this.priceText = priceText;
        this.noCouponText = noCouponText;
        this.totalText = totalText;
        this.parent = parent;
        this.progressBar = progressBar;
        this.actionsLayout = actionsLayout;
        this.suggestionsList = suggestionsList;
        this.historyList = historyList;
        this.contentBarrier = contentBarrier;
        this.couponInput = couponInput;
        this.couponApplyText = couponApplyText;
        this.footerLayout = footerLayout;
        this.offersList = offersList;
        this.bottomGuideline = bottomGuideline;
        this.dividerView = dividerView;
        this.footerGroup = footerGroup;
        this.bannerView = bannerView;
        this.resultsList = resultsList;
        this.emptyStateText = emptyStateText;
    }
}
