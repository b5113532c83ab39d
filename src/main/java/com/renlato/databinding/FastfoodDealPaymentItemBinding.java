/*
 * Holds typed references to the fastfood_deal_payment_item views, namely two images, three text
 * views, two guidelines and an offer container, and inflates that layout through the data-binding
 * base class. Each field is public and final and is assigned once in the constructor, in parameter
 * order.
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

public abstract class FastfoodDealPaymentItemBinding extends ViewDataBinding {
  public final ImageView actionArrow;

  public final ImageView logoImage;

  /**
   * Though named spacer, this field holds a TypefacedTextView, so text calls apply to it.
   */
  public final TypefacedTextView spacer;

  /**
   * Guidelines are not drawn; they exist only as positions that other views in the layout can
   * constrain to.
   */
  public final Guideline startGuideline;

  public final ConstraintLayout offerContainer;

  public final Guideline endGuideline;

  public final TypefacedTextView descriptionText;

  public final TypefacedTextView title;

  /**
   * actionArrow and logoImage share a type, as do the two guidelines and the three text views.
   * Swapping any pair compiles but wires the wrong view.
   */
  protected FastfoodDealPaymentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionArrow, ImageView logoImage,
      TypefacedTextView spacer, Guideline startGuideline, ConstraintLayout offerContainer,
      Guideline endGuideline, TypefacedTextView descriptionText, TypefacedTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionArrow = actionArrow;
    this.logoImage = logoImage;
    this.spacer = spacer;
    this.startGuideline = startGuideline;
    this.offerContainer = offerContainer;
    this.endGuideline = endGuideline;
    this.descriptionText = descriptionText;
    this.title = title;
  }

  /**
   * Hands the default component to the four-argument overload.
   */
  public static FastfoodDealPaymentItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FastfoodDealPaymentItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root supplies layout params and, if attachToRoot is true, also receives the inflated item as
    // a child.
    return inflateInternal(inflater, R.layout.fastfood_deal_payment_item, root, attachToRoot, component);
  }
}
