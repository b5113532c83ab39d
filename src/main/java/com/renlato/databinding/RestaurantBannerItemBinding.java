/*
 * Holds a single image view for a banner item layout and provides static inflate methods. The
 * three-argument inflate supplies the default binding component and delegates to the four-argument
 * one, which inflates restaurant_banner_item through ViewDataBinding.inflateInternal and returns
 * its binding.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RestaurantBannerItemBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull public final android.widget.ImageView imageView;

  protected RestaurantBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView imageView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
  @NonNull
  public static RestaurantBannerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and passed on.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RestaurantBannerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // bindingComponent may be null and is passed unchanged to the inflation call.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renlato.R.layout.restaurant_banner_item, root, attachToRoot, bindingComponent);
  }
}
