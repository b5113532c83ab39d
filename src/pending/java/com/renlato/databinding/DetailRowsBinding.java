package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * References to the detail rows' views: header texts, amount, fee, discount, tax, total and
 * payable rows, and a footer. It has no variables and no inflate helpers, so a subclass builds it.
 */
public abstract class DetailRowsBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final TypefacedTextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TypefacedTextView valueText;

  @NonNull
  public final TypefacedTextView detailText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TypefacedTextView amountText;

  @NonNull
  public final TypefacedTextView feeText;

  @NonNull
  public final TypefacedTextView totalText;

  @NonNull
  public final TypefacedTextView discountText;

  @NonNull
  public final TypefacedTextView taxText;

  @NonNull
  public final TypefacedTextView payableText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TypefacedTextView footerText;

  @NonNull
  public final TypefacedTextView footerNote;

  /**
   * Every field is set by position. Twelve of the seventeen parameters are TypefacedTextView, so
   * swapping a pair such as taxText and discountText compiles and binds each field to the other's
   * view.
   */
  protected DetailRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, TypefacedTextView subtitleText, View divider,
      TypefacedTextView valueText, TypefacedTextView detailText, Guideline startGuideline,
      Guideline endGuideline, ConstraintLayout rootLayout, TypefacedTextView amountText,
      TypefacedTextView feeText, TypefacedTextView totalText, TypefacedTextView discountText,
      TypefacedTextView taxText, TypefacedTextView payableText, View bottomDivider,
      TypefacedTextView footerText, TypefacedTextView footerNote) {
    // The fields below are final, so this constructor is the only place they can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.valueText = valueText;
    this.detailText = detailText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.rootLayout = rootLayout;
    this.amountText = amountText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.discountText = discountText;
    this.taxText = taxText;
    this.payableText = payableText;
    this.bottomDivider = bottomDivider;
    this.footerText = footerText;
    this.footerNote = footerNote;
  }
}
