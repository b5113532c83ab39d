/*
 * Wraps the buffet_bottom_sheet view tree and keeps its close button and sheet container as final
 * fields, so callers reach them without looking them up again. Both inflate overloads end in bind.
 * bind finds each required child under the root and builds the instance through the private
 * constructor, so a layout that lacks either id fails in bind rather than later, when the view is
 * used.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of buffet_bottom_sheet: the views its users reach, looked up by id.
 */
public final class BuffetBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView closeButton;

  @NonNull
  public final FrameLayout sheetContainer;

  private BuffetBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView closeButton,
      @NonNull FrameLayout sheetContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.sheetContainer = sheetContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuffetBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuffetBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from the parent's type.
    // Attaching is done separately below, which means a non-null parent is needed whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.buffet_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuffetBottomSheetBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.closeButton;
      TypefacedTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.sheetContainer;
      FrameLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      return new BuffetBottomSheetBinding((ConstraintLayout) rootView, closeButton, sheetContainer);
    }
    // This line is reached only through a break, so id holds the lookup that failed. For example,
    // if closeButton was found and sheetContainer was not, it holds R.id.sheetContainer, and
    // getResourceName turns that into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
