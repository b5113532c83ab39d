/*
 * Wraps the item_deal_offer layout, whose ConstraintLayout root must contain a FrameLayout with id
 * footerView. Each inflate overload ends in bind, which can also wrap a tree created elsewhere. A
 * missing footerView produces a NullPointerException carrying that id's resource name. A
 * successful bind keeps the root and the footer in final fields.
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

import com.renlato.R;

/**
 * View binding of item_deal_offer: the views its users reach, looked up by id.
 */
public final class ItemDealOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout footerView;

  private ItemDealOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout footerView) {
    this.rootView = rootView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent to inflate without attaching lets it supply LayoutParams for the root, while
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_deal_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealOfferBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.footerView;
      FrameLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new ItemDealOfferBinding((ConstraintLayout) rootView, footerView);
    }
    // getResourceName gives the package:type/name form, so the message ends in id/footerView when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
