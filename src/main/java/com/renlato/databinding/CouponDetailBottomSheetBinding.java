/*
 * Holds direct references to the 24 views of the coupon detail bottom sheet and inflates that
 * layout. A subclass passes each view to the protected constructor, which stores it in a public
 * final field. Callers then set text, lists and icons through these fields. The two static inflate
 * overloads differ only in whether the caller or DataBindingUtil supplies the binding component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CouponDetailBottomSheetBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Each public final field is assigned exactly once in the constructor and cannot be replaced
   * later. The declaration order here does not match the constructor's parameter order.
   */
  public final androidx.constraintlayout.widget.Barrier contentBarrier;

  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  public final android.view.View bottomDivider;

  public final com.seltafen.zenvovio.view.TypefacedTextView actionButton;

  /**
   * This is one of three RecyclerView fields, with offerDetailsList and termsList; each needs its
   * own adapter and layout manager.
   */
  public final androidx.recyclerview.widget.RecyclerView tncList;

  public final com.seltafen.zenvovio.view.TypefacedTextView discountText;

  public final com.google.android.material.textfield.TextInputLayout cardNumberView;

  public final android.view.View dividerView;

  /**
   * The only editable input among the fields; its container, cardNumberView, is a TextInputLayout
   * and is stored separately.
   */
  public final com.seltafen.zenvovio.view.TypefacedEditText codeInput;

  public final com.seltafen.zenvovio.view.TypefacedTextView expiryText;

  public final com.seltafen.zenvovio.view.TypefacedTextView footerText;

  public final android.widget.ImageView clearIcon;

  public final android.widget.ImageView couponIcon;

  public final com.seltafen.zenvovio.view.TypefacedTextView titleText;

  public final androidx.constraintlayout.widget.Guideline middleGuideline;

  public final com.seltafen.zenvovio.view.TypefacedTextView subtitleText;

  public final androidx.recyclerview.widget.RecyclerView offerDetailsList;

  public final android.widget.ImageView logoImage;

  public final com.seltafen.zenvovio.view.TypefacedTextView termsText;

  public final com.seltafen.zenvovio.view.TypefacedTextView helperText;

  public final androidx.recyclerview.widget.RecyclerView termsList;

  public final androidx.constraintlayout.widget.Guideline topGuideline;

  public final com.seltafen.zenvovio.view.TypefacedTextView validityText;

  public final androidx.core.widget.NestedScrollView scrollContainer;

  /**
   * The arguments arrive in the subclass's order: nine are TypefacedTextView, three are ImageView
   * and three are RecyclerView. Swapping two arguments of the same type still compiles but binds
   * the wrong view. The _localFieldCount value goes unchanged to ViewDataBinding.
   */
  protected CouponDetailBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypefacedTextView titleText, TypefacedTextView subtitleText,
      TypefacedTextView validityText, ImageView couponIcon, TypefacedEditText codeInput,
      TypefacedTextView helperText, TextInputLayout cardNumberView, ImageView clearIcon,
      View dividerView, TypefacedTextView termsText, RecyclerView termsList, View bottomDivider,
      Guideline topGuideline, ImageView logoImage, TypefacedTextView discountText,
      RecyclerView offerDetailsList, TypefacedTextView expiryText, ConstraintLayout contentLayout,
      TypefacedTextView actionButton, NestedScrollView scrollContainer, Guideline middleGuideline,
      Barrier contentBarrier, RecyclerView tncList, TypefacedTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.validityText = validityText;
    this.couponIcon = couponIcon;
    this.codeInput = codeInput;
    this.helperText = helperText;
    this.cardNumberView = cardNumberView;
    this.clearIcon = clearIcon;
    this.dividerView = dividerView;
    this.termsText = termsText;
    this.termsList = termsList;
    this.bottomDivider = bottomDivider;
    this.topGuideline = topGuideline;
    this.logoImage = logoImage;
    this.discountText = discountText;
    this.offerDetailsList = offerDetailsList;
    this.expiryText = expiryText;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.scrollContainer = scrollContainer;
    this.middleGuideline = middleGuideline;
    this.contentBarrier = contentBarrier;
    this.tncList = tncList;
    this.footerText = footerText;
  }

  /**
   * Same as the four-argument overload, with the default binding component.
   */
  public static CouponDetailBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates coupon_detail_bottom_sheet through inflateInternal and casts the result. With
   * attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters. The cast fails with a ClassCastException if the layout does not map to this
   * binding type.
   */
  public static CouponDetailBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (CouponDetailBottomSheetBinding)inflateInternal(inflater, com.renlato.R.layout.coupon_detail_bottom_sheet, root, attachToRoot, component);
  }
}
