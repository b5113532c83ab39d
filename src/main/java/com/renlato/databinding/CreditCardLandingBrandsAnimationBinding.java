/*
 * Holds the views of the credit-card landing brands animation layout, including three
 * RecyclerViews and several plain View layers. A subclass passes them in through the protected
 * constructor, which stores each one in a public final field. The static inflate overloads inflate
 * that layout and cast the result, with or without a caller-supplied binding component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class CreditCardLandingBrandsAnimationBinding extends androidx.databinding.ViewDataBinding {

  public final android.view.View backgroundView;

  public final android.view.View bottomDivider;

  public final androidx.recyclerview.widget.RecyclerView rv1;

  /**
   * A ConstraintLayout passed in as its own argument, separate from the _root view given to
   * ViewDataBinding.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * dimView, overlayView and backgroundView are all plain View fields with no content of their
   * own.
   */
  public final android.view.View dimView;

  public final com.seltafen.zenvovio.view.TypefacedTextView title;

  public final com.seltafen.zenvovio.view.TypefacedTextView headerText;

  public final androidx.recyclerview.widget.RecyclerView rv2;

  public final androidx.recyclerview.widget.RecyclerView rv3;

  public final android.view.View overlayView;

  public final android.view.View topDivider;

  /**
   * Arguments arrive in the subclass's order, not the field order. rv1, rv2 and
   * rv3 share a type, so swapping two of them still compiles.
   */
  protected CreditCardLandingBrandsAnimationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View topDivider, View bottomDivider, TypefacedTextView headerText,
      View backgroundView, ConstraintLayout rootLayout, RecyclerView rv1,
      RecyclerView rv2, RecyclerView rv3, TypefacedTextView title,
      View overlayView, View dimView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.headerText = headerText;
    this.backgroundView = backgroundView;
    this.rootLayout = rootLayout;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.title = title;
    this.overlayView = overlayView;
    this.dimView = dimView;
  }

  /**
   * Delegates with the default binding component.
   */
  public static CreditCardLandingBrandsAnimationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates credit_card_landing_brands_animation_layout through inflateInternal and casts the
   * result to this type. When attachToRoot is false, root only supplies layout parameters and the
   * view is not added to it.
   */
  public static CreditCardLandingBrandsAnimationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CreditCardLandingBrandsAnimationBinding)inflateInternal(inflater, com.renlato.R.layout.credit_card_landing_brands_animation_layout, root, attachToRoot, component);
  }
}
