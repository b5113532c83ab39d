/*
 * Wraps a payment_deal layout: a ConstraintLayout root holding three TypefacedTextViews and one
 * RecyclerView. inflate builds the tree, optionally attaches it and hands it to bind. bind finds
 * the four children in the order dealTitle, offerCount, pagerIndicator, recylerViewPaymentOffer
 * and builds the binding through the private constructor.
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
 * View binding of payment_deal: the views its users reach, looked up by id.
 */
public final class PaymentDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView dealTitle;

  @NonNull
  public final TypefacedTextView offerCount;

  @NonNull
  public final TypefacedTextView pagerIndicator;

  /**
   * This field's view is found under the id R.id.recyler_view_payment_offer, whose form differs
   * from the field name.
   */
  @NonNull
  public final RecyclerView recylerViewPaymentOffer;

  private PaymentDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView dealTitle,
      @NonNull TypefacedTextView offerCount,
      @NonNull TypefacedTextView pagerIndicator,
      @NonNull RecyclerView recylerViewPaymentOffer) {
    this.rootView = rootView;
    this.dealTitle = dealTitle;
    this.offerCount = offerCount;
    this.pagerIndicator = pagerIndicator;
    this.recylerViewPaymentOffer = recylerViewPaymentOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is consulted only for LayoutParams here; attachment waits for the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDealBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // Worked case: dealTitle and offerCount are found but pagerIndicator is not. Then id holds
    // R.id.pagerIndicator at the break, recylerViewPaymentOffer is never searched, and the
    // exception names pagerIndicator.
    missingId: {
      id = R.id.dealTitle;
      TypefacedTextView dealTitle = ViewBindings.findChildViewById(rootView, id);
      if (dealTitle == null) {
        break missingId;
      }

      id = R.id.offerCount;
      TypefacedTextView offerCount = ViewBindings.findChildViewById(rootView, id);
      if (offerCount == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      TypefacedTextView pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.recyler_view_payment_offer;
      RecyclerView recylerViewPaymentOffer = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewPaymentOffer == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root of another type fails here
      // with ClassCastException rather than with the missing-view message.
      return new PaymentDealBinding((ConstraintLayout) rootView, dealTitle, offerCount, pagerIndicator, recylerViewPaymentOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
