/*
 * Gives typed access to the two views of the apply_coupon_section_item layout: a constraint layout
 * root and a text view. The inflate methods hand that layout id to
 * ViewDataBinding.inflateInternal, which inflates it and returns a binding that is cast to this
 * abstract type. A concrete subclass supplies the views to the protected constructor.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ApplyCouponSectionItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TypefacedTextView titleText;

  /**
   * The views are matched by position, root first and then title. They cannot be replaced after
   * construction because both fields are final.
   */
  protected ApplyCouponSectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TypefacedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  /**
   * Delegates with the default binding component. attachToParent matters only when inflateParent is
   * non-null.
   */
  @NonNull
  public static ApplyCouponSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup inflateParent, boolean attachToParent) {
    return inflate(inflater, inflateParent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ApplyCouponSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup inflateParent, boolean attachToParent, @Nullable Object component) {
    return ((ApplyCouponSectionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.apply_coupon_section_item,
      inflateParent, attachToParent, component));
  }
}
