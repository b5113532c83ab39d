/*
 * Turns an inflated deal layout into a holder of thirteen typed child views, among them two
 * RecyclerViews and a LinearLayout, under a ConstraintLayout root. Callers get an instance from
 * inflate, which builds R.layout.deal, or from bind when the view already exists; both paths end
 * in bind. bind resolves each id below the root and fails on the first one absent. The constructor
 * takes views by position, so a new view needs a field, a parameter, an assignment, a lookup block
 * and an argument, each in the matching slot.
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
 * View binding of deal: the views its users reach, looked up by id.
 */
public final class DealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView complimentaryOffer;

  @NonNull
  public final TypefacedTextView dealText;

  @NonNull
  public final TypefacedTextView dealTitle;

  @NonNull
  public final TypefacedTextView eligibility;

  @NonNull
  public final TypefacedTextView offerCount;

  @NonNull
  public final TypefacedTextView pagerIndicator;

  @NonNull
  public final TypefacedTextView pricePrefix;

  @NonNull
  public final TypefacedTextView priceSubText;

  @NonNull
  public final TypefacedTextView priceText;

  /**
   * The field keeps the spelling recyler and is fed by the id recyler_view_payment_offer. Renaming
   * either one alone breaks the lookup or its callers.
   */
  @NonNull
  public final RecyclerView recylerViewPaymentOffer;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final RecyclerView weekList;

  @NonNull
  public final TypefacedTextView weekToggle;

  private DealBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView complimentaryOffer,
      @NonNull TypefacedTextView dealText,
      @NonNull TypefacedTextView dealTitle,
      @NonNull TypefacedTextView eligibility,
      @NonNull TypefacedTextView offerCount,
      @NonNull TypefacedTextView pagerIndicator,
      @NonNull TypefacedTextView pricePrefix,
      @NonNull TypefacedTextView priceSubText,
      @NonNull TypefacedTextView priceText,
      @NonNull RecyclerView recylerViewPaymentOffer,
      @NonNull LinearLayout tagContainer,
      @NonNull RecyclerView weekList,
      @NonNull TypefacedTextView weekToggle) {
    this.rootView = rootView;
    this.complimentaryOffer = complimentaryOffer;
    this.dealText = dealText;
    this.dealTitle = dealTitle;
    this.eligibility = eligibility;
    this.offerCount = offerCount;
    this.pagerIndicator = pagerIndicator;
    this.pricePrefix = pricePrefix;
    this.priceSubText = priceSubText;
    this.priceText = priceText;
    this.recylerViewPaymentOffer = recylerViewPaymentOffer;
    this.tagContainer = tagContainer;
    this.weekList = weekList;
    this.weekToggle = weekToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own width and height attributes have no container to build layout
    // params from. A caller that adds the root to a view later may need to set params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when parent is given, so inflate returns the layout's root, not
    // parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.deal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      // If complimentaryOffer is missing, the block exits at once and the error names it, even if
      // later ids are missing too.
      id = R.id.complimentaryOffer;
      TypefacedTextView complimentaryOffer = ViewBindings.findChildViewById(rootView, id);
      if (complimentaryOffer == null) {
        break missingId;
      }

      id = R.id.dealText;
      TypefacedTextView dealText = ViewBindings.findChildViewById(rootView, id);
      if (dealText == null) {
        break missingId;
      }

      id = R.id.dealTitle;
      TypefacedTextView dealTitle = ViewBindings.findChildViewById(rootView, id);
      if (dealTitle == null) {
        break missingId;
      }

      id = R.id.eligibility;
      TypefacedTextView eligibility = ViewBindings.findChildViewById(rootView, id);
      if (eligibility == null) {
        break missingId;
      }

      id = R.id.offerCount;
      TypefacedTextView offerCount = ViewBindings.findChildViewById(rootView, id);
      if (offerCount == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      TypefacedTextView pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.pricePrefix;
      TypefacedTextView pricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (pricePrefix == null) {
        break missingId;
      }

      id = R.id.priceSubText;
      TypefacedTextView priceSubText = ViewBindings.findChildViewById(rootView, id);
      if (priceSubText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TypefacedTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The resource id uses underscores while the field uses camel case; both must stay in step
      // with the layout file.
      id = R.id.recyler_view_payment_offer;
      RecyclerView recylerViewPaymentOffer = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewPaymentOffer == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.weekList;
      RecyclerView weekList = ViewBindings.findChildViewById(rootView, id);
      if (weekList == null) {
        break missingId;
      }

      id = R.id.weekToggle;
      TypefacedTextView weekToggle = ViewBindings.findChildViewById(rootView, id);
      if (weekToggle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. The thirteen views found above
      // are passed in the constructor's parameter order.
      return new DealBinding((ConstraintLayout) rootView, complimentaryOffer, dealText, dealTitle, eligibility, offerCount, pagerIndicator, pricePrefix, priceSubText, priceText, recylerViewPaymentOffer, tagContainer, weekList, weekToggle);
    }
    // id still holds the one lookup that failed, and getResourceName turns it into a readable
    // name. For example, if weekList was the first absent view, the name has the form
    // package:id/weekList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
