/*
 * Gives callers typed references to the views of the restaurant_header layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind, which looks up each id
 * beneath the root in a fixed order. bind then either builds an instance through the private
 * constructor or throws NullPointerException naming the first id it could not find. Fields are
 * final and hold only view references; content, adapters and listeners are left to callers.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.seltafen.zenvovio.view.PagerIndicatorView;
import com.seltafen.zenvovio.view.TypefacedTextView;

import com.renlato.R;

/**
 * View binding of restaurant_header: the views its users reach, looked up by id.
 */
public final class RestaurantHeaderBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, so bind succeeds only for a root of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView bookingInfoText;

  @NonNull
  public final FrameLayout dealDiscountContainer;

  /**
   * bind gives dealDiscountRecycler neither an adapter nor a layout manager, so it stays empty
   * until the caller sets both.
   */
  @NonNull
  public final RecyclerView dealDiscountRecycler;

  @NonNull
  public final TypefacedTextView eazysafeButton;

  @NonNull
  public final LinearLayout eazysafeContainer;

  @NonNull
  public final ImageView eazysafeIcon;

  /**
   * eazysafeIndicator and eazysafePager are only looked up here; bind does not connect them to
   * each other.
   */
  @NonNull
  public final PagerIndicatorView eazysafeIndicator;

  @NonNull
  public final ViewPager eazysafePager;

  @NonNull
  public final LinearLayout festiveAlertContainer;

  @NonNull
  public final ImageView festiveAlertImage;

  @NonNull
  public final TypefacedTextView locationText;

  /**
   * Every lookup searches the whole tree under the root, so noDealSubText and noDealText are found
   * whether or not they sit inside noDealLayout.
   */
  @NonNull
  public final ConstraintLayout noDealLayout;

  @NonNull
  public final TypefacedTextView noDealSubText;

  @NonNull
  public final TypefacedTextView noDealText;

  @NonNull
  public final TypefacedTextView ratingText;

  @NonNull
  public final TypefacedTextView reviewCountText;

  /**
   * Declared as CheckBox, so a view of another class under vegOnlySwitch makes bind throw
   * ClassCastException at its assignment; its state is read and set through CheckBox methods.
   */
  @NonNull
  public final CheckBox vegOnlySwitch;

  /**
   * Private and reached only from bind, so every field is non-null. Several parameters share a
   * type, so an order that drifts from the call in bind compiles yet swaps views.
   */
  private RestaurantHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView bookingInfoText,
      @NonNull FrameLayout dealDiscountContainer,
      @NonNull RecyclerView dealDiscountRecycler,
      @NonNull TypefacedTextView eazysafeButton,
      @NonNull LinearLayout eazysafeContainer,
      @NonNull ImageView eazysafeIcon,
      @NonNull PagerIndicatorView eazysafeIndicator,
      @NonNull ViewPager eazysafePager,
      @NonNull LinearLayout festiveAlertContainer,
      @NonNull ImageView festiveAlertImage,
      @NonNull TypefacedTextView locationText,
      @NonNull ConstraintLayout noDealLayout,
      @NonNull TypefacedTextView noDealSubText,
      @NonNull TypefacedTextView noDealText,
      @NonNull TypefacedTextView ratingText,
      @NonNull TypefacedTextView reviewCountText,
      @NonNull CheckBox vegOnlySwitch) {
    this.rootView = rootView;
    this.bookingInfoText = bookingInfoText;
    this.dealDiscountContainer = dealDiscountContainer;
    this.dealDiscountRecycler = dealDiscountRecycler;
    this.eazysafeButton = eazysafeButton;
    this.eazysafeContainer = eazysafeContainer;
    this.eazysafeIcon = eazysafeIcon;
    this.eazysafeIndicator = eazysafeIndicator;
    this.eazysafePager = eazysafePager;
    this.festiveAlertContainer = festiveAlertContainer;
    this.festiveAlertImage = festiveAlertImage;
    this.locationText = locationText;
    this.noDealLayout = noDealLayout;
    this.noDealSubText = noDealSubText;
    this.noDealText = noDealText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.vegOnlySwitch = vegOnlySwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ XML attributes produce no LayoutParams until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs. parent must be
    // non-null when attachToParent is true, and the root is attached before bind runs, so a
    // missing id throws with the root already in parent.
    View root = inflater.inflate(R.layout.restaurant_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantHeaderBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // A failed lookup breaks out of this block with id still set. For example, if eazysafeIcon is
    // missing, the first five lookups pass, id holds R.id.eazysafeIcon, and the code after the
    // block reports it.
    missingId: {
      id = R.id.bookingInfoText;
      TypefacedTextView bookingInfoText = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoText == null) {
        break missingId;
      }

      id = R.id.dealDiscountContainer;
      FrameLayout dealDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (dealDiscountContainer == null) {
        break missingId;
      }

      id = R.id.dealDiscountRecycler;
      RecyclerView dealDiscountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dealDiscountRecycler == null) {
        break missingId;
      }

      id = R.id.eazysafeButton;
      TypefacedTextView eazysafeButton = ViewBindings.findChildViewById(rootView, id);
      if (eazysafeButton == null) {
        break missingId;
      }

      id = R.id.eazysafeContainer;
      LinearLayout eazysafeContainer = ViewBindings.findChildViewById(rootView, id);
      if (eazysafeContainer == null) {
        break missingId;
      }

      id = R.id.eazysafeIcon;
      ImageView eazysafeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eazysafeIcon == null) {
        break missingId;
      }

      id = R.id.eazysafeIndicator;
      PagerIndicatorView eazysafeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (eazysafeIndicator == null) {
        break missingId;
      }

      id = R.id.eazysafePager;
      ViewPager eazysafePager = ViewBindings.findChildViewById(rootView, id);
      if (eazysafePager == null) {
        break missingId;
      }

      id = R.id.festiveAlertContainer;
      LinearLayout festiveAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (festiveAlertContainer == null) {
        break missingId;
      }

      id = R.id.festiveAlertImage;
      ImageView festiveAlertImage = ViewBindings.findChildViewById(rootView, id);
      if (festiveAlertImage == null) {
        break missingId;
      }

      id = R.id.locationText;
      TypefacedTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.noDealLayout;
      ConstraintLayout noDealLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDealLayout == null) {
        break missingId;
      }

      id = R.id.noDealSubText;
      TypefacedTextView noDealSubText = ViewBindings.findChildViewById(rootView, id);
      if (noDealSubText == null) {
        break missingId;
      }

      id = R.id.noDealText;
      TypefacedTextView noDealText = ViewBindings.findChildViewById(rootView, id);
      if (noDealText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TypefacedTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reviewCountText;
      TypefacedTextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountText == null) {
        break missingId;
      }

      id = R.id.vegOnlySwitch;
      CheckBox vegOnlySwitch = ViewBindings.findChildViewById(rootView, id);
      if (vegOnlySwitch == null) {
        break missingId;
      }

      // The root is cast only after all 17 lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new RestaurantHeaderBinding((LinearLayout) rootView, bookingInfoText, dealDiscountContainer, dealDiscountRecycler, eazysafeButton, eazysafeContainer, eazysafeIcon, eazysafeIndicator, eazysafePager, festiveAlertContainer, festiveAlertImage, locationText, noDealLayout, noDealSubText, noDealText, ratingText, reviewCountText, vegOnlySwitch);
    }
    // getResourceName turns the numeric id into its package:type/entry name. Lookups stop at the
    // first miss, so only that one id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
