/*
 * Binds the deal_page layout, exposing a FrameLayout content area and two text views behind a
 * ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind resolves
 * the three ids in turn and either returns the binding or throws, naming the first absent id.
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
 * View binding of deal_page: the views its users reach, looked up by id.
 */
public final class DealPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TypefacedTextView dealPage;

  @NonNull
  public final TypefacedTextView pageIndicator;

  private DealPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayout,
      @NonNull TypefacedTextView dealPage,
      @NonNull TypefacedTextView pageIndicator) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dealPage = dealPage;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given only to build layout params; attaching is done by addView below, so root
    // stays the inflated layout rather than parent.
    View root = inflater.inflate(R.layout.deal_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealPageBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      // contentLayout is checked first, so when it is absent the error names it regardless of the
      // other two.
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dealPage;
      TypefacedTextView dealPage = ViewBindings.findChildViewById(rootView, id);
      if (dealPage == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      TypefacedTextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // Built only after all three lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DealPageBinding((ConstraintLayout) rootView, contentLayout, dealPage, pageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
