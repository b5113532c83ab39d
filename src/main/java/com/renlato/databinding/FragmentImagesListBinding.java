/*
 * Wraps an inflated fragment_images_list tree and exposes its ConstraintLayout root and four child
 * views as non-null fields. inflate creates the tree and hands it to bind. bind looks up the four
 * ids and builds the binding only when all are found; otherwise it throws a NullPointerException
 * naming the first missing id.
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

import com.renlato.R;

/**
 * View binding of fragment_images_list: the views its users reach, looked up by id.
 */
public final class FragmentImagesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final RecyclerView imagesRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout toolbarLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private FragmentImagesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout emptyLayout,
      @NonNull RecyclerView imagesRecycler,
      @NonNull ProgressBar progressBar,
      @NonNull FrameLayout toolbarLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.imagesRecycler = imagesRecycler;
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind casts. A
    // non-null parent only supplies layout params, and parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_images_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagesListBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The result's type comes from the variable, so a view with this id that is not a
      // RecyclerView throws ClassCastException here.
      id = R.id.imagesRecycler;
      RecyclerView imagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Casting the root fails if the layout root is not a ConstraintLayout.
      return new FragmentImagesListBinding((ConstraintLayout) rootView, emptyLayout, imagesRecycler, progressBar, toolbarLayout);
    }
    // If only imagesRecycler is absent, id still holds R.id.imagesRecycler, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
