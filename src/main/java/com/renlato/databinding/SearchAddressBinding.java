/*
 * Holds typed references to six views of the search_address layout under a ConstraintLayout root;
 * one of them is an included toolbar wrapped in its own ToolbarLayoutBinding. inflate inflates the
 * layout and hands the root to bind. bind looks up each id in a fixed order and calls the private
 * constructor only when all are present. The first missing id ends bind with a
 * NullPointerException naming it.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of search_address: the views its users reach, looked up by id.
 */
public final class SearchAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cityContainer;

  @NonNull
  public final TypefacedEditText searchEditText;

  /**
   * Not a view but the binding of the included toolbar; its root is the view found under the id
   * toolbarLayout.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final TypefacedTextView currentLocation;

  @NonNull
  public final View separator;

  @NonNull
  public final RecyclerView recyclerView;

  private SearchAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cityContainer,
      @NonNull TypefacedEditText searchEditText,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull TypefacedTextView currentLocation,
      @NonNull View separator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cityContainer = cityContainer;
    this.searchEditText = searchEditText;
    this.toolbarLayout = toolbarLayout;
    this.currentLocation = currentLocation;
    this.separator = separator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here; the view is added to parent below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAddressBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.cityContainer;
      FrameLayout cityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cityContainer == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TypefacedEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up first as a plain View so that a missing include is reported by its id like any
      // other view.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wraps the included root in its data binding before the remaining lookups run, so this
      // happens even when a later id turns out to be missing.
      ToolbarLayoutBinding binding_toolbarLayout = DataBindingUtil.bind(toolbarLayout);

      id = R.id.currentLocation;
      TypefacedTextView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SearchAddressBinding((ConstraintLayout) rootView, cityContainer, searchEditText,
          binding_toolbarLayout, currentLocation, separator, recyclerView);
    }
    // For example, a layout lacking separator breaks at that check with id left at R.id.separator,
    // and the message ends with a name of the form com.renlato:id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
