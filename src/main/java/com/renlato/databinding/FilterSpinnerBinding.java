package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of filter_spinner: the views its users reach, looked up by id.
 */
public final class FilterSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView closeButton;

  @NonNull
  public final TypefacedTextView filterChip;

  @NonNull
  public final ImageView filterLogo;

  @NonNull
  public final TypefacedTextView filterNameText;

  private FilterSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView closeButton,
      @NonNull TypefacedTextView filterChip,
      @NonNull ImageView filterLogo,
      @NonNull TypefacedTextView filterNameText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.filterChip = filterChip;
    this.filterLogo = filterLogo;
    this.filterNameText = filterNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSpinnerBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.closeButton;
      TypefacedTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filterChip;
      TypefacedTextView filterChip = ViewBindings.findChildViewById(rootView, id);
      if (filterChip == null) {
        break missingId;
      }

      id = R.id.filterLogo;
      ImageView filterLogo = ViewBindings.findChildViewById(rootView, id);
      if (filterLogo == null) {
        break missingId;
      }

      id = R.id.filterNameText;
      TypefacedTextView filterNameText = ViewBindings.findChildViewById(rootView, id);
      if (filterNameText == null) {
        break missingId;
      }

      return new FilterSpinnerBinding((ConstraintLayout) rootView, closeButton, filterChip, filterLogo, filterNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
