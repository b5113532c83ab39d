/*
 * Binds a payment row layout made of a root ConstraintLayout, left and right guidelines, a left
 * icon, a right arrow, and title and subtitle texts. The static inflate pair resolves the default
 * component first, then inflates R.layout.fast_food_payment_item through
 * ViewDataBinding.inflateInternal and casts. The constructor stores the views in the order they
 * are declared.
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

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class FastFoodPaymentItemBinding extends ViewDataBinding {
  public final ImageView ivLeftIcon;

  public final ImageView ivRightArrow;

  public final Guideline leftGuideline;

  public final Guideline rightGuideline;

  public final ConstraintLayout rootLayout;

  public final TypefacedTextView tvSubtitle;

  public final TypefacedTextView tvTitle;

  /**
   * The two icons, the two guidelines and the two texts each share a type. Note that subtitle
   * precedes title here, so callers must follow this order exactly.
   */
  protected FastFoodPaymentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeftIcon, ImageView ivRightArrow, Guideline leftGuideline,
      Guideline rightGuideline, ConstraintLayout rootLayout, TypefacedTextView tvSubtitle,
      TypefacedTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightArrow = ivRightArrow;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.rootLayout = rootLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public static FastFoodPaymentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FastFoodPaymentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every call inflates a new row; the caller owns the returned binding and its root view.
    return ((FastFoodPaymentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fast_food_payment_item, root, attachToRoot, component));
  }
}
