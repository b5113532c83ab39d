/*
 * Gives a subclass-built binding typed access to eighteen views of a card layout: header, price
 * and offer texts, logo and badge images, two icon views, two guidelines, a barrier, a Group and a
 * footer divider. The protected constructor receives each view already resolved. It passes the
 * binding component, root and observed-field count to ViewDataBinding and stores the views in
 * public final fields, so the set of views is fixed once the binding exists.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class DetailCardBinding extends androidx.databinding.ViewDataBinding {
  public final Barrier topBarrier;

  public final ImageView logoImage;

  public final TypefacedTextView headerText;

  public final TypefacedTextView titleText;

  public final TypefacedTextView subtitleText;

  public final View leftIcon;

  public final View rightIcon;

  public final Guideline topGuideline;

  public final Guideline bottomGuideline;

  public final TypefacedTextView priceText;

  public final TypefacedTextView discountText;

  public final ImageView badgeImage;

  public final TypefacedTextView offerText;

  /**
   * Setting visibility on this Group changes every view it references in the layout, not just one.
   */
  public final Group badgeGroup;

  public final TypefacedTextView detailText;

  public final TypefacedTextView footerText;

  public final TypefacedTextView actionText;

  public final View footerDivider;

  /**
   * Argument order must match the subclass's call exactly; many parameters share a type, so
   * swapping two TypefacedTextView arguments still compiles but binds the wrong view.
   */
  protected DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, ImageView logoImage, TypefacedTextView headerText,
      TypefacedTextView titleText, TypefacedTextView subtitleText, View leftIcon, View rightIcon,
      Guideline topGuideline, Guideline bottomGuideline, TypefacedTextView priceText,
      TypefacedTextView discountText, ImageView badgeImage, TypefacedTextView offerText,
      Group badgeGroup, TypefacedTextView detailText, TypefacedTextView footerText,
      TypefacedTextView actionText, View footerDivider) {
    // ViewDataBinding is initialised before any view field is assigned; _localFieldCount sizes its
    // tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.logoImage = logoImage;
    this.headerText = headerText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.priceText = priceText;
    this.discountText = discountText;
    this.badgeImage = badgeImage;
    this.offerText = offerText;
    this.badgeGroup = badgeGroup;
    this.detailText = detailText;
    this.footerText = footerText;
    this.actionText = actionText;
    this.footerDivider = footerDivider;
  }
}
