/*
 * Holds typed references to the coupon_applied_dialog views, including a Lottie animation view, a
 * close icon and four text views, and inflates that layout without a parent. The views are fixed
 * at construction, and the data-binding base class supplies the concrete instance.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CouponAppliedDialogBinding extends ViewDataBinding {
  public final View container;

  public final ImageView closeIcon;

  public final TypefacedTextView titleText;

  public final View divider;

  public final TypefacedTextView subText;

  public final TypefacedTextView actionButton;

  public final ConstraintLayout contentLayout;

  public final TypefacedTextView appliedText;

  /**
   * The animation view is held like any other view; this class sets no animation on it and never
   * starts or stops it.
   */
  public final LottieAnimationView couponAnimation;

  /**
   * titleText, subText, actionButton and appliedText share a type, as do container and divider.
   * Passing them out of order compiles but binds the wrong views.
   */
  protected CouponAppliedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View container, ImageView closeIcon, TypefacedTextView titleText, View divider,
      TypefacedTextView subText, TypefacedTextView actionButton, ConstraintLayout contentLayout,
      TypefacedTextView appliedText, LottieAnimationView couponAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.divider = divider;
    this.subText = subText;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.appliedText = appliedText;
    this.couponAnimation = couponAnimation;
  }

  /**
   * Hands the default component to the two-argument overload.
   */
  public static CouponAppliedDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CouponAppliedDialogBinding inflate(LayoutInflater inflater, Object component) {
    // Null parent and false attach: the dialog root is returned detached for whatever hosts it,
    // and its root layout attributes are not resolved against a parent here.
    return inflateInternal(inflater, R.layout.coupon_applied_dialog, null, false, component);
  }
}
