/*
 * Wraps credit_card_page_one, a ConstraintLayout holding a summary line and two input fields, each
 * paired with an error text. bind is called directly by CreditCardDetailBinding on the included
 * page's root, as well as through inflate. It looks up the five inner views in order and throws on
 * the first one missing. The page container is not looked up: it is the root itself, so rootView
 * and pageOneContainer always refer to the same object.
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
import com.renlato.R;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * View binding of credit_card_page_one, the first page of the card form (PAN and date of birth).
 */
public final class CreditCardPageOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, set from the cast root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout pageOneContainer;

  @NonNull
  public final TypefacedTextView summaryText;

  @NonNull
  public final TypefacedEditText panEdit;

  @NonNull
  public final TypefacedTextView panError;

  @NonNull
  public final TypefacedEditText dobEdit;

  @NonNull
  public final TypefacedTextView dobError;

  private CreditCardPageOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pageOneContainer,
      @NonNull TypefacedTextView summaryText,
      @NonNull TypefacedEditText panEdit,
      @NonNull TypefacedTextView panError,
      @NonNull TypefacedEditText dobEdit,
      @NonNull TypefacedTextView dobError) {
    this.rootView = rootView;
    this.pageOneContainer = pageOneContainer;
    this.summaryText = summaryText;
    this.panEdit = panEdit;
    this.panError = panError;
    this.dobEdit = dobEdit;
    this.dobError = dobError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardPageOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout_ attributes are ignored and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardPageOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.credit_card_page_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardPageOneBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // Only the five children are looked up, because findChildViewById searches beneath the root
    // and would not match the root's own id.
    missingId: {
      id = R.id.summaryText;
      TypefacedTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.panEdit;
      TypefacedEditText panEdit = ViewBindings.findChildViewById(rootView, id);
      if (panEdit == null) {
        break missingId;
      }

      id = R.id.panError;
      TypefacedTextView panError = ViewBindings.findChildViewById(rootView, id);
      if (panError == null) {
        break missingId;
      }

      id = R.id.dobEdit;
      TypefacedEditText dobEdit = ViewBindings.findChildViewById(rootView, id);
      if (dobEdit == null) {
        break missingId;
      }

      id = R.id.dobError;
      TypefacedTextView dobError = ViewBindings.findChildViewById(rootView, id);
      if (dobError == null) {
        break missingId;
      }

      // The root is cast twice: once as rootView and once as pageOneContainer. A root that is not
      // a ConstraintLayout throws ClassCastException.
      return new CreditCardPageOneBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, summaryText, panEdit, panError, dobEdit, dobError);
    }
    // Example: if summaryText and panEdit are found but panError is not, id is R.id.panError. When
    // this is called from CreditCardDetailBinding, the exception comes out of that class's bind
    // unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
