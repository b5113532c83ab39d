/*
 * Wraps an inflated fragment_pay_eazy_summary view tree rooted at a ConstraintLayout, exposing
 * twenty-four id-matched child views as final fields, among them a Lottie animation view, a
 * RecyclerView and a NestedScrollView. Either inflate overload builds the tree and passes it to
 * bind. bind checks each id in a fixed sequence and reaches the private constructor only when all
 * twenty-four are present. The first absent id ends bind with a NullPointerException naming it, a
 * view of the wrong class under a matching id throws ClassCastException at its lookup, and no
 * partially filled binding is ever returned.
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

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of fragment_pay_eazy_summary: the views its users reach, looked up by id.
 */
public final class FragmentPayEazySummaryBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view passed to bind, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout amountLayout;

  @NonNull
  public final TypefacedTextView amountRollingText;

  @NonNull
  public final TypefacedTextView backButton;

  /**
   * Requires the Lottie library's LottieAnimationView class, or a subclass, at this id; any other
   * view class there makes bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView confettiAnimation;

  /**
   * Field names are camelCase even where the layout id is not: couponApplied comes from
   * coupon_applied, currencyText from currency_text, and selectPaymentOption from
   * select_payment_option.
   */
  @NonNull
  public final TypefacedTextView couponApplied;

  @NonNull
  public final TypefacedTextView couponHeaderText;

  @NonNull
  public final FrameLayout couponListLayout;

  /**
   * Handed out as a RecyclerView; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final FrameLayout couponSection;

  /**
   * couponShimmer is a text view while couponShimmerLayout is a FrameLayout; the two ids are
   * resolved separately and each must exist.
   */
  @NonNull
  public final TypefacedTextView couponShimmer;

  @NonNull
  public final FrameLayout couponShimmerLayout;

  @NonNull
  public final TypefacedTextView currencyText;

  @NonNull
  public final TypefacedTextView locationInfoText;

  @NonNull
  public final TypefacedTextView locationNameText;

  @NonNull
  public final TypefacedTextView locationTooltip;

  @NonNull
  public final TypefacedTextView originalAmountText;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final TypefacedTextView restaurantNameText;

  @NonNull
  public final TypefacedTextView savingText;

  /**
   * The layout view with the scrollView id must be a NestedScrollView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TypefacedTextView selectPaymentOption;

  @NonNull
  public final TypefacedTextView summary;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TypefacedTextView viewCouponBtn;

  /**
   * Private, so instances come only from bind, which passes the twenty-four views in the same
   * order as the fields are declared.
   */
  private FragmentPayEazySummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout amountLayout,
      @NonNull TypefacedTextView amountRollingText,
      @NonNull TypefacedTextView backButton,
      @NonNull LottieAnimationView confettiAnimation,
      @NonNull TypefacedTextView couponApplied,
      @NonNull TypefacedTextView couponHeaderText,
      @NonNull FrameLayout couponListLayout,
      @NonNull RecyclerView couponRecyclerView,
      @NonNull FrameLayout couponSection,
      @NonNull TypefacedTextView couponShimmer,
      @NonNull FrameLayout couponShimmerLayout,
      @NonNull TypefacedTextView currencyText,
      @NonNull TypefacedTextView locationInfoText,
      @NonNull TypefacedTextView locationNameText,
      @NonNull TypefacedTextView locationTooltip,
      @NonNull TypefacedTextView originalAmountText,
      @NonNull FrameLayout progressLayout,
      @NonNull TypefacedTextView restaurantNameText,
      @NonNull TypefacedTextView savingText,
      @NonNull NestedScrollView scrollView,
      @NonNull TypefacedTextView selectPaymentOption,
      @NonNull TypefacedTextView summary,
      @NonNull FrameLayout toolbar,
      @NonNull TypefacedTextView viewCouponBtn) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.amountRollingText = amountRollingText;
    this.backButton = backButton;
    this.confettiAnimation = confettiAnimation;
    this.couponApplied = couponApplied;
    this.couponHeaderText = couponHeaderText;
    this.couponListLayout = couponListLayout;
    this.couponRecyclerView = couponRecyclerView;
    this.couponSection = couponSection;
    this.couponShimmer = couponShimmer;
    this.couponShimmerLayout = couponShimmerLayout;
    this.currencyText = currencyText;
    this.locationInfoText = locationInfoText;
    this.locationNameText = locationNameText;
    this.locationTooltip = locationTooltip;
    this.originalAmountText = originalAmountText;
    this.progressLayout = progressLayout;
    this.restaurantNameText = restaurantNameText;
    this.savingText = savingText;
    this.scrollView = scrollView;
    this.selectPaymentOption = selectPaymentOption;
    this.summary = summary;
    this.toolbar = toolbar;
    this.viewCouponBtn = viewCouponBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayEazySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayEazySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params for that parent without adding it yet; attachToParent true therefore needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_pay_eazy_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayEazySummaryBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // Every lookup follows the same three steps: set id, search under rootView, and break out of
    // the labelled block on null so that id names the failure.
    missingId: {
      id = R.id.amountLayout;
      FrameLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amountRollingText;
      TypefacedTextView amountRollingText = ViewBindings.findChildViewById(rootView, id);
      if (amountRollingText == null) {
        break missingId;
      }

      id = R.id.backButton;
      TypefacedTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confettiAnimation;
      LottieAnimationView confettiAnimation = ViewBindings.findChildViewById(rootView, id);
      if (confettiAnimation == null) {
        break missingId;
      }

      // Searched by the id coupon_applied; a missing view is reported under that underscored name,
      // not as couponApplied.
      id = R.id.coupon_applied;
      TypefacedTextView couponApplied = ViewBindings.findChildViewById(rootView, id);
      if (couponApplied == null) {
        break missingId;
      }

      id = R.id.couponHeaderText;
      TypefacedTextView couponHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderText == null) {
        break missingId;
      }

      id = R.id.couponListLayout;
      FrameLayout couponListLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponListLayout == null) {
        break missingId;
      }

      id = R.id.couponRecyclerView;
      RecyclerView couponRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerView == null) {
        break missingId;
      }

      id = R.id.couponSection;
      FrameLayout couponSection = ViewBindings.findChildViewById(rootView, id);
      if (couponSection == null) {
        break missingId;
      }

      id = R.id.couponShimmer;
      TypefacedTextView couponShimmer = ViewBindings.findChildViewById(rootView, id);
      if (couponShimmer == null) {
        break missingId;
      }

      id = R.id.couponShimmerLayout;
      FrameLayout couponShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponShimmerLayout == null) {
        break missingId;
      }

      id = R.id.currency_text;
      TypefacedTextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.locationInfoText;
      TypefacedTextView locationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoText == null) {
        break missingId;
      }

      id = R.id.locationNameText;
      TypefacedTextView locationNameText = ViewBindings.findChildViewById(rootView, id);
      if (locationNameText == null) {
        break missingId;
      }

      // locationTooltip is required like the other text views; a layout without it makes bind
      // throw before any later id, such as originalAmountText, is checked.
      id = R.id.locationTooltip;
      TypefacedTextView locationTooltip = ViewBindings.findChildViewById(rootView, id);
      if (locationTooltip == null) {
        break missingId;
      }

      id = R.id.originalAmountText;
      TypefacedTextView originalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (originalAmountText == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.restaurantNameText;
      TypefacedTextView restaurantNameText = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameText == null) {
        break missingId;
      }

      id = R.id.savingText;
      TypefacedTextView savingText = ViewBindings.findChildViewById(rootView, id);
      if (savingText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_payment_option;
      TypefacedTextView selectPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentOption == null) {
        break missingId;
      }

      id = R.id.summary;
      TypefacedTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // Only the id toolbar is checked here, as a FrameLayout; no nested binding is built over it.
      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewCouponBtn;
      TypefacedTextView viewCouponBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponBtn == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; if backButton and toolbar were both
      // missing, control would have left at the backButton check, so the toolbar id is never
      // consulted.
      return new FragmentPayEazySummaryBinding((ConstraintLayout) rootView, amountLayout, amountRollingText, backButton, confettiAnimation, couponApplied, couponHeaderText, couponListLayout, couponRecyclerView, couponSection, couponShimmer, couponShimmerLayout, currencyText, locationInfoText, locationNameText, locationTooltip, originalAmountText, progressLayout, restaurantNameText, savingText, scrollView, selectPaymentOption, summary, toolbar, viewCouponBtn);
    }
    // getResourceName gives the full package:type/entry name, so a missing backButton yields a
    // message ending in id/backButton.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException even though nothing is dereferenced, so
    // code that wants to handle a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
