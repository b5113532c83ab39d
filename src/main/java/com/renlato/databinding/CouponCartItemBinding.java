/*
 * Abstract binding for the coupon_cart_item layout with eight views: a TableRow, two guidelines,
 * two images and three text views, all public final. Subclasses pass the views into the protected
 * constructor, which forwards the component, root and observed-field count to ViewDataBinding.
 * Callers use the inflate overloads. The three-argument form fills in DataBindingUtil's default
 * component and delegates to the four-argument form, which inflates R.layout.coupon_cart_item.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CouponCartItemBinding extends androidx.databinding.ViewDataBinding {

  public final TableRow rowLayout;
  public final Guideline endGuideline;
  public final TextView subtitleText;
  public final Guideline startGuideline;
  public final ImageView iconImage;
  public final ImageView logoImage;

  public final TypefacedTextView titleText;
  public final TypefacedTextView valueText;


  /**
   * Each view is taken by position, so a subclass must keep this parameter order.
   */
  protected CouponCartItemBinding(Object bindingComponent, View root, int localFieldCount
      , TypefacedTextView titleText, TextView subtitleText, TypefacedTextView valueText, Guideline startGuideline, Guideline endGuideline, ImageView logoImage, ImageView iconImage, TableRow rowLayout) {
    super(bindingComponent, root, localFieldCount);
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.startGuideline = startGuideline;
    this.rowLayout = rowLayout;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;

  }


  /**
   * The default component from DataBindingUtil may be null when none has been set, and the
   * four-argument form accepts that.
   */
  @NonNull
  public static CouponCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
      root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static CouponCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
      root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if coupon_cart_item's generated binding is not an CouponCartItemBinding.
    return (CouponCartItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.coupon_cart_item, root, attachToRoot, component);
  }
}
