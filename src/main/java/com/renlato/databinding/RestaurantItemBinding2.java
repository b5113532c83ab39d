/*
 * Binds a restaurant item made of a container, an image, name, cuisine and distance texts, and a
 * barrier. A protected mRestaurant field holds a RestaurantList. Subclasses must implement
 * setRestaurant, the method callers use to hand a RestaurantList to the binding.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.model.RestaurantList;
import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RestaurantItemBinding2 extends ViewDataBinding {
  public final LinearLayout container;

  public final TypefacedTextView cuisine;

  protected RestaurantList mRestaurant;

  public final CustomImageView resImage;

  public final TypefacedTextView resName;

  public final Barrier resNameBarrier;

  public final TypefacedTextView restDistance;

  /**
   * cuisine and resName share a type and come in that order, unlike the field declarations.
   */
  protected RestaurantItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TypefacedTextView cuisine, TypefacedTextView resName,
      CustomImageView resImage, Barrier resNameBarrier, TypefacedTextView restDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cuisine = cuisine;
    this.resImage = resImage;
    this.resName = resName;
    this.resNameBarrier = resNameBarrier;
    this.restDistance = restDistance;
  }

  public abstract void setRestaurant(RestaurantList restaurant);
}
