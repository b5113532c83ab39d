/*
 * Gives typed access to the seventeen views of fragment_calculate_discount without data binding.
 * inflate builds the layout and hands its root to bind, which looks up each view by id in field
 * order. bind returns the holder only when all seventeen are present; the first absent id makes it
 * throw instead. The holder never changes after construction, and its ConstraintLayout root is
 * reachable only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of fragment_calculate_discount: the views its users reach, looked up by id.
 */
public final class FragmentCalculateDiscountBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind requires the given view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one TypefacedEditText in the holder. If the view with id billInput has an incompatible
   * type, the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TypefacedEditText billInput;

  @NonNull
  public final TypefacedTextView calculateButton;

  @NonNull
  public final FrameLayout calculateContainer;

  @NonNull
  public final TypefacedTextView costForTwoText;

  @NonNull
  public final TypefacedTextView currencyText;

  @NonNull
  public final TypefacedTextView headingText;

  @NonNull
  public final TypefacedTextView howToAvail;

  @NonNull
  public final TypefacedTextView howToPayment;

  @NonNull
  public final TypefacedTextView infoIconPayment;

  @NonNull
  public final TypefacedTextView infoIconRestaurant;

  @NonNull
  public final ImageView offerLogo;

  @NonNull
  public final TypefacedTextView paymentOfferDescription;

  @NonNull
  public final TypefacedTextView paymentOfferSelector;

  @NonNull
  public final TypefacedTextView paymentOfferTitle;

  @NonNull
  public final FrameLayout paymentOffersGroup;

  @NonNull
  public final TypefacedTextView restaurantOfferSelector;

  @NonNull
  public final FrameLayout restaurantOffersGroup;

  /**
   * Private, so bind is the only way in, and every argument has already passed a null check. The
   * parameter order matches the call at the end of bind.
   */
  private FragmentCalculateDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedEditText billInput,
      @NonNull TypefacedTextView calculateButton,
      @NonNull FrameLayout calculateContainer,
      @NonNull TypefacedTextView costForTwoText,
      @NonNull TypefacedTextView currencyText,
      @NonNull TypefacedTextView headingText,
      @NonNull TypefacedTextView howToAvail,
      @NonNull TypefacedTextView howToPayment,
      @NonNull TypefacedTextView infoIconPayment,
      @NonNull TypefacedTextView infoIconRestaurant,
      @NonNull ImageView offerLogo,
      @NonNull TypefacedTextView paymentOfferDescription,
      @NonNull TypefacedTextView paymentOfferSelector,
      @NonNull TypefacedTextView paymentOfferTitle,
      @NonNull FrameLayout paymentOffersGroup,
      @NonNull TypefacedTextView restaurantOfferSelector,
      @NonNull FrameLayout restaurantOffersGroup) {
    this.rootView = rootView;
    this.billInput = billInput;
    this.calculateButton = calculateButton;
    this.calculateContainer = calculateContainer;
    this.costForTwoText = costForTwoText;
    this.currencyText = currencyText;
    this.headingText = headingText;
    this.howToAvail = howToAvail;
    this.howToPayment = howToPayment;
    this.infoIconPayment = infoIconPayment;
    this.infoIconRestaurant = infoIconRestaurant;
    this.offerLogo = offerLogo;
    this.paymentOfferDescription = paymentOfferDescription;
    this.paymentOfferSelector = paymentOfferSelector;
    this.paymentOfferTitle = paymentOfferTitle;
    this.paymentOffersGroup = paymentOffersGroup;
    this.restaurantOfferSelector = restaurantOfferSelector;
    this.restaurantOffersGroup = restaurantOffersGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculateDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculateDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and the returned view is
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_calculate_discount, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculateDiscountBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // The labeled block gives every lookup one shared exit: a break leaves id set to the absent
    // view's id, while success returns from inside.
    missingId: {
      id = R.id.billInput;
      TypefacedEditText billInput = ViewBindings.findChildViewById(rootView, id);
      if (billInput == null) {
        break missingId;
      }

      id = R.id.calculateButton;
      TypefacedTextView calculateButton = ViewBindings.findChildViewById(rootView, id);
      if (calculateButton == null) {
        break missingId;
      }

      id = R.id.calculateContainer;
      FrameLayout calculateContainer = ViewBindings.findChildViewById(rootView, id);
      if (calculateContainer == null) {
        break missingId;
      }

      id = R.id.costForTwoText;
      TypefacedTextView costForTwoText = ViewBindings.findChildViewById(rootView, id);
      if (costForTwoText == null) {
        break missingId;
      }

      // Ids written in snake_case, such as currency_text, still map to camelCase fields like
      // currencyText, so the field name and the id can differ; the id is what must match the
      // layout.
      id = R.id.currency_text;
      TypefacedTextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.headingText;
      TypefacedTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are absent, only the first in this
      // sequence is named in the exception.
      id = R.id.how_to_avail;
      TypefacedTextView howToAvail = ViewBindings.findChildViewById(rootView, id);
      if (howToAvail == null) {
        break missingId;
      }

      id = R.id.how_to_payment;
      TypefacedTextView howToPayment = ViewBindings.findChildViewById(rootView, id);
      if (howToPayment == null) {
        break missingId;
      }

      id = R.id.info_icon_payment;
      TypefacedTextView infoIconPayment = ViewBindings.findChildViewById(rootView, id);
      if (infoIconPayment == null) {
        break missingId;
      }

      id = R.id.info_icon_restaurant;
      TypefacedTextView infoIconRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (infoIconRestaurant == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result takes the type of the variable it is assigned
      // to. Here that is ImageView; a view of another type would throw a ClassCastException at
      // this assignment.
      id = R.id.offerLogo;
      ImageView offerLogo = ViewBindings.findChildViewById(rootView, id);
      if (offerLogo == null) {
        break missingId;
      }

      id = R.id.paymentOfferDescription;
      TypefacedTextView paymentOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentOfferDescription == null) {
        break missingId;
      }

      id = R.id.paymentOfferSelector;
      TypefacedTextView paymentOfferSelector = ViewBindings.findChildViewById(rootView, id);
      if (paymentOfferSelector == null) {
        break missingId;
      }

      id = R.id.paymentOfferTitle;
      TypefacedTextView paymentOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentOfferTitle == null) {
        break missingId;
      }

      id = R.id.paymentOffersGroup;
      FrameLayout paymentOffersGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentOffersGroup == null) {
        break missingId;
      }

      id = R.id.restaurantOfferSelector;
      TypefacedTextView restaurantOfferSelector = ViewBindings.findChildViewById(rootView, id);
      if (restaurantOfferSelector == null) {
        break missingId;
      }

      // This is the last lookup: passing this check means all seventeen views were found.
      id = R.id.restaurantOffersGroup;
      FrameLayout restaurantOffersGroup = ViewBindings.findChildViewById(rootView, id);
      if (restaurantOffersGroup == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup succeeds, so a missing id is
      // reported before a wrong root type would be.
      return new FragmentCalculateDiscountBinding((ConstraintLayout) rootView, billInput, calculateButton, calculateContainer, costForTwoText, currencyText, headingText, howToAvail, howToPayment, infoIconPayment, infoIconRestaurant, offerLogo, paymentOfferDescription, paymentOfferSelector, paymentOfferTitle, paymentOffersGroup, restaurantOfferSelector, restaurantOffersGroup);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
