/*
 * Gives typed access to the eleven views of the restaurant_image_fragment layout, among them a
 * ViewPager and a ProgressBar. The inflate overloads inflate the layout and call bind, which looks
 * up each view by id and throws on the first one absent. Otherwise bind passes the views with the
 * ConstraintLayout root to the private constructor, and the resulting object only holds those
 * final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of restaurant_image_fragment: the views its users reach, looked up by id.
 */
public final class RestaurantImageFragmentBinding implements ViewBinding {
  /**
   * The searched view itself, cast to ConstraintLayout and returned by getRoot; it is not found by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final FrameLayout captionView;

  @NonNull
  public final TypefacedTextView currentPageText;

  /**
   * Read from the id empty_view; the field name is camelCase while the id is not.
   */
  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final FrameLayout pageCounterLayout;

  /**
   * Read from page_down, and pageUp below from page_up.
   */
  @NonNull
  public final TypefacedTextView pageDown;

  @NonNull
  public final TypefacedTextView pageUp;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final TypefacedTextView totalPagesText;

  /**
   * Only located here. No adapter is set, so it shows no pages until a caller supplies one.
   */
  @NonNull
  public final ViewPager viewPager;

  private RestaurantImageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomBar,
      @NonNull FrameLayout captionView,
      @NonNull TypefacedTextView currentPageText,
      @NonNull FrameLayout emptyView,
      @NonNull FrameLayout pageCounterLayout,
      @NonNull TypefacedTextView pageDown,
      @NonNull TypefacedTextView pageUp,
      @NonNull ProgressBar progressBar,
      @NonNull FrameLayout topBar,
      @NonNull TypefacedTextView totalPagesText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.captionView = captionView;
    this.currentPageText = currentPageText;
    this.emptyView = emptyView;
    this.pageCounterLayout = pageCounterLayout;
    this.pageDown = pageDown;
    this.pageUp = pageUp;
    this.progressBar = progressBar;
    this.topBar = topBar;
    this.totalPagesText = totalPagesText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantImageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. parent, if any, only
    // supplies LayoutParams, and with attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.restaurant_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static RestaurantImageFragmentBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id at the id that was not
    // found.
    missingId: {
      id = R.id.bottomBar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.captionView;
      FrameLayout captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.currentPageText;
      TypefacedTextView currentPageText = ViewBindings.findChildViewById(rootView, id);
      if (currentPageText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.pageCounterLayout;
      FrameLayout pageCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageCounterLayout == null) {
        break missingId;
      }

      id = R.id.page_down;
      TypefacedTextView pageDown = ViewBindings.findChildViewById(rootView, id);
      if (pageDown == null) {
        break missingId;
      }

      id = R.id.page_up;
      TypefacedTextView pageUp = ViewBindings.findChildViewById(rootView, id);
      if (pageUp == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // If the view with id progressBar is not a ProgressBar, this assignment throws
      // ClassCastException instead of breaking out.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.totalPagesText;
      TypefacedTextView totalPagesText = ViewBindings.findChildViewById(rootView, id);
      if (totalPagesText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All eleven lookups succeeded; if rootView is not a ConstraintLayout, this cast still
      // throws ClassCastException.
      return new RestaurantImageFragmentBinding((ConstraintLayout) rootView, bottomBar, captionView, currentPageText, emptyView, pageCounterLayout, pageDown, pageUp, progressBar, topBar, totalPagesText, viewPager);
    }
    // For example, a layout lacking page_up stops at that lookup, and the message ends in
    // id/page_up, built from getResourceName's package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
