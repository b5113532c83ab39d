/*
 * Exposes the views of the near_by_restaurant_item layout as public final fields and inflates that
 * layout. Both inflate overloads end in ViewDataBinding.inflateInternal, and the three-argument
 * one fills in the default binding component. The protected constructor just stores the view
 * references it receives.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class NearByRestaurantItemBinding extends ViewDataBinding {

  public final View divider;
  public final TypefacedTextView titleText;
  public final TypefacedTextView subtitleText;
  public final ConstraintLayout rootLayout;
  public final ImageView restaurantImage;
  public final CardView imageCard;
  public final TypefacedTextView ratingText;
  public final TypefacedTextView distanceText;

  /**
   * Parameter order must match what the concrete binding passes, since several parameters share
   * the type TypefacedTextView and a swap would still compile.
   */
  protected NearByRestaurantItemBinding(Object bindingComponent, View root, int localFieldCount
    ,View divider
    ,TypefacedTextView titleText
    ,TypefacedTextView subtitleText
    ,ConstraintLayout rootLayout
    ,ImageView restaurantImage
    ,CardView imageCard
    ,TypefacedTextView ratingText
    ,TypefacedTextView distanceText
    ) {
    super(bindingComponent, root, localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.restaurantImage = restaurantImage;
    this.imageCard = imageCard;
    this.ratingText = ratingText;
    this.distanceText = distanceText;
  }
    public static NearByRestaurantItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
      // Passes the default binding component to the four-argument overload.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static NearByRestaurantItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent,
            Object bindingComponent) {
      // With a non-null parent, the root gets layout parameters from it even when attachToParent
      // is false. When attachToParent is true the root is added to parent, and the binding is
      // returned in both cases.
      return (NearByRestaurantItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.near_by_restaurant_item, parent, attachToParent, bindingComponent);
    }
}
