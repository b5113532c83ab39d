/*
 * Holds public final references to the 21 views of a price details layout. A subclass passes the
 * views to the constructor, which stores each one once. This class has no inflate helpers or
 * binding logic of its own.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class PriceDetailsBinding extends ViewDataBinding {

  /**
   * The fields are public and final, so callers read the views directly and each reference is
   * fixed at construction.
   */
  public final TypefacedTextView subtitleText;
  public final TypefacedTextView titleText;
  public final TypefacedTextView extraText;
  public final TypefacedTextView totalText;
  public final Guideline startGuide;
  public final Guideline endGuide;
  public final View divider;
  public final TypefacedTextView footerText;
  public final TypefacedTextView nameText;
  public final TypefacedTextView dateText;
  public final TypefacedTextView ratingText;
  public final ConstraintLayout container;
  public final TypefacedTextView timeText;
  public final TypefacedTextView detailText;
  public final TypefacedTextView labelText;
  public final ImageView icon;
  public final TypefacedTextView valueText;
  public final TypefacedTextView actionText;
  public final TypefacedTextView priceText;
  public final TypefacedTextView discountText;
  public final TypefacedTextView taxText;

  /**
   * Parameter order differs from field order; for example, divider is the ninth parameter but the
   * seventh field assigned. 16 of the 21 parameters are TypefacedTextView, so passing two of them
   * swapped compiles but stores the wrong views.
   */
  protected PriceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TypefacedTextView subtitleText, TypefacedTextView titleText, TypefacedTextView extraText,
      TypefacedTextView totalText, Guideline startGuide, Guideline endGuide,
      TypefacedTextView footerText, ConstraintLayout container, View divider,
      TypefacedTextView nameText, TypefacedTextView dateText, TypefacedTextView ratingText,
      TypefacedTextView timeText, ImageView icon, TypefacedTextView detailText,
      TypefacedTextView labelText, TypefacedTextView valueText, TypefacedTextView actionText,
      TypefacedTextView priceText, TypefacedTextView discountText, TypefacedTextView taxText) {
    // Java requires super() to run first. It receives the component, root and local field count
    // before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.extraText = extraText;
    this.totalText = totalText;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.divider = divider;
    this.footerText = footerText;
    this.nameText = nameText;
    this.dateText = dateText;
    this.ratingText = ratingText;
    this.container = container;
    this.timeText = timeText;
    this.detailText = detailText;
    this.labelText = labelText;
    this.icon = icon;
    this.valueText = valueText;
    this.actionText = actionText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.taxText = taxText;
  }
}
