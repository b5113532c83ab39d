/*
 * Gives typed access to eleven views inside the menu_item_info layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the layout and hand its root to bind. bind looks
 * up each child by id in a fixed order and builds the binding only if every lookup succeeds; the
 * first missing id ends the search with a NullPointerException naming it. Because the constructor
 * is private, bind is the only way to get an instance.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of menu_item_info: the views its users reach, looked up by id.
 */
public final class MenuItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addonLayout;

  @NonNull
  public final ImageView iconAdd;

  /**
   * Typed as TypefacedTextView, as is imageIncrease, so callers get text methods on these, not
   * ImageView ones.
   */
  @NonNull
  public final TypefacedTextView imageDecrease;

  @NonNull
  public final TypefacedTextView imageIncrease;

  @NonNull
  public final ImageView imgVeg;

  @NonNull
  public final ImageView ivItem;

  /**
   * A FrameLayout here, while the field of the same name in MenuItemRowBinding is a LinearLayout,
   * so code shared between the two bindings cannot use one type for both.
   */
  @NonNull
  public final FrameLayout quantityLayout;

  @NonNull
  public final TypefacedTextView textQuantity;

  @NonNull
  public final TypefacedTextView tvDescription;

  @NonNull
  public final TypefacedTextView tvDishName;

  @NonNull
  public final TypefacedTextView tvDishRate;

  private MenuItemInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addonLayout,
      @NonNull ImageView iconAdd,
      @NonNull TypefacedTextView imageDecrease,
      @NonNull TypefacedTextView imageIncrease,
      @NonNull ImageView imgVeg,
      @NonNull ImageView ivItem,
      @NonNull FrameLayout quantityLayout,
      @NonNull TypefacedTextView textQuantity,
      @NonNull TypefacedTextView tvDescription,
      @NonNull TypefacedTextView tvDishName,
      @NonNull TypefacedTextView tvDishRate) {
    this.rootView = rootView;
    this.addonLayout = addonLayout;
    this.iconAdd = iconAdd;
    this.imageDecrease = imageDecrease;
    this.imageIncrease = imageIncrease;
    this.imgVeg = imgVeg;
    this.ivItem = ivItem;
    this.quantityLayout = quantityLayout;
    this.textQuantity = textQuantity;
    this.tvDescription = tvDescription;
    this.tvDishName = tvDishName;
    this.tvDishRate = tvDishRate;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout; the narrower return type saves callers a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller adds the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's root view; when attachToParent
    // is true, root is added to parent by hand and parent must not be null.
    View root = inflater.inflate(R.layout.menu_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemInfoBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // Example: if imgVeg is absent, the first four lookups succeed and id is set to R.id.imgVeg.
    // The break then skips the rest, and the code below throws naming imgVeg, even if later views
    // are also missing.
    missingId: {
      id = R.id.addonLayout;
      FrameLayout addonLayout = ViewBindings.findChildViewById(rootView, id);
      if (addonLayout == null) {
        break missingId;
      }

      id = R.id.iconAdd;
      ImageView iconAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconAdd == null) {
        break missingId;
      }

      id = R.id.imageDecrease;
      TypefacedTextView imageDecrease = ViewBindings.findChildViewById(rootView, id);
      if (imageDecrease == null) {
        break missingId;
      }

      id = R.id.imageIncrease;
      TypefacedTextView imageIncrease = ViewBindings.findChildViewById(rootView, id);
      if (imageIncrease == null) {
        break missingId;
      }

      id = R.id.imgVeg;
      ImageView imgVeg = ViewBindings.findChildViewById(rootView, id);
      if (imgVeg == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.quantityLayout;
      FrameLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.textQuantity;
      TypefacedTextView textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TypefacedTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDishName;
      TypefacedTextView tvDishName = ViewBindings.findChildViewById(rootView, id);
      if (tvDishName == null) {
        break missingId;
      }

      id = R.id.tvDishRate;
      TypefacedTextView tvDishRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDishRate == null) {
        break missingId;
      }

      // Arguments follow the lookup order; the cast fails with ClassCastException unless the root
      // is a ConstraintLayout.
      return new MenuItemInfoBinding((ConstraintLayout) rootView, addonLayout, iconAdd, imageDecrease, imageIncrease, imgVeg, ivItem, quantityLayout, textQuantity, tvDescription, tvDishName, tvDishRate);
    }
    // Only reached through a break. getResourceName returns the full package:id/name form, so the
    // message reads like "Missing required view with ID: <package>:id/imgVeg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
