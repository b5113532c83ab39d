/*
 * Holds final references to the nine views of the payment_failure_bottom_sheet layout and creates
 * instances through two inflate methods. The three-argument inflate adds the default component and
 * delegates to the four-argument one. That one asks ViewDataBinding.inflateInternal to inflate the
 * layout and casts the binding it returns. The protected constructor receives the views from a
 * subclass and assigns each field once.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PaymentFailureSheetBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TypefacedTextView messageText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The sheet's ConstraintLayout; the two Guidelines beside it position other views and draw
   * nothing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TypefacedTextView primaryButton;

  @NonNull
  public final TypefacedTextView secondaryButton;

  /**
   * Six of the views are TypefacedTextView or ImageView in a fixed order; swapping same-typed
   * arguments, such as the two buttons, compiles but crosses the fields.
   */
  protected PaymentFailureSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, ImageView iconView, Guideline startGuideline,
      TypefacedTextView messageText, ImageView closeIcon, ConstraintLayout rootLayout,
      Guideline endGuideline, TypefacedTextView primaryButton,
      TypefacedTextView secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.startGuideline = startGuideline;
    this.messageText = messageText;
    this.closeIcon = closeIcon;
    this.rootLayout = rootLayout;
    this.endGuideline = endGuideline;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Same as the four-argument form with the default component. When root is null, LayoutInflater
   * ignores attachToRoot.
   */
  @NonNull
  public static PaymentFailureSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is looked up and passed on
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentFailureSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if inflating this layout yields a binding of another
    // type; component may be null, as its annotation allows.
    return ((PaymentFailureSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.payment_failure_bottom_sheet, root, attachToRoot, component));
  }
}
