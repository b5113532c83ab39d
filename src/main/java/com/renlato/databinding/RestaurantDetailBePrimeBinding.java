/*
 * Gives callers typed references to the views of the restaurant_detail_be_prime layout. inflate
 * builds the layout and passes its root to bind, which looks up each id beneath the root in order.
 * bind then either constructs an instance or throws NullPointerException naming the first missing
 * id. The final fields hold nothing beyond the view references.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of restaurant_detail_be_prime: the views its users reach, looked up by id.
 */
public final class RestaurantDetailBePrimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView primaryButton;

  /**
   * bind gives rvAdditionalText no adapter or layout manager, so it stays empty until the caller
   * sets both.
   */
  @NonNull
  public final RecyclerView rvAdditionalText;

  @NonNull
  public final TypefacedTextView tvOfferText;

  @NonNull
  public final TypefacedTextView tvPlanSecondaryText;

  @NonNull
  public final TypefacedTextView tvPrice;

  @NonNull
  public final TypefacedTextView tvPrimaryButton;

  @NonNull
  public final TypefacedTextView tvSecondaryButton;

  @NonNull
  public final TypefacedTextView tvTertiaryButton;

  @NonNull
  public final TypefacedTextView tvWeeklyPrice;

  /**
   * Private and called only from bind, so every field is non-null. Eight of the nine views share
   * the TypefacedTextView type, so a parameter order that drifts from the call in bind compiles
   * and silently swaps views.
   */
  private RestaurantDetailBePrimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView primaryButton,
      @NonNull RecyclerView rvAdditionalText,
      @NonNull TypefacedTextView tvOfferText,
      @NonNull TypefacedTextView tvPlanSecondaryText,
      @NonNull TypefacedTextView tvPrice,
      @NonNull TypefacedTextView tvPrimaryButton,
      @NonNull TypefacedTextView tvSecondaryButton,
      @NonNull TypefacedTextView tvTertiaryButton,
      @NonNull TypefacedTextView tvWeeklyPrice) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.rvAdditionalText = rvAdditionalText;
    this.tvOfferText = tvOfferText;
    this.tvPlanSecondaryText = tvPlanSecondaryText;
    this.tvPrice = tvPrice;
    this.tvPrimaryButton = tvPrimaryButton;
    this.tvSecondaryButton = tvSecondaryButton;
    this.tvTertiaryButton = tvTertiaryButton;
    this.tvWeeklyPrice = tvWeeklyPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailBePrimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ XML attributes produce no LayoutParams until a container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailBePrimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs. addView then
    // attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.restaurant_detail_be_prime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailBePrimeBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // A failed lookup breaks out of this block with id still set. For example, if tvPrice is
    // absent, the first four lookups succeed, id holds R.id.tvPrice, and the code after the block
    // reports it.
    missingId: {
      id = R.id.primaryButton;
      TypefacedTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.rvAdditionalText;
      RecyclerView rvAdditionalText = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionalText == null) {
        break missingId;
      }

      id = R.id.tvOfferText;
      TypefacedTextView tvOfferText = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferText == null) {
        break missingId;
      }

      id = R.id.tvPlanSecondaryText;
      TypefacedTextView tvPlanSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanSecondaryText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TypefacedTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPrimaryButton;
      TypefacedTextView tvPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryButton == null) {
        break missingId;
      }

      id = R.id.tvSecondaryButton;
      TypefacedTextView tvSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryButton == null) {
        break missingId;
      }

      id = R.id.tvTertiaryButton;
      TypefacedTextView tvTertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTertiaryButton == null) {
        break missingId;
      }

      id = R.id.tvWeeklyPrice;
      TypefacedTextView tvWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a root of
      // another class throws ClassCastException here.
      return new RestaurantDetailBePrimeBinding((ConstraintLayout) rootView, primaryButton, rvAdditionalText, tvOfferText, tvPlanSecondaryText, tvPrice, tvPrimaryButton, tvSecondaryButton, tvTertiaryButton, tvWeeklyPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
