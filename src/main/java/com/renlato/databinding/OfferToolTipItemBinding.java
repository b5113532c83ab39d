/*
 * Wraps an offer_tool_tip_item layout whose root is a ConstraintLayout holding keyText and
 * valueText. Callers either inflate the layout, which can attach it to a parent and then calls
 * bind, or call bind on a view they already have. bind finds both children and builds the binding
 * through the private constructor, or throws, naming the first id it cannot find.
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
 * View binding of offer_tool_tip_item: the views its users reach, looked up by id.
 */
public final class OfferToolTipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView keyText;

  @NonNull
  public final TypefacedTextView valueText;

  private OfferToolTipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView keyText,
      @NonNull TypefacedTextView valueText) {
    this.rootView = rootView;
    this.keyText = keyText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferToolTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferToolTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed with attach set to false so its LayoutParams can shape the root. addView
    // then attaches only on request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.offer_tool_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferToolTipItemBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // Each break leaves id set to the lookup that failed. For example, if keyText is found but
    // valueText is not, id is R.id.valueText and the message names valueText.
    missingId: {
      id = R.id.keyText;
      TypefacedTextView keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TypefacedTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, which the lookups above do not
      // check.
      return new OfferToolTipItemBinding((ConstraintLayout) rootView, keyText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
