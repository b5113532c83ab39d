package com.renlato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.PagerIndicatorFastfoodView;
import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Abstract holder for the fast food home layout. A subclass passes every view in through the
 * constructor.
 */
public abstract class FastfoodHomeBinding extends androidx.databinding.ViewDataBinding {
  public final TypefacedTextView headerText;

  public final ConstraintLayout contentLayout;

  public final PagerIndicatorFastfoodView pagerIndicator;

  public final FrameLayout container;

  public final ImageView image;

  public final Group group;

  public final TypefacedTextView title;

  public final View divider;

  /**
   * This is the binding of an included layout, so its views are reached through it, not directly.
   */
  public final PayeazyOfferItemBinding pagerState;

  public final RecyclerView list;

  /**
   * Each field is final and assigned once here. The two TypefacedTextView parameters can be
   * swapped without a compile error.
   */
  protected FastfoodHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView headerText, ConstraintLayout contentLayout,
      PagerIndicatorFastfoodView pagerIndicator, FrameLayout container, ImageView image,
      Group group, TypefacedTextView title, View divider, PayeazyOfferItemBinding pagerState,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.pagerIndicator = pagerIndicator;
    this.container = container;
    this.image = image;
    this.group = group;
    this.title = title;
    this.divider = divider;
    this.pagerState = pagerState;
    this.list = list;
  }
}
