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

/**
 * Holds the coupon-applied dialog's views, including a Lottie animation. Subclasses resolve them
 * and pass them in.
 */
public abstract class CouponAppliedDialogBinding extends ViewDataBinding {
  public final View dimView;

  public final ImageView iconImage;

  public final TypefacedTextView titleText;

  public final View divider;

  public final TypefacedTextView messageText;

  public final TypefacedTextView codeText;

  public final ConstraintLayout contentLayout;

  public final TypefacedTextView actionText;

  public final LottieAnimationView animationView;

  /**
   * titleText, messageText, codeText and actionText share a type, as do dimView and divider.
   * Passing them out of order compiles but binds the wrong views.
   */
  protected CouponAppliedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dimView, ImageView iconImage, TypefacedTextView titleText, View divider,
      TypefacedTextView messageText, TypefacedTextView codeText, ConstraintLayout contentLayout,
      TypefacedTextView actionText, LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dimView = dimView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.divider = divider;
    this.messageText = messageText;
    this.codeText = codeText;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
    this.animationView = animationView;
  }

  /**
   * Hands a null component to the two-argument overload.
   */
  public static CouponAppliedDialogBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static CouponAppliedDialogBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params here.
    // Whatever view the result is attached to supplies them.
    return inflateInternal(inflater, R.layout.coupon_applied_dialog, null, false, component);
  }
}
