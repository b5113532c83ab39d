/*
 * Abstract holder for the views of eazy_point_how_redeem_items. A subclass fills it through the
 * protected constructor, and callers create it through the two inflate overloads. The
 * three-argument overload supplies DataBindingUtil's default component and delegates to the
 * four-argument one. That overload inflates R.layout.eazy_point_how_redeem_items through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class EazyPointHowRedeemItemsBinding extends ViewDataBinding {

  public final TypefacedTextView actionText;

  public final Guideline endGuide;

  public final ImageView sourceLogoImage;

  public final Guideline startGuide;

  public final TypefacedTextView detailsText;

  public final TypefacedTextView sourceText;

  public final TypefacedTextView knowMoreText;

  public final TypefacedTextView pointsText;

  /**
   * The fields are assigned by name, but the parameters arrive in their own order, with endGuide
   * passed before startGuide. Swapping those two Guidelines, or any two of the TypefacedTextViews,
   * would compile and store the wrong view.
   */
  protected EazyPointHowRedeemItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypefacedTextView actionText, TypefacedTextView detailsText,
      TypefacedTextView sourceText, TypefacedTextView knowMoreText, ImageView sourceLogoImage,
      TypefacedTextView pointsText, Guideline endGuide, Guideline startGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.endGuide = endGuide;
    this.sourceLogoImage = sourceLogoImage;
    this.startGuide = startGuide;
    this.detailsText = detailsText;
    this.sourceText = sourceText;
    this.knowMoreText = knowMoreText;
    this.pointsText = pointsText;
  }

  /**
   * Uses the default component. When attachToParent is true, the view is added to parent.
   */
  public static EazyPointHowRedeemItemsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller choose the component that the new binding uses instead of the default one. The
   * cast throws ClassCastException if inflateInternal produces a binding of another type.
   */
  public static EazyPointHowRedeemItemsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (EazyPointHowRedeemItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.eazy_point_how_redeem_items, parent, attachToParent, component);
  }
}
