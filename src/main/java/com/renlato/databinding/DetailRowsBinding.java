/*
 * Holds direct references to the seventeen views of one layout, so callers reach them without an
 * id lookup. A concrete subclass supplies the views to the protected constructor. That constructor
 * hands the component, root and local field count to ViewDataBinding, then assigns each final
 * field once; after that no field changes.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class DetailRowsBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView calculateButton;

  @NonNull
  public final TypefacedTextView heading;

  /**
   * Plain View fields such as this one and underLineOne accept any view type, so the compiler
   * cannot tell them apart from each other or from a wrong view.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TypefacedTextView primeOffer;

  @NonNull
  public final TypefacedTextView primeOfferAmount;

  /**
   * Guidelines are invisible ConstraintLayout anchors that other views constrain to; they carry
   * position, not content.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout calculatorCard;

  @NonNull
  public final TypefacedTextView paymentOfferLabel;

  @NonNull
  public final TypefacedTextView paymentOfferAmount;

  @NonNull
  public final TypefacedTextView restaurantOfferLabel;

  @NonNull
  public final TypefacedTextView restaurantOfferAmount;

  @NonNull
  public final TypefacedTextView taxText;

  @NonNull
  public final TypefacedTextView totalBill;

  @NonNull
  public final View underLineOne;

  @NonNull
  public final TypefacedTextView footerText;

  @NonNull
  public final TypefacedTextView youPay;

  /**
   * Every field is set by position. Twelve of the seventeen parameters are TypefacedTextView, so
   * swapping a pair such as taxText and restaurantOfferAmount compiles and binds each field to the other's
   * view.
   */
  protected DetailRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView calculateButton, TypefacedTextView heading, View divider,
      TypefacedTextView primeOffer, TypefacedTextView primeOfferAmount, Guideline startGuideline,
      Guideline endGuideline, ConstraintLayout calculatorCard, TypefacedTextView paymentOfferLabel,
      TypefacedTextView paymentOfferAmount, TypefacedTextView restaurantOfferLabel, TypefacedTextView restaurantOfferAmount,
      TypefacedTextView taxText, TypefacedTextView totalBill, View underLineOne,
      TypefacedTextView footerText, TypefacedTextView youPay) {
    // Java requires this call first; ViewDataBinding records the component and root and sizes its
    // observed-field tracking from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.calculateButton = calculateButton;
    this.heading = heading;
    this.divider = divider;
    this.primeOffer = primeOffer;
    this.primeOfferAmount = primeOfferAmount;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.calculatorCard = calculatorCard;
    this.paymentOfferLabel = paymentOfferLabel;
    this.paymentOfferAmount = paymentOfferAmount;
    this.restaurantOfferLabel = restaurantOfferLabel;
    this.restaurantOfferAmount = restaurantOfferAmount;
    this.taxText = taxText;
    this.totalBill = totalBill;
    this.underLineOne = underLineOne;
    this.footerText = footerText;
    this.youPay = youPay;
  }
}
