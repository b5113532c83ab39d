/*
 * Keeps final references to the views of one data-bound layout, including two nested bindings. A
 * subclass supplies every reference once through the protected constructor, after the
 * ViewDataBinding superclass has taken the root view, binding component and local field count.
 * Nothing here changes a field afterwards, so later code only reads these fields.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.seltafen.zenvovio.view.tutorials.ToolTip;

/**
 * View references for the search screen. There is no inflate method here, so instances come from a
 * subclass.
 */
public abstract class NewPayeazyFragmentBinding extends ViewDataBinding {

  /**
   * amountInput is the only editable field; every other text field here is a TypefacedTextView.
   */
  public final TypefacedEditText amountInput;
  public final ImageView backButton;
  public final View divider;
  public final TypefacedTextView bookingInfo;
  /**
   * payButton is typed as a TypefacedTextView, not a Button, so only TextView methods are
   * reachable through this field.
   */
  public final TypefacedTextView payButton;
  public final TypefacedTextView coverChargeText;
  public final TypefacedTextView currencyText;
  public final TypefacedTextView hintText;
  /**
   * errorLayout and couponSection are included bindings, not views, so their views are reached
   * through those bindings.
   */
  public final ProfileHeaderBinding2 errorLayout;
  public final ImageView callButton;
  public final ImageView locationAlertIcon;
  public final TypefacedTextView emptyText;
  public final TypefacedTextView locationAlertText;
  public final ToolTip locationToolTip;
  /**
   * main, contentLayout and parentLayout are all ConstraintLayouts, and main sits apart from the
   * other two in the argument list, between locationToolTip and couponSection.
   */
  public final ConstraintLayout main;
  public final FastfoodHomeBinding couponSection;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout parentLayout;
  public final ProgressBar loadingBar;
  public final LinearLayout progressLayout;
  public final TypefacedTextView restaurantLocation;
  public final TypefacedTextView restaurantName;
  /**
   * The same field name holds a CustomScrollView in MobileLoginBinding, so code shared between the
   * two bindings cannot assume one scroll view type.
   */
  public final NestedScrollView scrollView;

  /**
   * Each parameter is stored as is into the field of the same name. Arguments must follow this
   * exact order because several share a type.
   */
  protected NewPayeazyFragmentBinding(Object bindingComponent, View root, int localFieldCount
    ,TypefacedEditText amountInput
    ,ImageView backButton
    ,View divider
    ,TypefacedTextView bookingInfo
    ,TypefacedTextView payButton
    ,TypefacedTextView coverChargeText
    ,TypefacedTextView currencyText
    ,TypefacedTextView hintText
    ,ProfileHeaderBinding2 errorLayout
    ,ImageView callButton
    ,ImageView locationAlertIcon
    ,TypefacedTextView emptyText
    ,TypefacedTextView locationAlertText
    ,ToolTip locationToolTip
    ,ConstraintLayout main
    ,FastfoodHomeBinding couponSection
    ,ConstraintLayout contentLayout
    ,ConstraintLayout parentLayout
    ,ProgressBar loadingBar
    ,LinearLayout progressLayout
    ,TypefacedTextView restaurantLocation
    ,TypefacedTextView restaurantName
    ,NestedScrollView scrollView
    ) {
    // Java requires the superclass call to come first, so the assignments below run only after
    // ViewDataBinding holds its root.
    super(bindingComponent, root, localFieldCount);
    this.amountInput = amountInput;
    this.backButton = backButton;
    this.divider = divider;
    // bookingInfo, payButton, coverChargeText, currencyText and hintText form an unbroken run of
    // five TypefacedTextViews, the easiest place for a mismatched argument to go unnoticed.
    this.bookingInfo = bookingInfo;
    this.payButton = payButton;
    this.coverChargeText = coverChargeText;
    this.currencyText = currencyText;
    this.hintText = hintText;
    this.errorLayout = errorLayout;
    this.callButton = callButton;
    this.locationAlertIcon = locationAlertIcon;
    this.emptyText = emptyText;
    this.locationAlertText = locationAlertText;
    this.locationToolTip = locationToolTip;
    this.main = main;
    this.couponSection = couponSection;
    this.contentLayout = contentLayout;
    this.parentLayout = parentLayout;
    this.loadingBar = loadingBar;
    this.progressLayout = progressLayout;
    this.restaurantLocation = restaurantLocation;
    this.restaurantName = restaurantName;
    this.scrollView = scrollView;
  }
}
