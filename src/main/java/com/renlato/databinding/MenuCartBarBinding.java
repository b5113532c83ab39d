/*
 * Gives typed access to three views inside the menu_cart_bar layout, whose root is a FrameLayout.
 * Both inflate overloads build the layout and pass its root to bind. bind fetches each child by id
 * and constructs the binding only when all three are present; otherwise it throws, naming the
 * missing id. bind can also wrap a view inflated elsewhere.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;

import com.renlato.R;

/**
 * View binding of menu_cart_bar: the views its users reach, looked up by id.
 */
public final class MenuCartBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TypefacedTextView cartSummary;

  @NonNull
  public final LinearLayout proceedLayout;

  @NonNull
  public final TypefacedTextView proceedText;

  private MenuCartBarBinding(@NonNull FrameLayout rootView,
      @NonNull TypefacedTextView cartSummary,
      @NonNull LinearLayout proceedLayout,
      @NonNull TypefacedTextView proceedText) {
    this.rootView = rootView;
    this.cartSummary = cartSummary;
    this.proceedLayout = proceedLayout;
    this.proceedText = proceedText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCartBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCartBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own root and not parent. parent only
    // supplies layout params, and attaching is done by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.menu_cart_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCartBarBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.cartSummary;
      TypefacedTextView cartSummary = ViewBindings.findChildViewById(rootView, id);
      if (cartSummary == null) {
        break missingId;
      }

      id = R.id.proceedLayout;
      LinearLayout proceedLayout = ViewBindings.findChildViewById(rootView, id);
      if (proceedLayout == null) {
        break missingId;
      }

      id = R.id.proceedText;
      TypefacedTextView proceedText = ViewBindings.findChildViewById(rootView, id);
      if (proceedText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new MenuCartBarBinding((FrameLayout) rootView, cartSummary, proceedLayout, proceedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
