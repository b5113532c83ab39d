/*
 * Holds the views of the restaurant payment bottom sheet, along with an amount value that
 * subclasses set through the abstract setAmount. The protected constructor stores a back icon, a
 * payment-methods list, a search input, texts, dividers and a pay button. The static inflate
 * overloads inflate fragment_restaurant_payment_bottom_sheet with either the default component or
 * a given one.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RestaurantPaymentBottomSheetBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Sets the amount.
   *
   * @param amount The amount to set.
   */
  public abstract void setAmount(String amount);

  /**
   * Left for subclasses to fill; no code in this class reads or writes it. It stays null until
   * something assigns it.
   */
  protected String amount;

  public final android.view.View dividerBottom;

  public final android.view.View dividerTop;

  public final android.widget.ImageView backIcon;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final androidx.recyclerview.widget.RecyclerView methodsList;

  /**
   * A text view used as the pay button, not a Button subclass.
   */
  public final com.seltafen.zenvovio.view.TypefacedTextView payButton;

  public final com.seltafen.zenvovio.view.TypefacedTextView subtitleText;

  public final com.seltafen.zenvovio.view.TypefacedTextView titleText;

  public final com.seltafen.zenvovio.view.TypefacedEditText searchInput;

  /**
   * Parameters arrive in the subclass's order. titleText, subtitleText and payButton share a type,
   * and so do dividerTop and dividerBottom, so swapping within either set still compiles.
   */
  protected RestaurantPaymentBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, RecyclerView methodsList,
      TypefacedEditText searchInput, TypefacedTextView titleText, TypefacedTextView subtitleText,
      ConstraintLayout rootLayout, View dividerTop, TypefacedTextView payButton,
      View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.methodsList = methodsList;
    this.searchInput = searchInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.dividerTop = dividerTop;
    this.payButton = payButton;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Delegates with the default binding component.
   */
  public static RestaurantPaymentBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static RestaurantPaymentBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Casts the result of inflateInternal to this type. With attachToRoot false, root only
    // supplies layout parameters.
    return (RestaurantPaymentBottomSheetBinding)inflateInternal(inflater, com.renlato.R.layout.fragment_restaurant_payment_bottom_sheet, root, attachToRoot, component);
  }
}
