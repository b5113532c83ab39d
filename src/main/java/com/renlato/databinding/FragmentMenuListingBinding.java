/*
 * Wraps an inflated fragment_menu_listing view tree rooted at a ConstraintLayout, exposing five
 * plain child views plus two nested bindings for included sub-layouts. bind resolves each id in
 * turn. For cartBar and toolbarLayout it first finds the included view, then builds a binding over
 * it: MenuCartBarBinding through its static bind, and ToolbarLayoutBinding through
 * DataBindingUtil.bind. Every piece must resolve before the private constructor runs.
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

import com.seltafen.zenvovio.view.TypefacedTextView;

import com.renlato.R;

/**
 * View binding of fragment_menu_listing: the views its users reach, looked up by id.
 */
public final class FragmentMenuListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomBar;

  /**
   * A binding object for the included cart bar rather than a view; the cart bar's own views are
   * reached through it.
   */
  @NonNull
  public final MenuCartBarBinding cartBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TypefacedTextView filterButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Obtained from DataBindingUtil rather than from a static bind on the type, unlike cartBar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private FragmentMenuListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomBar,
      @NonNull MenuCartBarBinding cartBar,
      @NonNull FrameLayout container,
      @NonNull FrameLayout contentLayout,
      @NonNull TypefacedTextView filterButton,
      @NonNull RecyclerView recyclerView,
      @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.cartBar = cartBar;
    this.container = container;
    this.contentLayout = contentLayout;
    this.filterButton = filterButton;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuListingBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.bottomBar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cartBar;
      // Looked up as a plain View and handed to the nested binding; the null check comes first, so
      // an absent include is reported under id/cartBar.
      View cartBarView = ViewBindings.findChildViewById(rootView, id);
      if (cartBarView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so it works on the included
      // view even if a later lookup in this method then fails.
      MenuCartBarBinding cartBar = MenuCartBarBinding.bind(cartBarView);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.filterButton;
      TypefacedTextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // DataBindingUtil.bind returns the data binding for the included toolbar root found above;
      // the toolbar's inner views are then reached through toolbarLayout.
      ToolbarLayoutBinding toolbarLayout = DataBindingUtil.bind(toolbarLayoutView);

      // Both nested bindings are passed alongside the plain views; the root cast requires the view
      // given to bind to be a ConstraintLayout.
      return new FragmentMenuListingBinding((ConstraintLayout) rootView, bottomBar, cartBar, container, contentLayout, filterButton, recyclerView, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
