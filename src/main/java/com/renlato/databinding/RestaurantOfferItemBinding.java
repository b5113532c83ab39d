/*
 * Gives typed access to the 13 views of the restaurant_offer_item layout and inflates that layout.
 * The three-argument inflate fills in the default binding component and calls the four-argument
 * one, which passes the layout id to inflateInternal. The protected constructor stores the
 * resulting views in public final fields.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class RestaurantOfferItemBinding extends ViewDataBinding {

  public final ImageView logo;
  public final View divider;
  public final ConstraintLayout container;
  /**
   * offerList and tagList are the layout's two lists and share the RecyclerView type.
   */
  public final RecyclerView offerList;
  public final View separator;
  public final Guideline startGuide;
  public final Guideline endGuide;
  public final CardView card;
  public final RecyclerView tagList;
  public final TypefacedTextView titleText;
  public final TypefacedTextView title;
  public final LinearLayout tagsContainer;
  public final TypefacedTextView selectButton;

  /**
   * Parameters follow the same order as the fields. Two RecyclerView, two Guideline, two View and
   * three TypefacedTextView parameters share types, so swaps among them compile unnoticed.
   */
  protected RestaurantOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView logo, View divider, ConstraintLayout container, RecyclerView offerList,
      View separator, Guideline startGuide, Guideline endGuide, CardView card, RecyclerView tagList,
      TypefacedTextView titleText, TypefacedTextView title, LinearLayout tagsContainer,
      TypefacedTextView selectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.divider = divider;
    this.container = container;
    this.offerList = offerList;
    this.separator = separator;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.card = card;
    this.tagList = tagList;
    this.titleText = titleText;
    this.title = title;
    this.tagsContainer = tagsContainer;
    this.selectButton = selectButton;
  }

  /**
   * Passes the default component. Calling the four-argument overload directly skips the DataBindingUtil.getDefaultComponent() call
   * made here.
   */
  public static RestaurantOfferItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The component is passed through unchanged. attachToParent true adds the inflated root to
   * parent, while false uses parent only for its layout parameters.
   */
  public static RestaurantOfferItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The layout id is fixed here, so this overload inflates restaurant_offer_item and no other
    // layout.
    return inflateInternal(inflater, R.layout.restaurant_offer_item, parent, attachToParent, component);
  }
}
