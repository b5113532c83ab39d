/*
 * Wraps the profession list bottom sheet layout, exposing its root and its one RecyclerView. Both
 * inflate overloads lead to bind, which finds the list among the root's children and casts the
 * root to ConstraintLayout. If the list is absent, a NullPointerException names the missing id.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlato.R;

/**
 * View binding of profession_list_bottom_sheet: the views its users reach, looked up by id.
 */
public final class ProfessionListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only found and stored here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView professionRecyclerView;

  private ProfessionListBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView professionRecyclerView) {
    this.rootView = rootView;
    this.professionRecyclerView = professionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfessionListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfessionListBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind expects. The root is
    // added to parent afterward, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.profession_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfessionListBottomSheetBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.professionRecyclerView;
      RecyclerView professionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (professionRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is anything other than a ConstraintLayout
      // or a subclass of it.
      return new ProfessionListBottomSheetBinding((ConstraintLayout) rootView, professionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
