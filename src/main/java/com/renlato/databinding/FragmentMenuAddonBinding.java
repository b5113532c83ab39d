/*
 * Wraps an inflated fragment_menu_addon view tree whose root is a ConstraintLayout, exposing its
 * seven id-matched child views as final fields. The inflate overloads build the tree and delegate
 * to bind. bind checks each id in a fixed sequence and calls the private constructor only once all
 * seven are found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of fragment_menu_addon: the views its users reach, looked up by id.
 */
public final class FragmentMenuAddonBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addonRecycler;

  @NonNull
  public final TypefacedTextView addonSummary;

  /**
   * bottomBar and sheetContainer are FrameLayouts; if the layout declares either id on another
   * view class, bind fails with ClassCastException at that lookup rather than with the
   * missing-view exception.
   */
  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final TypefacedTextView itemTitle;

  @NonNull
  public final TypefacedTextView itemTotal;

  @NonNull
  public final FrameLayout sheetContainer;

  @NonNull
  public final TypefacedTextView submitButton;

  private FragmentMenuAddonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addonRecycler,
      @NonNull TypefacedTextView addonSummary,
      @NonNull FrameLayout bottomBar,
      @NonNull TypefacedTextView itemTitle,
      @NonNull TypefacedTextView itemTotal,
      @NonNull FrameLayout sheetContainer,
      @NonNull TypefacedTextView submitButton) {
    this.rootView = rootView;
    this.addonRecycler = addonRecycler;
    this.addonSummary = addonSummary;
    this.bottomBar = bottomBar;
    this.itemTitle = itemTitle;
    this.itemTotal = itemTotal;
    this.sheetContainer = sheetContainer;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuAddonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; with a null parent the root is built without them.
    View root = inflater.inflate(R.layout.fragment_menu_addon, parent, false);
    // attachToParent true assumes parent is non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuAddonBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // When several ids are absent, only the earliest in this sequence is reported: with both
    // itemTitle and submitButton missing, the message names itemTitle.
    missingId: {
      id = R.id.addonRecycler;
      RecyclerView addonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addonRecycler == null) {
        break missingId;
      }

      id = R.id.addonSummary;
      TypefacedTextView addonSummary = ViewBindings.findChildViewById(rootView, id);
      if (addonSummary == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TypefacedTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemTotal;
      TypefacedTextView itemTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemTotal == null) {
        break missingId;
      }

      id = R.id.sheetContainer;
      FrameLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TypefacedTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new FragmentMenuAddonBinding((ConstraintLayout) rootView, addonRecycler, addonSummary, bottomBar, itemTitle, itemTotal, sheetContainer, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
