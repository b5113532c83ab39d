/*
 * Wraps an address_bottom_sheet view tree and exposes its root ConstraintLayout and four child
 * views as final fields. Either inflate overload builds the tree and hands it to bind. bind finds
 * each child by id and creates the instance through the private constructor, and it can also wrap
 * a tree that was inflated elsewhere. The only state is the set of references fixed at
 * construction.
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

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of address_bottom_sheet: the views its users reach, looked up by id.
 */
public final class AddressBottomSheetBinding implements ViewBinding {
  /**
   * getRoot returns this view: the one given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView addAddressButton;

  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final TypefacedTextView closeButton;

  @NonNull
  public final FrameLayout loadingView;

  private AddressBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView addAddressButton,
      @NonNull RecyclerView addressRecyclerView,
      @NonNull TypefacedTextView closeButton,
      @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.addAddressButton = addAddressButton;
    this.addressRecyclerView = addressRecyclerView;
    this.closeButton = closeButton;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed here only so the root gets matching layout params. Attaching is done
    // separately below, so when attachToParent is true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.address_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBottomSheetBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.addAddressButton;
      TypefacedTextView addAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressButton == null) {
        break missingId;
      }

      id = R.id.addressRecyclerView;
      RecyclerView addressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TypefacedTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, so bind must
      // receive the layout's own root, not one of its children.
      return new AddressBottomSheetBinding((ConstraintLayout) rootView, addAddressButton, addressRecyclerView, closeButton, loadingView);
    }
    // This line is reached only through a break, so id still holds the first id that was not
    // found, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
