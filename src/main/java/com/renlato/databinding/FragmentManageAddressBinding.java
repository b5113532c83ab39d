/*
 * Wraps an inflated fragment_manage_address tree. Its ConstraintLayout root holds an add button,
 * an address list, an empty-state frame, a frame with the id parent and a progress bar. inflate
 * builds the tree without letting the inflater attach it. bind checks all five ids before it
 * constructs the binding.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of fragment_manage_address: the views its users reach, looked up by id.
 */
public final class FragmentManageAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView addButton;

  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final FrameLayout emptyStateView;

  /**
   * The FrameLayout with id R.id.parent; it is unrelated to the ViewGroup parameter named parent
   * in inflate.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so every instance has passed bind's lookups and all five fields are non-null.
   */
  private FragmentManageAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView addButton,
      @NonNull RecyclerView addressRecyclerView,
      @NonNull FrameLayout emptyStateView,
      @NonNull FrameLayout parent,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addressRecyclerView = addressRecyclerView;
    this.emptyStateView = emptyStateView;
    this.parent = parent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // In this static method parent is the ViewGroup argument, not the field. attachToRoot false
    // keeps the returned view as the layout root, and parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_manage_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageAddressBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.addButton;
      TypefacedTextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addressRecyclerView;
      RecyclerView addressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      FrameLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      // Here the local parent is the FrameLayout that was found, later passed as the constructor's
      // parent argument.
      id = R.id.parent;
      FrameLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout, and the arguments follow the constructor order,
      // with parent in fourth place.
      return new FragmentManageAddressBinding((ConstraintLayout) rootView, addButton, addressRecyclerView, emptyStateView, parent, progressBar);
    }
    // A layout without emptyStateView breaks at that lookup, so the message names emptyStateView
    // even when parent and progressBar are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
