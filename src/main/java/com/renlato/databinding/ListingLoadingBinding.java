/*
 * Holds typed references to the views of a listing layout that contains both a content area and a
 * loading area. A concrete subclass resolves the views and passes them to the protected
 * constructor, which stores each one in a public final field. Callers then reach views through
 * these fields instead of searching the tree. headerBinding, footerBinding and toolbarBinding hold
 * bindings of other layouts, so their views sit one level deeper, in those bindings' own fields.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ListingLoadingBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull
  public final com.seltafen.zenvovio.view.rollinganimationtextview.RollingAnimationTextView animatedAmountText;
  /**
   * The Barrier and the two Guideline fields are ConstraintLayout helpers that position other
   * views and draw nothing themselves.
   */
  @NonNull public final androidx.constraintlayout.widget.Barrier contentBarrier;
  @NonNull public final androidx.constraintlayout.widget.Guideline bottomGuideline;
  @NonNull public final androidx.constraintlayout.widget.Guideline contentGuideline;
  /**
   * This is a nested binding, not a view. Its own fields give access to the views of the layout it
   * binds.
   */
  @NonNull public final com.renlato.databinding.ProgressListingBinding headerBinding;
  @NonNull public final android.view.View bottomDivider;
  @NonNull public final android.widget.LinearLayout actionLayout;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  @NonNull public final android.view.View dividerView;
  @NonNull public final com.seltafen.zenvovio.view.TypefacedTextView captionText;
  @NonNull public final com.seltafen.zenvovio.view.TypefacedTextView descriptionText;
  @NonNull public final android.widget.ImageView imageLeft;
  @NonNull public final android.widget.ImageView imageRight;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout loadingLayout;
  /**
   * LottieAnimationView from the Lottie library, a view that plays vector animations.
   */
  @NonNull public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
  @NonNull public final android.view.View middleDivider;
  @NonNull public final androidx.core.widget.NestedScrollView scrollView;
  @NonNull public final android.widget.ProgressBar progressBar;
  @NonNull public final com.seltafen.zenvovio.view.TypefacedTextView footerText;
  @NonNull public final com.renlato.databinding.ReservationDetailsBinding footerBinding;
  @NonNull public final com.seltafen.zenvovio.view.TypefacedTextView ratingText;
  @NonNull public final com.renlato.databinding.CardImageOverlayBinding toolbarBinding;
  @NonNull public final android.view.View topDivider;
  @NonNull public final com.seltafen.zenvovio.view.TypefacedTextView priceText;
  @NonNull public final com.seltafen.zenvovio.view.TypefacedTextView subtitleText;
  @NonNull public final com.seltafen.zenvovio.view.TypefacedTextView titleText;

  /**
   * The parameter order differs from the field declaration order. A subclass must pass views in
   * exactly this order. Many parameters share a type, such as TypefacedTextView, View and
   * ImageView, so a swapped pair still compiles but stores the wrong view in each field.
   */
  protected ListingLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView imageLeft
    , com.renlato.databinding.ProgressListingBinding headerBinding
    , android.widget.ImageView imageRight
    , android.view.View dividerView
    , com.seltafen.zenvovio.view.rollinganimationtextview.RollingAnimationTextView animatedAmountText
    , com.seltafen.zenvovio.view.TypefacedTextView titleText
    , com.renlato.databinding.ReservationDetailsBinding footerBinding
    , androidx.constraintlayout.widget.Barrier contentBarrier
    , com.airbnb.lottie.LottieAnimationView loadingAnimation
    , com.seltafen.zenvovio.view.TypefacedTextView subtitleText
    , androidx.constraintlayout.widget.Guideline contentGuideline
    , com.seltafen.zenvovio.view.TypefacedTextView priceText
    , com.seltafen.zenvovio.view.TypefacedTextView footerText
    , com.renlato.databinding.CardImageOverlayBinding toolbarBinding
    , androidx.constraintlayout.widget.ConstraintLayout contentLayout
    , android.view.View bottomDivider
    , android.widget.ProgressBar progressBar
    , android.widget.LinearLayout actionLayout
    , com.seltafen.zenvovio.view.TypefacedTextView descriptionText
    , com.seltafen.zenvovio.view.TypefacedTextView captionText
    , androidx.constraintlayout.widget.ConstraintLayout loadingLayout
    , androidx.core.widget.NestedScrollView scrollView
    , com.seltafen.zenvovio.view.TypefacedTextView ratingText
    , android.view.View topDivider
    , android.view.View middleDivider
    , androidx.constraintlayout.widget.Guideline bottomGuideline
  ) {
    // The binding component, root view and count of observed local fields go to ViewDataBinding
    // first, since Java requires the superclass call before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is copied into its final field exactly once. The @NonNull annotations state
    // that a subclass supplies a view for every parameter, but nothing here checks it at runtime.
    this.imageLeft = imageLeft;
    this.headerBinding = headerBinding;
    this.imageRight = imageRight;
    this.dividerView = dividerView;
    this.animatedAmountText = animatedAmountText;
    this.titleText = titleText;
    this.footerBinding = footerBinding;
    this.contentBarrier = contentBarrier;
    this.loadingAnimation = loadingAnimation;
    this.subtitleText = subtitleText;
    this.contentGuideline = contentGuideline;
    this.priceText = priceText;
    this.footerText = footerText;
    this.toolbarBinding = toolbarBinding;
    this.contentLayout = contentLayout;
    this.bottomDivider = bottomDivider;
    this.progressBar = progressBar;
    this.actionLayout = actionLayout;
    this.descriptionText = descriptionText;
    this.captionText = captionText;
    this.loadingLayout = loadingLayout;
    this.scrollView = scrollView;
    this.ratingText = ratingText;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomGuideline = bottomGuideline;
  }
}
