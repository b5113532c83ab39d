/*
 * Gives typed access to fourteen views inside the menu_item_row layout, whose root is a
 * FrameLayout. Both inflate overloads inflate the layout and pass its root to bind. bind fetches
 * each child by id in order and builds the binding only once all fourteen are found; otherwise it
 * throws a NullPointerException naming the first missing id. Instances exist only through bind,
 * since the constructor is private, and the fields never change afterwards.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;

import com.renlato.R;

/**
 * View binding of menu_item_row: the views its users reach, looked up by id.
 */
public final class MenuItemRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * addButton, minusButton and plusButton are typed as TypefacedTextView, not Button.
   */
  @NonNull
  public final TypefacedTextView addButton;

  @NonNull
  public final TypefacedTextView customizableText;

  @NonNull
  public final TypefacedTextView descriptionText;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TypefacedTextView minusButton;

  @NonNull
  public final TypefacedTextView outOfStockText;

  @NonNull
  public final TypefacedTextView plusButton;

  @NonNull
  public final TypefacedTextView preparationTimeText;

  @NonNull
  public final TypefacedTextView priceText;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final TypefacedTextView quantityText;

  @NonNull
  public final TypefacedTextView titleText;

  /**
   * Bound from the id veg_icon, the only id here whose spelling differs from its field name;
   * renaming either side means changing the layout and this class together.
   */
  @NonNull
  public final ImageView vegIcon;

  /**
   * Parameter order matches the constructor call at the end of bind; many parameters share
   * TypefacedTextView, so a swap there would compile and bind the wrong view.
   */
  private MenuItemRowBinding(@NonNull FrameLayout rootView,
      @NonNull TypefacedTextView addButton,
      @NonNull TypefacedTextView customizableText,
      @NonNull TypefacedTextView descriptionText,
      @NonNull LinearLayout itemContainer,
      @NonNull ImageView itemImage,
      @NonNull TypefacedTextView minusButton,
      @NonNull TypefacedTextView outOfStockText,
      @NonNull TypefacedTextView plusButton,
      @NonNull TypefacedTextView preparationTimeText,
      @NonNull TypefacedTextView priceText,
      @NonNull LinearLayout quantityLayout,
      @NonNull TypefacedTextView quantityText,
      @NonNull TypefacedTextView titleText,
      @NonNull ImageView vegIcon) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.customizableText = customizableText;
    this.descriptionText = descriptionText;
    this.itemContainer = itemContainer;
    this.itemImage = itemImage;
    this.minusButton = minusButton;
    this.outOfStockText = outOfStockText;
    this.plusButton = plusButton;
    this.preparationTimeText = preparationTimeText;
    this.priceText = priceText;
    this.quantityLayout = quantityLayout;
    this.quantityText = quantityText;
    this.titleText = titleText;
    this.vegIcon = vegIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root; parent, when non-null,
    // only supplies layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.menu_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemRowBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.addButton;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so a root that is not a ViewGroup makes this first lookup fail.
      TypefacedTextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.customizableText;
      TypefacedTextView customizableText = ViewBindings.findChildViewById(rootView, id);
      if (customizableText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TypefacedTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.minusButton;
      TypefacedTextView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.outOfStockText;
      TypefacedTextView outOfStockText = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockText == null) {
        break missingId;
      }

      id = R.id.plusButton;
      TypefacedTextView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.preparationTimeText;
      TypefacedTextView preparationTimeText = ViewBindings.findChildViewById(rootView, id);
      if (preparationTimeText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TypefacedTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Same id name as in MenuItemInfoBinding's layout, but bound here as a LinearLayout.
      id = R.id.quantityLayout;
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TypefacedTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TypefacedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.veg_icon;
      ImageView vegIcon = ViewBindings.findChildViewById(rootView, id);
      if (vegIcon == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new MenuItemRowBinding((FrameLayout) rootView, addButton, customizableText, descriptionText, itemContainer, itemImage, minusButton, outOfStockText, plusButton, preparationTimeText, priceText, quantityLayout, quantityText, titleText, vegIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only via a break, with id holding the failed lookup. If quantityText is missing, the
    // message names quantityText even when titleText and veg_icon are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
