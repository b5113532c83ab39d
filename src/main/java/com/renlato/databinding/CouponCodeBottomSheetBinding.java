/*
 * Abstract holder for the nine views of the coupon code bottom sheet: a close icon and a clear
 * icon, title and apply texts, a TypefacedEditText beside a Material TextInputLayout, two
 * guidelines and the root. Subclasses supply the views through the constructor. The inflate
 * methods build the binding for R.layout.coupon_code_bottom_sheet.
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

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CouponCodeBottomSheetBinding extends ViewDataBinding {

  public final ImageView closeIcon;

  public final TypefacedTextView titleText;

  /**
   * The class keeps no variable for the entered code, so its text lives only in this view.
   */
  public final TypefacedEditText couponInput;

  public final TextInputLayout inputLayout;

  public final Guideline topGuideline;

  public final ImageView clearIcon;

  public final ConstraintLayout rootLayout;

  public final Guideline bottomGuideline;

  public final TypefacedTextView applyText;

  /**
   * Assigns each parameter to its same-named final field and does nothing else, so the views are
   * fixed for the binding's life.
   */
  protected CouponCodeBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, TypefacedTextView titleText, TypefacedEditText couponInput,
      TextInputLayout inputLayout, Guideline topGuideline, ImageView clearIcon,
      ConstraintLayout rootLayout, Guideline bottomGuideline,
      TypefacedTextView applyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.couponInput = couponInput;
    this.inputLayout = inputLayout;
    this.topGuideline = topGuideline;
    this.clearIcon = clearIcon;
    this.rootLayout = rootLayout;
    this.bottomGuideline = bottomGuideline;
    this.applyText = applyText;
  }

  public static CouponCodeBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Calls DataBindingUtil.getDefaultComponent() first, then delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of inflateInternal to this type; a ClassCastException follows if the binding
   * made for this layout is some other class.
   */
  public static CouponCodeBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CouponCodeBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coupon_code_bottom_sheet, root, attachToRoot, component);
  }
}
