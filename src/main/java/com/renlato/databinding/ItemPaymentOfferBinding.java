/*
 * Binds the item_payment_offer layout. inflate inflates it and hands the root to bind, which finds
 * six views beneath it in the order disabledView, ivLogo, tvDescription, tvMinBill, tvSelect,
 * tv_title, then builds the binding from them. The first absent id stops the search and is thrown
 * as a NullPointerException carrying its resource name, so a returned binding has every field set.
 * The root must be a ConstraintLayout, since bind casts it.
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
 * View binding of item_payment_offer: the views its users reach, looked up by id.
 */
public final class ItemPaymentOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout disabledView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TypefacedTextView tvDescription;

  @NonNull
  public final TypefacedTextView tvMinBill;

  @NonNull
  public final TypefacedTextView tvSelect;

  @NonNull
  public final TypefacedTextView tvTitle;

  private ItemPaymentOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout disabledView,
      @NonNull ImageView ivLogo,
      @NonNull TypefacedTextView tvDescription,
      @NonNull TypefacedTextView tvMinBill,
      @NonNull TypefacedTextView tvSelect,
      @NonNull TypefacedTextView tvTitle) {
    this.rootView = rootView;
    this.disabledView = disabledView;
    this.ivLogo = ivLogo;
    this.tvDescription = tvDescription;
    this.tvMinBill = tvMinBill;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_offer, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it. The view
    // is attached before bind checks its ids, so a bind failure leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentOfferBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.disabledView;
      FrameLayout disabledView = ViewBindings.findChildViewById(rootView, id);
      if (disabledView == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TypefacedTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMinBill;
      TypefacedTextView tvMinBill = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBill == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TypefacedTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // This layout id is tv_title with an underscore, unlike the other five. The local and field
      // keep the name tvTitle, so the R.id reference must match the layout's spelling.
      id = R.id.tv_title;
      TypefacedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are positional. tvDescription, tvMinBill, tvSelect and tvTitle share a type, so
      // reordering them would compile but bind fields to the wrong text views.
      return new ItemPaymentOfferBinding((ConstraintLayout) rootView, disabledView, ivLogo, tvDescription, tvMinBill, tvSelect, tvTitle);
    }
    // id still holds the value set just before the break, so the message names the view that was
    // looked for last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
