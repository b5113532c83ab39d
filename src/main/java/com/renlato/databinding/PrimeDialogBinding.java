/*
 * Holds final references to twenty-three views of one layout, plus one PrimeDialogModel. A
 * subclass passes the views to the protected constructor, which forwards the component, root and
 * local field count to ViewDataBinding before assigning each field. The subclass also implements
 * setPrimeDialogModel, and getPrimeDialogModel reads back mPrimeDialogModel.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.model.PrimeDialogModel;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class PrimeDialogBinding extends ViewDataBinding {
  @NonNull
  public final View overlay;

  @NonNull
  public final TypefacedTextView headerText;

  @NonNull
  public final TypefacedTextView priceText;

  @NonNull
  public final TypefacedTextView nameText;

  @NonNull
  public final TypefacedTextView mobileText;

  /**
   * Four Guidelines (top, bottom, left, right) anchor other views and draw nothing.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TypefacedTextView emailText;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final View separator;

  @NonNull
  public final TypefacedTextView ctaText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The six benefit fields share a type and follow one another, so their order in the constructor
   * call decides which view each names.
   */
  @NonNull
  public final TypefacedTextView benefitOne;

  @NonNull
  public final TypefacedTextView benefitTwo;

  @NonNull
  public final TypefacedTextView benefitThree;

  @NonNull
  public final TypefacedTextView benefitFour;

  @NonNull
  public final TypefacedTextView benefitFive;

  @NonNull
  public final TypefacedTextView benefitSix;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TypefacedTextView footerText;

  @NonNull
  public final TypefacedTextView noteText;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View bottomSpacer;

  /**
   * Protected so a subclass setter can store into it; it stays null until assigned.
   */
  protected PrimeDialogModel mPrimeDialogModel;

  /**
   * Twenty-three positional views; fourteen are TypefacedTextView, so argument order, not type,
   * keeps each field on its view.
   */
  protected PrimeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, TypefacedTextView headerText, TypefacedTextView priceText,
      TypefacedTextView nameText, TypefacedTextView mobileText, Guideline topGuideline,
      TypefacedTextView emailText, Guideline bottomGuideline, View separator,
      TypefacedTextView ctaText, ImageView closeIcon, TypefacedTextView benefitOne,
      TypefacedTextView benefitTwo, TypefacedTextView benefitThree, TypefacedTextView benefitFour,
      TypefacedTextView benefitFive, TypefacedTextView benefitSix, Guideline leftGuideline,
      Guideline rightGuideline, TypefacedTextView footerText, TypefacedTextView noteText,
      View footerDivider, View bottomSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.headerText = headerText;
    this.priceText = priceText;
    this.nameText = nameText;
    this.mobileText = mobileText;
    this.topGuideline = topGuideline;
    this.emailText = emailText;
    this.bottomGuideline = bottomGuideline;
    this.separator = separator;
    this.ctaText = ctaText;
    this.closeIcon = closeIcon;
    this.benefitOne = benefitOne;
    this.benefitTwo = benefitTwo;
    this.benefitThree = benefitThree;
    this.benefitFour = benefitFour;
    this.benefitFive = benefitFive;
    this.benefitSix = benefitSix;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.footerText = footerText;
    this.noteText = noteText;
    this.footerDivider = footerDivider;
    this.bottomSpacer = bottomSpacer;
  }

  /**
   * Abstract: the subclass decides how the model is stored and what it updates.
   */
  public abstract void setPrimeDialogModel(@Nullable PrimeDialogModel primeDialogModel);

  /**
   * Returns the stored model or null; it reads the field without locking.
   */
  @Nullable
  public PrimeDialogModel getPrimeDialogModel() {
    return mPrimeDialogModel;
  }
}
