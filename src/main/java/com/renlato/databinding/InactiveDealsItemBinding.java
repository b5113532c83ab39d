/*
 * Holds typed references to the views of one deals item layout: text views, a recycler view, a
 * flow layout of tags, and the barriers, guidelines and divider that position them. The
 * constructor only stores what a subclass passes. The inflate pair builds the binding from
 * item_inactive_deals under a parent the caller supplies, and the three-argument form fills in the
 * default binding component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.nex3z.flowlayout.FlowLayout;

public abstract class InactiveDealsItemBinding extends ViewDataBinding {
  public final RecyclerView itemsRecycler;

  public final TypefacedTextView titleText;

  /**
   * Barriers and guidelines are ConstraintLayout helpers that draw nothing; they are kept as
   * fields only so code can reach them.
   */
  public final Barrier topBarrier;

  public final TypefacedTextView subtitleText;

  public final TextView badgeText;

  public final TypefacedTextView priceText;

  public final FlowLayout tagFlowLayout;

  public final Guideline startGuideline;

  public final ConstraintLayout contentLayout;

  public final Barrier bottomBarrier;

  public final TypefacedTextView dealTitleText;

  public final TypefacedTextView dealDetailText;

  public final Guideline middleGuideline;

  public final TextView expiryText;

  public final TypefacedTextView actionText;

  public final Guideline endGuideline;

  public final View dividerView;

  /**
   * The argument order must match the subclass's call; many parameters share a type, so swapping
   * titleText and subtitleText still compiles but binds each field to the other view.
   */
  protected InactiveDealsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemsRecycler, TypefacedTextView titleText, Barrier topBarrier,
      TypefacedTextView subtitleText, TextView badgeText, TypefacedTextView priceText,
      FlowLayout tagFlowLayout, Guideline startGuideline, ConstraintLayout contentLayout,
      Barrier bottomBarrier, TypefacedTextView dealTitleText, TypefacedTextView dealDetailText,
      Guideline middleGuideline, TextView expiryText, TypefacedTextView actionText,
      Guideline endGuideline, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsRecycler = itemsRecycler;
    this.titleText = titleText;
    this.topBarrier = topBarrier;
    this.subtitleText = subtitleText;
    this.badgeText = badgeText;
    this.priceText = priceText;
    this.tagFlowLayout = tagFlowLayout;
    this.startGuideline = startGuideline;
    this.contentLayout = contentLayout;
    this.bottomBarrier = bottomBarrier;
    this.dealTitleText = dealTitleText;
    this.dealDetailText = dealDetailText;
    this.middleGuideline = middleGuideline;
    this.expiryText = expiryText;
    this.actionText = actionText;
    this.endGuideline = endGuideline;
    this.dividerView = dividerView;
  }

  /**
   * The parent and attachToRoot follow LayoutInflater rules: with a parent and false, the parent
   * supplies layout params but the view is not added, which suits RecyclerView items, since the
   * list adds them itself.
   */
  public static InactiveDealsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static InactiveDealsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding made for item_inactive_deals does not
    // extend this class.
    return (InactiveDealsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_inactive_deals, root, attachToRoot, component);
  }
}
