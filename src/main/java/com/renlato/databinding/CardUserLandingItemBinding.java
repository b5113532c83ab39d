/*
 * Exposes the ten required child views of card_user_landing_item, among them two RecyclerViews and
 * a NestedScrollView, as non-null final fields. Both inflate overloads end in bind. bind resolves
 * the ids in a fixed order, stops at the first absent one and throws; otherwise it hands all the
 * views, with the cast root, to the private constructor. The instance then only holds references
 * and does no further lookups, so renaming or dropping an id in the layout shows up at bind time.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of card_user_landing_item: the views its users reach, looked up by id.
 */
public final class CardUserLandingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView benefitsRecycler;

  @NonNull
  public final TypefacedTextView benefitsTitle;

  /**
   * A FrameLayout child with id parent; it is not related to the parent argument of inflate.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TypefacedTextView primeCard;

  @NonNull
  public final FrameLayout restaurantsSection;

  @NonNull
  public final TypefacedTextView savingCard;

  /**
   * Found by id under the root like the others. Each child's findViewById searches its whole
   * subtree, so this view need not be a direct child of the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView sheetsRecycler;

  @NonNull
  public final TypefacedTextView viewAllBenefits;

  @NonNull
  public final TypefacedTextView viewAllBenefitsText;

  private CardUserLandingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView benefitsRecycler,
      @NonNull TypefacedTextView benefitsTitle,
      @NonNull FrameLayout parent,
      @NonNull TypefacedTextView primeCard,
      @NonNull FrameLayout restaurantsSection,
      @NonNull TypefacedTextView savingCard,
      @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView sheetsRecycler,
      @NonNull TypefacedTextView viewAllBenefits,
      @NonNull TypefacedTextView viewAllBenefitsText) {
    this.rootView = rootView;
    this.benefitsRecycler = benefitsRecycler;
    this.benefitsTitle = benefitsTitle;
    this.parent = parent;
    this.primeCard = primeCard;
    this.restaurantsSection = restaurantsSection;
    this.savingCard = savingCard;
    this.scrollView = scrollView;
    this.sheetsRecycler = sheetsRecycler;
    this.viewAllBenefits = viewAllBenefits;
    this.viewAllBenefitsText = viewAllBenefitsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUserLandingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root's layout_ attributes are ignored and the result is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardUserLandingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for building layout params. Attaching is handled below, so the
    // returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.card_user_landing_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUserLandingItemBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // A break from any check skips the return and lands on the throw after the block, with id
    // holding the failed lookup.
    missingId: {
      id = R.id.benefitsRecycler;
      RecyclerView benefitsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRecycler == null) {
        break missingId;
      }

      id = R.id.benefitsTitle;
      TypefacedTextView benefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTitle == null) {
        break missingId;
      }

      id = R.id.parent;
      FrameLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.primeCard;
      TypefacedTextView primeCard = ViewBindings.findChildViewById(rootView, id);
      if (primeCard == null) {
        break missingId;
      }

      id = R.id.restaurantsSection;
      FrameLayout restaurantsSection = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsSection == null) {
        break missingId;
      }

      id = R.id.savingCard;
      TypefacedTextView savingCard = ViewBindings.findChildViewById(rootView, id);
      if (savingCard == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sheetsRecycler;
      RecyclerView sheetsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sheetsRecycler == null) {
        break missingId;
      }

      id = R.id.viewAllBenefits;
      TypefacedTextView viewAllBenefits = ViewBindings.findChildViewById(rootView, id);
      if (viewAllBenefits == null) {
        break missingId;
      }

      id = R.id.viewAllBenefitsText;
      TypefacedTextView viewAllBenefitsText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllBenefitsText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException after all ten lookups succeed.
      return new CardUserLandingItemBinding((ConstraintLayout) rootView, benefitsRecycler, benefitsTitle, parent, primeCard, restaurantsSection, savingCard, scrollView, sheetsRecycler, viewAllBenefits, viewAllBenefitsText);
    }
    // If benefitsRecycler is missing, the first check breaks at once, and the message names only
    // benefitsRecycler even when other ids are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
