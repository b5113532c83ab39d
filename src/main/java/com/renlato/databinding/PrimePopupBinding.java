/*
 * Wraps a prime_popup layout: a ConstraintLayout root with four TypefacedTextViews. inflate
 * creates the tree and passes it to bind. bind looks up closeButton, headingText,
 * primeSubtitleText and primeTitleText in that order and builds the binding. If one is missing, it
 * stops there and throws NullPointerException naming it.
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
 * View binding of prime_popup: the views its users reach, looked up by id.
 */
public final class PrimePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView closeButton;

  @NonNull
  public final TypefacedTextView headingText;

  @NonNull
  public final TypefacedTextView primeSubtitleText;

  @NonNull
  public final TypefacedTextView primeTitleText;

  /**
   * All four view parameters share one type, so arguments bind purely by position. Passing
   * primeTitleText where primeSubtitleText belongs would compile and swap the two views.
   */
  private PrimePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView closeButton,
      @NonNull TypefacedTextView headingText,
      @NonNull TypefacedTextView primeSubtitleText,
      @NonNull TypefacedTextView primeTitleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headingText = headingText;
    this.primeSubtitleText = primeSubtitleText;
    this.primeTitleText = primeTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller adds getRoot() wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.prime_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimePopupBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.closeButton;
      TypefacedTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.headingText;
      TypefacedTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // Worked case: closeButton and headingText are present but primeSubtitleText is absent. Then
      // id is R.id.primeSubtitleText at the break, primeTitleText is never looked up, and the
      // exception names primeSubtitleText.
      id = R.id.primeSubtitleText;
      TypefacedTextView primeSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (primeSubtitleText == null) {
        break missingId;
      }

      id = R.id.primeTitleText;
      TypefacedTextView primeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (primeTitleText == null) {
        break missingId;
      }

      // Subtitle comes before title in this call, matching the constructor. The cast assumes the
      // root view itself is a ConstraintLayout.
      return new PrimePopupBinding((ConstraintLayout) rootView, closeButton, headingText, primeSubtitleText, primeTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
