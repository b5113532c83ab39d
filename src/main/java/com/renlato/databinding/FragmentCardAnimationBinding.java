/*
 * Gives typed access to the two FrameLayouts of fragment_card_animation, bounceView and cardView,
 * under a ConstraintLayout root. inflate creates the layout and passes its root to bind, which
 * looks up both views by id and throws if either is absent. As a result, an existing holder never
 * has a null field.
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
 * View binding of fragment_card_animation: the views its users reach, looked up by id.
 */
public final class FragmentCardAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bounceView;

  @NonNull
  public final FrameLayout cardView;

  private FragmentCardAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bounceView,
      @NonNull FrameLayout cardView) {
    this.rootView = rootView;
    this.bounceView = bounceView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, supplies layout params only. The view is attached below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardAnimationBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      // bounceView is checked first, so if both ids are absent, the message names bounceView.
      id = R.id.bounceView;
      FrameLayout bounceView = ViewBindings.findChildViewById(rootView, id);
      if (bounceView == null) {
        break missingId;
      }

      id = R.id.cardView;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws a ClassCastException after both
      // lookups pass.
      return new FragmentCardAnimationBinding((ConstraintLayout) rootView, bounceView, cardView);
    }
    // id still holds the id whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
