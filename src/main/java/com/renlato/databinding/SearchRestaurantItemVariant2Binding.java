/*
 * Holds final references to nine views of the search_restaurant_item_variant2 layout, including a
 * CardView, two guidelines and three text views. Static inflate methods inflate that layout and
 * return its binding, while the constructor only stores the views a subclass passes in.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class SearchRestaurantItemVariant2Binding extends ViewDataBinding {

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TypefacedTextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TypefacedTextView priceText;

  @NonNull
  public final Guideline endGuideline;

  /**
   * The parameters include three TypefacedTextView and two Guideline arguments, so a subclass that
   * swaps them still compiles but wires the wrong fields.
   */
  protected SearchRestaurantItemVariant2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TypefacedTextView titleText, Guideline startGuideline,
      ImageView iconView, View dividerView, TypefacedTextView subtitleText,
      ConstraintLayout contentLayout, CardView cardView, TypefacedTextView priceText,
      Guideline endGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.priceText = priceText;
    this.endGuideline = endGuideline;
  }

  /**
   * Uses the default binding component set on DataBindingUtil, which is null when none was set.
   */
  @NonNull
  public static SearchRestaurantItemVariant2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout through DataBindingUtil and returns the binding bound to
   * its root; the cast assumes that binding extends this class. parent supplies layout params, and
   * when attachToParent is true the new view is also added to it.
   */
  @NonNull
  public static SearchRestaurantItemVariant2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (SearchRestaurantItemVariant2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.search_restaurant_item_variant2, parent, attachToParent, component);
  }
}
