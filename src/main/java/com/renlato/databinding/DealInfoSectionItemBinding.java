/*
 * Holds the title text, the offer RecyclerView, the content layout and the action text of one deal
 * info section item. A subclass supplies these views through the protected constructor. The static
 * inflate overloads inflate deal_info_section_item with either the default component or a given
 * one.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class DealInfoSectionItemBinding extends androidx.databinding.ViewDataBinding {

  public final com.seltafen.zenvovio.view.TypefacedTextView actionText;

  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  public final androidx.recyclerview.widget.RecyclerView offerRV;

  public final com.seltafen.zenvovio.view.TypefacedTextView titleText;

  /**
   * Parameters come in the order title, list, layout, action, which differs from the field order.
   * titleText and actionText share a type, so swapping them still compiles.
   */
  protected DealInfoSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, RecyclerView offerRV, ConstraintLayout contentLayout,
      TypefacedTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.offerRV = offerRV;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
  }

  /**
   * Delegates to the four-argument overload with the default binding component.
   */
  public static DealInfoSectionItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static DealInfoSectionItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Returns the inflated layout cast to this type. If attachToRoot is true, the view is also
    // added to root.
    return (DealInfoSectionItemBinding)inflateInternal(inflater, com.renlato.R.layout.deal_info_section_item, root, attachToRoot, component);
  }
}
