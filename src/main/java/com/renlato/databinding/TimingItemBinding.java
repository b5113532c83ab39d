/*
 * Wraps an inflated timing_item view tree and exposes its root and its timingText view. Both
 * inflate overloads inflate the layout without attaching it, add it to the parent when asked, and
 * pass the root to bind. bind looks up timingText and throws a NullPointerException naming the id
 * if it is absent.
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
 * View binding of timing_item: the views its users reach, looked up by id.
 */
public final class TimingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView timingText;

  private TimingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView timingText) {
    this.rootView = rootView;
    this.timingText = timingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent, and bind gets that root.
    View root = inflater.inflate(R.layout.timing_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimingItemBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.timingText;
      TypefacedTextView timingText = ViewBindings.findChildViewById(rootView, id);
      if (timingText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and any other root throws
      // ClassCastException here.
      return new TimingItemBinding((ConstraintLayout) rootView, timingText);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
