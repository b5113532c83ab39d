/*
 * View binding of add_new_card. inflate builds the view tree from the layout and bind finds each
 * required child by id, failing on the first one absent. The fields hold the fourteen views of the
 * card form, its side panels and its two buttons. getRoot returns the ConstraintLayout at the top
 * of the layout.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of add_new_card: the views its users reach, looked up by id.
 */
public final class AddNewCardBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as the layout's root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedEditText cardNumberET;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final FrameLayout convenienceFeeView;

  @NonNull
  public final FrameLayout couponView;

  @NonNull
  public final TypefacedEditText cvvET;

  @NonNull
  public final TypefacedEditText expiryET;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TypefacedEditText nameOnCardET;

  @NonNull
  public final FrameLayout offerView;

  @NonNull
  public final TypefacedTextView payButton;

  @NonNull
  public final CheckBox saveCardCheckBox;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TypefacedTextView skipButton;

  @NonNull
  public final FrameLayout walletView;

  /**
   * Private, so a binding comes only from bind, which has already found every view non-null.
   */
  private AddNewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedEditText cardNumberET,
      @NonNull TextInputLayout cardNumberLayout,
      @NonNull FrameLayout convenienceFeeView,
      @NonNull FrameLayout couponView,
      @NonNull TypefacedEditText cvvET,
      @NonNull TypefacedEditText expiryET,
      @NonNull FrameLayout loadingView,
      @NonNull TypefacedEditText nameOnCardET,
      @NonNull FrameLayout offerView,
      @NonNull TypefacedTextView payButton,
      @NonNull CheckBox saveCardCheckBox,
      @NonNull NestedScrollView scrollContainer,
      @NonNull TypefacedTextView skipButton,
      @NonNull FrameLayout walletView) {
    this.rootView = rootView;
    this.cardNumberET = cardNumberET;
    this.cardNumberLayout = cardNumberLayout;
    this.convenienceFeeView = convenienceFeeView;
    this.couponView = couponView;
    this.cvvET = cvvET;
    this.expiryET = expiryET;
    this.loadingView = loadingView;
    this.nameOnCardET = nameOnCardET;
    this.offerView = offerView;
    this.payButton = payButton;
    this.saveCardCheckBox = saveCardCheckBox;
    this.scrollContainer = scrollContainer;
    this.skipButton = skipButton;
    this.walletView = walletView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.add_new_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null one throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewCardBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // A failed lookup breaks out of this labeled block, past the constructor, to the error below,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.cardNumberET;
      // The found view is cast to the declared type, so a view with this id but of another class
      // throws ClassCastException here instead of being reported as missing.
      TypefacedEditText cardNumberET = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberET == null) {
        break missingId;
      }

      id = R.id.cardNumberLayout;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.convenienceFeeView;
      FrameLayout convenienceFeeView = ViewBindings.findChildViewById(rootView, id);
      if (convenienceFeeView == null) {
        break missingId;
      }

      id = R.id.couponView;
      FrameLayout couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.cvvET;
      TypefacedEditText cvvET = ViewBindings.findChildViewById(rootView, id);
      if (cvvET == null) {
        break missingId;
      }

      id = R.id.expiryET;
      TypefacedEditText expiryET = ViewBindings.findChildViewById(rootView, id);
      if (expiryET == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nameOnCardET;
      TypefacedEditText nameOnCardET = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCardET == null) {
        break missingId;
      }

      id = R.id.offerView;
      FrameLayout offerView = ViewBindings.findChildViewById(rootView, id);
      if (offerView == null) {
        break missingId;
      }

      id = R.id.payButton;
      TypefacedTextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.saveCardCheckBox;
      CheckBox saveCardCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveCardCheckBox == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TypefacedTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.walletView;
      FrameLayout walletView = ViewBindings.findChildViewById(rootView, id);
      if (walletView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new AddNewCardBinding((ConstraintLayout) rootView, cardNumberET, cardNumberLayout, convenienceFeeView, couponView, cvvET, expiryET, loadingView, nameOnCardET, offerView, payButton, saveCardCheckBox, scrollContainer, skipButton, walletView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException that names the id, so a layout missing a view fails at bind
    // rather than at the view's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
