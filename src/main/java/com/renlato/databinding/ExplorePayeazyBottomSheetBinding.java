/*
 * Abstract holder for the views of explore_payeazy_bottom_sheet. Both inflate overloads take no
 * parent. The layout is inflated with a null parent and attachToRoot false, so the caller receives
 * a root view that is not attached to anything and places it wherever it needs to. The
 * single-argument overload adds the default component, and the two-argument overload performs the
 * inflation and the cast.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ExplorePayeazyBottomSheetBinding extends ViewDataBinding {

  public final TypefacedTextView amountText;

  public final Barrier barrier;

  public final Barrier bottomBarrier;

  public final ImageView closeIcon;

  public final TypefacedTextView couponText;

  public final TypefacedTextView ctaText;

  public final View divider;

  public final Guideline endGuide;

  public final TypefacedTextView headingText;

  public final TypefacedTextView infoText;

  public final ImageView logo;

  public final TypefacedTextView offerText;

  public final TypefacedTextView payText;

  public final ConstraintLayout rootLayout;

  public final Guideline startGuide;

  public final TypefacedTextView subheadingText;

  public final TypefacedTextView titleText;

  /**
   * Assignment is by name, but the parameter order differs from the field order. The two Barriers,
   * the two Guidelines, the two ImageViews and the many TypefacedTextViews can each be swapped
   * without a compile error, so a subclass must follow this exact order.
   */
  protected ExplorePayeazyBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypefacedTextView amountText, ImageView closeIcon, Guideline endGuide,
      TypefacedTextView couponText, TypefacedTextView ctaText, Barrier barrier,
      View divider, TypefacedTextView headingText, TypefacedTextView infoText,
      ConstraintLayout rootLayout, ImageView logo, TypefacedTextView offerText,
      TypefacedTextView payText, TypefacedTextView subheadingText, Barrier bottomBarrier,
      TypefacedTextView titleText, Guideline startGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.barrier = barrier;
    this.bottomBarrier = bottomBarrier;
    this.closeIcon = closeIcon;
    this.couponText = couponText;
    this.ctaText = ctaText;
    this.divider = divider;
    this.endGuide = endGuide;
    this.headingText = headingText;
    this.infoText = infoText;
    this.logo = logo;
    this.offerText = offerText;
    this.payText = payText;
    this.rootLayout = rootLayout;
    this.startGuide = startGuide;
    this.subheadingText = subheadingText;
    this.titleText = titleText;
  }

  public static ExplorePayeazyBottomSheetBinding inflate(LayoutInflater inflater) {
    // The default component is always passed on here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a null parent means the root's XML layout parameters are not resolved against any
   * container. The caller must supply layout parameters when it adds the view.
   */
  public static ExplorePayeazyBottomSheetBinding inflate(LayoutInflater inflater, Object component) {
    return (ExplorePayeazyBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.explore_payeazy_bottom_sheet, null, false, component);
  }
}
