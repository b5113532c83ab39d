/*
 * Wraps a prime_offer_blocker layout: a ConstraintLayout root with one TypefacedTextView,
 * closeButton. inflate creates and optionally attaches the view. bind then finds closeButton and
 * returns the binding, or throws NullPointerException if the layout lacks it.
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
 * View binding of prime_offer_blocker: the views its users reach, looked up by id.
 */
public final class PrimeOfferBlockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * closeButton is a TypefacedTextView, not a Button or ImageView, so only TextView methods are
   * reachable through this field.
   */
  @NonNull
  public final TypefacedTextView closeButton;

  private PrimeOfferBlockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeOfferBlockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeOfferBlockerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the addView below, so the new root's LayoutParams come from parent
    // while this call itself adds nothing.
    View root = inflater.inflate(R.layout.prime_offer_blocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeOfferBlockerBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.closeButton;
      TypefacedTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new PrimeOfferBlockerBinding((ConstraintLayout) rootView, closeButton);
    }
    // getResourceName gives the id in full package:type/entry form, so the message names
    // closeButton along with its package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
