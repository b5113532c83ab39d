/*
 * Binds the item_date_pax layout: a FrameLayout infoContainer and three TypefacedTextViews
 * (infoTitle, largePaxTv and paxTv) beneath a ConstraintLayout root. inflate builds the tree and
 * forwards it to bind. bind resolves the ids in order and throws NullPointerException naming the
 * first one missing; otherwise the private constructor stores the four views and the root in final
 * fields.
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
 * View binding of item_date_pax: the views its users reach, looked up by id.
 */
public final class ItemDatePaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final TypefacedTextView infoTitle;

  @NonNull
  public final TypefacedTextView largePaxTv;

  @NonNull
  public final TypefacedTextView paxTv;

  /**
   * largePaxTv and paxTv share a type and sit next to each other, so swapping them in bind's call
   * still compiles.
   */
  private ItemDatePaxBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout infoContainer,
      @NonNull TypefacedTextView infoTitle,
      @NonNull TypefacedTextView largePaxTv,
      @NonNull TypefacedTextView paxTv) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.infoTitle = infoTitle;
    this.largePaxTv = largePaxTv;
    this.paxTv = paxTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatePaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatePaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; a non-null parent only supplies LayoutParams until addView attaches the
    // root.
    View root = inflater.inflate(R.layout.item_date_pax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatePaxBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.infoContainer;
      FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TypefacedTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // The layout ids large_pax_tv and pax_tv use underscores while the fields are camel case.
      // Renaming an id in the layout means changing the R.id reference here, not the field.
      id = R.id.large_pax_tv;
      TypefacedTextView largePaxTv = ViewBindings.findChildViewById(rootView, id);
      if (largePaxTv == null) {
        break missingId;
      }

      id = R.id.pax_tv;
      TypefacedTextView paxTv = ViewBindings.findChildViewById(rootView, id);
      if (paxTv == null) {
        break missingId;
      }

      return new ItemDatePaxBinding((ConstraintLayout) rootView, infoContainer, infoTitle, largePaxTv, paxTv);
    }
    // getResourceName turns the missing id into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
