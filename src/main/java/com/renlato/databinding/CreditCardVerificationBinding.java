/*
 * Abstract holder for the credit-card verification layout's views: labels, value texts, icons, two
 * guidelines and two ConstraintLayouts, each stored in a public final field by the constructor.
 * Unlike the sheet bindings, the inflate overloads take no parent. The one-argument overload
 * supplies DataBindingUtil's default component, and the two-argument overload always inflates
 * R.layout.credit_card_verification_layout with a null root and attachToRoot false.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CreditCardVerificationBinding extends ViewDataBinding {
  /**
   * Nineteen views are passed in a fixed order that a subclass must match. The several
   * TypefacedTextView and ImageView parameters share a type, so a swapped pair still compiles and
   * only shows up as the wrong view at run time.
   */
  protected CreditCardVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TypefacedTextView titleText
      , ConstraintLayout rootLayout
      , TypefacedTextView cardNumberLabel
      , TypefacedTextView expiryLabel
      , TypefacedTextView cvvLabel
      , TypefacedTextView nameLabel
      , Guideline topGuideline
      , ImageView cardIcon
      , TypefacedTextView cardNumberText
      , TypefacedTextView expiryText
      , TypefacedTextView cvvText
      , ImageView brandIcon
      , TypefacedTextView nameText
      , ConstraintLayout formLayout
      , Guideline bottomGuideline
      , View topView
      , TypefacedTextView errorText
      , TypefacedTextView helperText
      , ImageView lockIcon
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.cardNumberLabel = cardNumberLabel;
    this.expiryLabel = expiryLabel;
    this.cvvLabel = cvvLabel;
    this.nameLabel = nameLabel;
    this.topGuideline = topGuideline;
    this.cardIcon = cardIcon;
    this.cardNumberText = cardNumberText;
    this.expiryText = expiryText;
    this.cvvText = cvvText;
    this.brandIcon = brandIcon;
    this.nameText = nameText;
    this.formLayout = formLayout;
    this.bottomGuideline = bottomGuideline;
    this.topView = topView;
    this.errorText = errorText;
    this.helperText = helperText;
    this.lockIcon = lockIcon;
  }
  @NonNull
  public final TypefacedTextView titleText;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TypefacedTextView cardNumberLabel;
  @NonNull
  public final TypefacedTextView expiryLabel;
  @NonNull
  public final TypefacedTextView cvvLabel;
  @NonNull
  public final TypefacedTextView nameLabel;
  @NonNull
  public final Guideline topGuideline;
  @NonNull
  public final ImageView cardIcon;
  @NonNull
  public final TypefacedTextView cardNumberText;
  @NonNull
  public final TypefacedTextView expiryText;
  @NonNull
  public final TypefacedTextView cvvText;
  @NonNull
  public final ImageView brandIcon;
  @NonNull
  public final TypefacedTextView nameText;
  @NonNull
  public final ConstraintLayout formLayout;
  @NonNull
  public final Guideline bottomGuideline;
  @NonNull
  public final View topView;
  @NonNull
  public final TypefacedTextView errorText;
  @NonNull
  public final TypefacedTextView helperText;
  @NonNull
  public final ImageView lockIcon;
  /**
   * The returned component is handed on to the two-argument overload below.
   */
  @NonNull
  public static CreditCardVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned component is passed to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CreditCardVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Because root is null, LayoutInflater ignores the layout's root layout_* attributes and
    // attaches nothing. The caller must place binding.getRoot() into a parent with suitable layout
    // params.
    return (CreditCardVerificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.credit_card_verification_layout, null, false, bindingComponent);
  }
}
