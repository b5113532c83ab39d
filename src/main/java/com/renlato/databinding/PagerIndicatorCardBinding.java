/*
 * Holds typed references for a card layout with a title, an icon, a banner frame, a payment-offer
 * recycler view and a pager indicator view. It has no inflate helpers; a subclass supplies the
 * views and the local field count, and the constructor stores them unchanged in final fields.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.PagerIndicatorFastfoodView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class PagerIndicatorCardBinding extends ViewDataBinding {
  public final TypefacedTextView titleText;

  /**
   * This class does not connect pagerIndicator to recyclerViewPaymentOffer. The indicator shows a position
   * only when the caller updates it.
   */
  public final PagerIndicatorFastfoodView pagerIndicator;

  public final FrameLayout bannerContainer;

  public final CardView paymentCard;

  public final RecyclerView recyclerViewPaymentOffer;

  public final ConstraintLayout contentLayout;

  public final ImageView iconImage;

  /**
   * Every parameter has a different view type, so a call with views out of order fails to compile
   * rather than binding the wrong view.
   */
  protected PagerIndicatorCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, PagerIndicatorFastfoodView pagerIndicator,
      FrameLayout bannerContainer, CardView paymentCard, RecyclerView recyclerViewPaymentOffer,
      ConstraintLayout contentLayout, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.pagerIndicator = pagerIndicator;
    this.bannerContainer = bannerContainer;
    this.paymentCard = paymentCard;
    this.recyclerViewPaymentOffer = recyclerViewPaymentOffer;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
  }
}
