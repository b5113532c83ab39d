/*
 * Gives typed access to an image view and a text view of R.layout.redemption_point_items.
 * Inflation goes through ViewDataBinding.inflateInternal, which inflates the layout with the
 * optional parent and returns a binding cast to this abstract type. The concrete subclass fills
 * the two final fields through the protected constructor.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class RedemptionPointItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TypefacedTextView titleText;

  /**
   * The image view comes first, then the title text.
   */
  protected RedemptionPointItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TypefacedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
  }

  /**
   * Same as the four-argument overload with the default binding component.
   */
  @NonNull
  public static RedemptionPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup inflateParent, boolean attachToParent) {
    return inflate(inflater, inflateParent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedemptionPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup inflateParent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, the inflated root is added to inflateParent. If it is false, the
    // parent only supplies the layout params.
    return ((RedemptionPointItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.redemption_point_items,
      inflateParent, attachToParent, component));
  }
}
