/*
 * Wraps a bottom_sheet_payment_offers view tree: seven child views found by id, plus one mutable
 * discountType string. inflate builds the tree and passes it to bind, which looks up each view and
 * fails on the first one missing. bind can also wrap a tree that was inflated elsewhere. The views
 * are fixed at construction, while discountType is the one field callers may change afterwards.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of bottom_sheet_payment_offers: the views its users reach, looked up by id.
 */
public final class BottomSheetPaymentOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView actionButton;

  @NonNull
  public final TypefacedTextView clearSearchButton;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Which offers the sheet lists ("discountPayment" or "discountRestaurant"), set by its fragment.
   */
  @Nullable
  public String discountType;

  @NonNull
  public final TypefacedTextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TypefacedEditText searchEditText;

  @NonNull
  public final TypefacedTextView titleText;

  /**
   * discountType is not a parameter, so each new binding starts with it null until a caller
   * assigns it.
   */
  private BottomSheetPaymentOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView actionButton,
      @NonNull TypefacedTextView clearSearchButton,
      @NonNull FrameLayout containerLayout,
      @NonNull TypefacedTextView emptyText,
      @NonNull RecyclerView recyclerView,
      @NonNull TypefacedEditText searchEditText,
      @NonNull TypefacedTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.clearSearchButton = clearSearchButton;
    this.containerLayout = containerLayout;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_payment_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentOffersBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // The lookups run in field order, and a break leaves id naming the first view not found.
    missingId: {
      id = R.id.actionButton;
      TypefacedTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.clearSearchButton;
      TypefacedTextView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The layout ids empty_text and title_text are snake case, while the fields that hold them
      // are camelCase.
      id = R.id.empty_text;
      TypefacedTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TypefacedEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TypefacedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout. The arguments
      // follow the private constructor's order.
      return new BottomSheetPaymentOffersBinding((ConstraintLayout) rootView, actionButton, clearSearchButton, containerLayout, emptyText, recyclerView, searchEditText, titleText);
    }
    // For example, if recyclerView is absent, the lookups for actionButton through empty_text
    // succeed, id stays at R.id.recyclerView, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
