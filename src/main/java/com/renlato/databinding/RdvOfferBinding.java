/*
 * Wraps the rdv_offer layout, exposing its root, a RecyclerView, a LinearLayout and four text
 * views as final fields. inflate feeds the new root to bind, which looks the six views up among
 * the root's children in field order and hands them to the private constructor. The first view
 * that is absent aborts the bind with a NullPointerException naming its id.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of rdv_offer: the views its users reach, looked up by id.
 */
public final class RdvOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView paraRv;

  @NonNull
  public final TypefacedTextView paraTextWIcon;

  @NonNull
  public final TypefacedTextView question;

  @NonNull
  public final TypefacedTextView subTitle;

  /**
   * Typed as LinearLayout, so a view with this id but of another class makes bind throw
   * ClassCastException at the lookup rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout timingTL;

  @NonNull
  public final TypefacedTextView title;

  private RdvOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView paraRv,
      @NonNull TypefacedTextView paraTextWIcon,
      @NonNull TypefacedTextView question,
      @NonNull TypefacedTextView subTitle,
      @NonNull LinearLayout timingTL,
      @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.paraRv = paraRv;
    this.paraTextWIcon = paraTextWIcon;
    this.question = question;
    this.subTitle = subTitle;
    this.timingTL = timingTL;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RdvOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element have no parent to build layout
    // params from, so the container the view is later added to decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RdvOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rdv_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RdvOfferBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      // The resource id is para_rv while the field is paraRv, so a failure here reports a name
      // ending in id/para_rv.
      id = R.id.para_rv;
      RecyclerView paraRv = ViewBindings.findChildViewById(rootView, id);
      if (paraRv == null) {
        break missingId;
      }

      id = R.id.paraTextWIcon;
      TypefacedTextView paraTextWIcon = ViewBindings.findChildViewById(rootView, id);
      if (paraTextWIcon == null) {
        break missingId;
      }

      id = R.id.question;
      TypefacedTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TypefacedTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.timingTL;
      LinearLayout timingTL = ViewBindings.findChildViewById(rootView, id);
      if (timingTL == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, not rootView itself, so an id
      // placed only on the root counts as missing.
      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments are positional and four of them share the type TypefacedTextView, so their order
      // must match the constructor's parameters. A swap still compiles but binds the wrong views.
      return new RdvOfferBinding((ConstraintLayout) rootView, paraRv, paraTextWIcon, question, subTitle, timingTL, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
