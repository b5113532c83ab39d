/*
 * Wraps one card_landing_pager_item view tree and exposes ten required child views as public final
 * fields, all non-null once construction succeeds. Creation runs inflate, then bind, then the
 * private constructor. bind can also be called alone on a view that was inflated elsewhere.
 * Because bind throws before the constructor whenever an id is absent, no partly filled instance
 * ever exists, and callers read the fields directly without null checks.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of card_landing_pager_item: the views its users reach, looked up by id.
 */
public final class CardLandingPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView applyButton;

  @NonNull
  public final FrameLayout applyButtonLayout;

  @NonNull
  public final RecyclerView benefitsRecycler;

  @NonNull
  public final View cardBackground;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TypefacedTextView description;

  @NonNull
  public final TypefacedTextView learnMore;

  /**
   * Despite its name, this is a FrameLayout child found by R.id.parent, not the ViewGroup passed
   * to inflate.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TypefacedTextView subtitle;

  @NonNull
  public final TypefacedTextView title;

  private CardLandingPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView applyButton,
      @NonNull FrameLayout applyButtonLayout,
      @NonNull RecyclerView benefitsRecycler,
      @NonNull View cardBackground,
      @NonNull ImageView cardImage,
      @NonNull TypefacedTextView description,
      @NonNull TypefacedTextView learnMore,
      @NonNull FrameLayout parent,
      @NonNull TypefacedTextView subtitle,
      @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.applyButtonLayout = applyButtonLayout;
    this.benefitsRecycler = benefitsRecycler;
    this.cardBackground = cardBackground;
    this.cardImage = cardImage;
    this.description = description;
    this.learnMore = learnMore;
    this.parent = parent;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLandingPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the layout_ attributes on the layout's root are not applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLandingPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params, while attachToRoot false
    // makes it return the inflated root itself rather than the parent. This way bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.card_landing_pager_item, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLandingPagerItemBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // Any lookup that returns null breaks out to the throw below, with id still set to that view's
    // id. The return inside the block runs only when all ten views are found. findChildViewById
    // searches beneath the root's children, not the root itself.
    missingId: {
      id = R.id.applyButton;
      TypefacedTextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.applyButtonLayout;
      FrameLayout applyButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonLayout == null) {
        break missingId;
      }

      id = R.id.benefitsRecycler;
      RecyclerView benefitsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRecycler == null) {
        break missingId;
      }

      id = R.id.cardBackground;
      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      View cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.description;
      TypefacedTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.learnMore;
      TypefacedTextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.parent;
      FrameLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TypefacedTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root throws
      // ClassCastException here, but only after every lookup has passed.
      return new CardLandingPagerItemBinding((ConstraintLayout) rootView, applyButton, applyButtonLayout, benefitsRecycler, cardBackground, cardImage, description, learnMore, parent, subtitle, title);
    }
    // Example: if applyButton, applyButtonLayout and benefitsRecycler are present but
    // cardBackground is absent, id is R.id.cardBackground and the message ends with its
    // id/cardBackground name. The later lookups never ran, so any further missing ids go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
