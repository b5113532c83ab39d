/*
 * Holds typed references to a screen's views, including a pager indicator, a FrameLayout
 * container, a RecyclerView and a nested PayeazyOfferItemBinding for an offer card. A subclass
 * resolves each view and calls the protected constructor. The constructor initialises
 * ViewDataBinding and then stores the references in final fields.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.PagerIndicatorFastfoodView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class FastfoodHomeBinding extends androidx.databinding.ViewDataBinding {
  public final TypefacedTextView headerText;

  public final ConstraintLayout couponsLayout;

  public final PagerIndicatorFastfoodView indicator;

  public final FrameLayout container;

  public final ImageView image;

  /**
   * A Group, so a visibility change on it reaches every view it references in the layout.
   */
  public final Group offerLayout;

  public final TypefacedTextView offerTitle;

  public final View divider;

  /**
   * A binding rather than a View: the card's own views are reached through this object's fields.
   */
  public final PayeazyOfferItemBinding offerCard;

  public final RecyclerView rv;

  protected FastfoodHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView headerText, ConstraintLayout couponsLayout,
      PagerIndicatorFastfoodView indicator, FrameLayout container, ImageView image,
      Group offerLayout, TypefacedTextView offerTitle, View divider, PayeazyOfferItemBinding offerCard,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.couponsLayout = couponsLayout;
    this.indicator = indicator;
    this.container = container;
    this.image = image;
    this.offerLayout = offerLayout;
    this.offerTitle = offerTitle;
    this.divider = divider;
    this.offerCard = offerCard;
    this.rv = rv;
  }
}
