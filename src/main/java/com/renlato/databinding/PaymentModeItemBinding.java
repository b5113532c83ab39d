/*
 * Holds typed references for a payment-mode row and offers static inflate methods that build a
 * binding from a LayoutInflater. The shorter inflate supplies DataBindingUtil's default component
 * and delegates to the longer one. The longer one inflates payment_mode_horizontal_item through
 * ViewDataBinding.inflateInternal and returns the binding produced for that layout.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PaymentModeItemBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull public final com.seltafen.zenvovio.view.TypefacedTextView titleView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
  /**
   * A ConstraintLayout Group applies visibility changes to all of its referenced views together,
   * so one call on contentGroup shows or hides all of them.
   */
  @NonNull public final androidx.constraintlayout.widget.Group contentGroup;
  @NonNull public final android.view.View dividerView;
  @NonNull public final androidx.recyclerview.widget.RecyclerView itemsRecyclerView;
  @NonNull public final com.seltafen.zenvovio.view.TypefacedTextView subtitleView;

  protected PaymentModeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.seltafen.zenvovio.view.TypefacedTextView titleView
    , androidx.recyclerview.widget.RecyclerView itemsRecyclerView
    , android.view.View dividerView
    , androidx.constraintlayout.widget.ConstraintLayout itemLayout
    , com.seltafen.zenvovio.view.TypefacedTextView subtitleView
    , androidx.constraintlayout.widget.Group contentGroup
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.dividerView = dividerView;
    this.itemLayout = itemLayout;
    this.subtitleView = subtitleView;
    this.contentGroup = contentGroup;
  }
  @NonNull
  public static PaymentModeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and passed on.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * With a null root, attachToRoot has no effect and the inflated tree is returned unattached.
   * With a non-null root and attachToRoot true, the tree is added to root.
   */
  @NonNull
  public static PaymentModeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renlato.R.layout.payment_mode_horizontal_item, root, attachToRoot, bindingComponent);
  }
}
