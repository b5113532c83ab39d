/*
 * Declares the two views of the restaurant_detail_gallery_view layout, a root ConstraintLayout and
 * an ImageView, as public final fields and inflates that layout. Both inflate methods lead to
 * ViewDataBinding.inflateInternal, and the three-argument form fills in the default binding
 * component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public abstract class RestaurantDetailGalleryViewBinding extends ViewDataBinding {
  public final ImageView restaurantImage;

  public final ConstraintLayout rootLayout;

  /**
   * Parameter order is rootLayout then restaurantImage. Subclasses pass views by position.
   */
  protected RestaurantDetailGalleryViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView restaurantImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.restaurantImage = restaurantImage;
  }

  public static RestaurantDetailGalleryViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default component. The four-argument form supplies one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RestaurantDetailGalleryViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the binding generated for restaurant_detail_gallery_view extends this
    // class.
    return (RestaurantDetailGalleryViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.restaurant_detail_gallery_view, root, attachToRoot, component);
  }
}
