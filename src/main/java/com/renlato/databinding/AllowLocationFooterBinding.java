/*
 * Wraps a view tree whose root is a FrameLayout and finds its progressBar and retryButton by id.
 * No inflate method is offered, so the caller inflates the layout first and passes its root to
 * bind.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of allow_location_footer: the loader and the retry button under the location list.
 */
public final class AllowLocationFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TypefacedTextView retryButton;

  private AllowLocationFooterBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TypefacedTextView retryButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllowLocationFooterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. On the first null the block is left with id still naming
    // that view, and the exception below reports it.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      TypefacedTextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed in is not a FrameLayout.
      return new AllowLocationFooterBinding((FrameLayout) rootView, progressBar, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
