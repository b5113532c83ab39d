/*
 * Abstract holder for eleven views of the single-image landing card, each exposed as a final
 * public field; they include a LottieAnimationView beside a plain ImageView. A subclass passes the
 * views to the protected constructor. The static inflate methods inflate
 * R.layout.card_landing_single_image through ViewDataBinding.inflateInternal and cast the result
 * to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CardLandingSingleImageBinding extends ViewDataBinding {

  public final View container;

  public final Guideline topGuideline;

  public final TypefacedTextView titleText;

  public final View divider;

  public final TypefacedTextView subtitleText;

  public final ImageView image;

  public final LottieAnimationView animationView;

  public final ConstraintLayout contentLayout;

  public final Guideline bottomGuideline;

  public final TypefacedTextView actionText;

  public final TypefacedTextView footerText;

  /**
   * Arguments are stored in the order they arrive, with no checks, so the subclass alone decides
   * which view lands in which field. Swapping two views of the same type would still compile but
   * would bind the wrong view.
   */
  protected CardLandingSingleImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View container, Guideline topGuideline, TypefacedTextView titleText,
      View divider, TypefacedTextView subtitleText, ImageView image,
      LottieAnimationView animationView, ConstraintLayout contentLayout,
      Guideline bottomGuideline, TypefacedTextView actionText,
      TypefacedTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.topGuideline = topGuideline;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.image = image;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.bottomGuideline = bottomGuideline;
    this.actionText = actionText;
    this.footerText = footerText;
  }

  public static CardLandingSingleImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Calls DataBindingUtil.getDefaultComponent() first, then delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is handed to inflateInternal unchanged. If the binding created for this layout is of
   * another class, the cast fails with ClassCastException.
   */
  public static CardLandingSingleImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CardLandingSingleImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_landing_single_image, root, attachToRoot, component);
  }
}
