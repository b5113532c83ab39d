package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of category: the views its users reach, looked up by id.
 */
public final class CategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView addButton;

  @NonNull
  public final TypefacedTextView bookingInfoText;

  @NonNull
  public final TypefacedTextView customizableText;

  @NonNull
  public final FrameLayout dealDiscountContainer;

  @NonNull
  public final RecyclerView dealDiscountRecycler;

  @NonNull
  public final TypefacedTextView descriptionText;

  @NonNull
  public final TypefacedTextView eazysafeButton;

  @NonNull
  public final FrameLayout eazysafeContainer;

  @NonNull
  public final ImageView eazysafeIcon;

  @NonNull
  public final TypefacedTextView eazysafeIndicator;

  @NonNull
  public final RecyclerView eazysafePager;

  @NonNull
  public final FrameLayout festiveAlertContainer;

  @NonNull
  public final ImageView festiveAlertImage;

  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TypefacedTextView locationText;

  @NonNull
  public final TypefacedTextView minusButton;

  @NonNull
  public final FrameLayout noDealLayout;

  @NonNull
  public final TypefacedTextView noDealSubText;

  @NonNull
  public final TypefacedTextView noDealText;

  @NonNull
  public final TypefacedTextView outOfStockText;

  @NonNull
  public final TypefacedTextView plusButton;

  @NonNull
  public final TypefacedTextView preparationTimeText;

  @NonNull
  public final TypefacedTextView priceText;

  @NonNull
  public final FrameLayout quantityLayout;

  @NonNull
  public final TypefacedTextView quantityText;

  @NonNull
  public final TypefacedTextView ratingText;

  @NonNull
  public final TypefacedTextView reviewCountText;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final ImageView vegIcon;

  @NonNull
  public final CheckBox vegOnlySwitch;

  private CategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView addButton,
      @NonNull TypefacedTextView bookingInfoText,
      @NonNull TypefacedTextView customizableText,
      @NonNull FrameLayout dealDiscountContainer,
      @NonNull RecyclerView dealDiscountRecycler,
      @NonNull TypefacedTextView descriptionText,
      @NonNull TypefacedTextView eazysafeButton,
      @NonNull FrameLayout eazysafeContainer,
      @NonNull ImageView eazysafeIcon,
      @NonNull TypefacedTextView eazysafeIndicator,
      @NonNull RecyclerView eazysafePager,
      @NonNull FrameLayout festiveAlertContainer,
      @NonNull ImageView festiveAlertImage,
      @NonNull FrameLayout itemContainer,
      @NonNull ImageView itemImage,
      @NonNull TypefacedTextView locationText,
      @NonNull TypefacedTextView minusButton,
      @NonNull FrameLayout noDealLayout,
      @NonNull TypefacedTextView noDealSubText,
      @NonNull TypefacedTextView noDealText,
      @NonNull TypefacedTextView outOfStockText,
      @NonNull TypefacedTextView plusButton,
      @NonNull TypefacedTextView preparationTimeText,
      @NonNull TypefacedTextView priceText,
      @NonNull FrameLayout quantityLayout,
      @NonNull TypefacedTextView quantityText,
      @NonNull TypefacedTextView ratingText,
      @NonNull TypefacedTextView reviewCountText,
      @NonNull TypefacedTextView titleText,
      @NonNull ImageView vegIcon,
      @NonNull CheckBox vegOnlySwitch) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.bookingInfoText = bookingInfoText;
    this.customizableText = customizableText;
    this.dealDiscountContainer = dealDiscountContainer;
    this.dealDiscountRecycler = dealDiscountRecycler;
    this.descriptionText = descriptionText;
    this.eazysafeButton = eazysafeButton;
    this.eazysafeContainer = eazysafeContainer;
    this.eazysafeIcon = eazysafeIcon;
    this.eazysafeIndicator = eazysafeIndicator;
    this.eazysafePager = eazysafePager;
    this.festiveAlertContainer = festiveAlertContainer;
    this.festiveAlertImage = festiveAlertImage;
    this.itemContainer = itemContainer;
    this.itemImage = itemImage;
    this.locationText = locationText;
    this.minusButton = minusButton;
    this.noDealLayout = noDealLayout;
    this.noDealSubText = noDealSubText;
    this.noDealText = noDealText;
    this.outOfStockText = outOfStockText;
    this.plusButton = plusButton;
    this.preparationTimeText = preparationTimeText;
    this.priceText = priceText;
    this.quantityLayout = quantityLayout;
    this.quantityText = quantityText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.titleText = titleText;
    this.vegIcon = vegIcon;
    this.vegOnlySwitch = vegOnlySwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.addButton;
      TypefacedTextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.bookingInfoText;
      TypefacedTextView bookingInfoText = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoText == null) {
        break missingId;
      }

      id = R.id.customizableText;
      TypefacedTextView customizableText = ViewBindings.findChildViewById(rootView, id);
      if (customizableText == null) {
        break missingId;
      }

      id = R.id.dealDiscountContainer;
      FrameLayout dealDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (dealDiscountContainer == null) {
        break missingId;
      }

      id = R.id.dealDiscountRecycler;
      RecyclerView dealDiscountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dealDiscountRecycler == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TypefacedTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.eazysafeButton;
      TypefacedTextView eazysafeButton = ViewBindings.findChildViewById(rootView, id);
      if (eazysafeButton == null) {
        break missingId;
      }

      id = R.id.eazysafeContainer;
      FrameLayout eazysafeContainer = ViewBindings.findChildViewById(rootView, id);
      if (eazysafeContainer == null) {
        break missingId;
      }

      id = R.id.eazysafeIcon;
      ImageView eazysafeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eazysafeIcon == null) {
        break missingId;
      }

      id = R.id.eazysafeIndicator;
      TypefacedTextView eazysafeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (eazysafeIndicator == null) {
        break missingId;
      }

      id = R.id.eazysafePager;
      RecyclerView eazysafePager = ViewBindings.findChildViewById(rootView, id);
      if (eazysafePager == null) {
        break missingId;
      }

      id = R.id.festiveAlertContainer;
      FrameLayout festiveAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (festiveAlertContainer == null) {
        break missingId;
      }

      id = R.id.festiveAlertImage;
      ImageView festiveAlertImage = ViewBindings.findChildViewById(rootView, id);
      if (festiveAlertImage == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      FrameLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.location_text;
      TypefacedTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.minusButton;
      TypefacedTextView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.noDealLayout;
      FrameLayout noDealLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDealLayout == null) {
        break missingId;
      }

      id = R.id.noDealSubText;
      TypefacedTextView noDealSubText = ViewBindings.findChildViewById(rootView, id);
      if (noDealSubText == null) {
        break missingId;
      }

      id = R.id.noDealText;
      TypefacedTextView noDealText = ViewBindings.findChildViewById(rootView, id);
      if (noDealText == null) {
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

      id = R.id.quantityLayout;
      FrameLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TypefacedTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TypefacedTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reviewCountText;
      TypefacedTextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TypefacedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.veg_icon;
      ImageView vegIcon = ViewBindings.findChildViewById(rootView, id);
      if (vegIcon == null) {
        break missingId;
      }

      id = R.id.vegOnlySwitch;
      CheckBox vegOnlySwitch = ViewBindings.findChildViewById(rootView, id);
      if (vegOnlySwitch == null) {
        break missingId;
      }

      return new CategoryBinding((ConstraintLayout) rootView, addButton, bookingInfoText, customizableText, dealDiscountContainer, dealDiscountRecycler, descriptionText, eazysafeButton, eazysafeContainer, eazysafeIcon, eazysafeIndicator, eazysafePager, festiveAlertContainer, festiveAlertImage, itemContainer, itemImage, locationText, minusButton, noDealLayout, noDealSubText, noDealText, outOfStockText, plusButton, preparationTimeText, priceText, quantityLayout, quantityText, ratingText, reviewCountText, titleText, vegIcon, vegOnlySwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
