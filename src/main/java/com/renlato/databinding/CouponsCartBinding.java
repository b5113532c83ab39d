/*
 * Wraps the coupons_cart layout and exposes its item count text and proceed button as non-null
 * fields. The inflate overloads create the tree and hand its root to bind. bind looks up both ids
 * beneath the root, in order, and either builds the instance or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of coupons_cart: the views its users reach, looked up by id.
 */
public final class CouponsCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView itemCount;

  @NonNull
  public final TypefacedTextView proceedButton;

  private CouponsCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView itemCount,
      @NonNull TypefacedTextView proceedButton) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.proceedButton = proceedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the root get layout params from it, while attachToRoot false keeps the
    // returned view the layout root. A non-null parent is needed below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.coupons_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsCartBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.itemCount;
      TypefacedTextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      TypefacedTextView proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the coupons_cart root is not a ConstraintLayout.
      return new CouponsCartBinding((ConstraintLayout) rootView, itemCount, proceedButton);
    }
    // Here id is whichever lookup failed. For example, if itemCount was found but proceedButton
    // was not, id is R.id.proceedButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
