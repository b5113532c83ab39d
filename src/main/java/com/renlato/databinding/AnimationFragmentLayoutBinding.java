/*
 * Abstract data binding base that holds seven views of its layout as public final fields: five
 * text views and two FrameLayouts. A subclass resolves the views and passes them to this
 * constructor, along with the binding component, the root and its count of observed fields. Those
 * last three go unchanged to ViewDataBinding.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the animation_fragment_layout binding: the views its screen reads.
 */
public abstract class AnimationFragmentLayoutBinding extends ViewDataBinding {
  public final com.seltafen.zenvovio.view.TypefacedTextView animatedContent;

  public final android.widget.FrameLayout backgroundLayout;

  public final com.seltafen.zenvovio.view.TypefacedTextView eliteBenefits;

  public final com.seltafen.zenvovio.view.TypefacedTextView hotelOffer;

  public final com.seltafen.zenvovio.view.TypefacedTextView primePlans;

  public final com.seltafen.zenvovio.view.TypefacedTextView primeSale;

  public final android.widget.FrameLayout tncView;

  /**
   * The views arrive in the same order as the fields and are stored as given, with no null check.
   */
  protected AnimationFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.seltafen.zenvovio.view.TypefacedTextView animatedContent,
      android.widget.FrameLayout backgroundLayout,
      com.seltafen.zenvovio.view.TypefacedTextView eliteBenefits,
      com.seltafen.zenvovio.view.TypefacedTextView hotelOffer,
      com.seltafen.zenvovio.view.TypefacedTextView primePlans,
      com.seltafen.zenvovio.view.TypefacedTextView primeSale,
      android.widget.FrameLayout tncView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatedContent = animatedContent;
    this.backgroundLayout = backgroundLayout;
    this.eliteBenefits = eliteBenefits;
    this.hotelOffer = hotelOffer;
    this.primePlans = primePlans;
    this.primeSale = primeSale;
    this.tncView = tncView;
  }

}
