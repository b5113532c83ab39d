/*
 * Wraps the item_coupon_cart_deal layout: a ConstraintLayout root, a FrameLayout count container,
 * and five TypefacedTextViews for count, decrement, increment, title and price. inflate creates
 * the tree and passes it to bind, which can also take an existing tree. bind resolves each id in
 * declaration order and throws NullPointerException naming the first one absent. On success, the
 * private constructor stores all seven references in final fields.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of item_coupon_cart_deal: the views its users reach, looked up by id.
 */
public final class ItemCouponCartDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout countContainer;

  @NonNull
  public final TypefacedTextView countTv;

  @NonNull
  public final TypefacedTextView decrementBtn;

  @NonNull
  public final TypefacedTextView incrementBtn;

  @NonNull
  public final TypefacedTextView titleTv;

  @NonNull
  public final TypefacedTextView priceTv;

  /**
   * The five TypefacedTextView parameters sit in a row. Swapping any two in bind's call compiles,
   * but would put, for example, the increment view into decrementBtn.
   */
  private ItemCouponCartDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout countContainer,
      @NonNull TypefacedTextView countTv,
      @NonNull TypefacedTextView decrementBtn,
      @NonNull TypefacedTextView incrementBtn,
      @NonNull TypefacedTextView titleTv,
      @NonNull TypefacedTextView priceTv) {
    this.rootView = rootView;
    this.countContainer = countContainer;
    this.countTv = countTv;
    this.decrementBtn = decrementBtn;
    this.incrementBtn = incrementBtn;
    this.titleTv = titleTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponCartDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponCartDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and attached by addView only on request. Passing
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_coupon_cart_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponCartDealBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.countContainer;
      FrameLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.countTv;
      TypefacedTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.decrementBtn;
      TypefacedTextView decrementBtn = ViewBindings.findChildViewById(rootView, id);
      if (decrementBtn == null) {
        break missingId;
      }

      id = R.id.incrementBtn;
      TypefacedTextView incrementBtn = ViewBindings.findChildViewById(rootView, id);
      if (incrementBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TypefacedTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // priceTv is checked last, so it is reported missing only when all five earlier ids were
      // found.
      id = R.id.priceTv;
      TypefacedTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemCouponCartDealBinding((ConstraintLayout) rootView, countContainer, countTv, decrementBtn, incrementBtn, titleTv, priceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
