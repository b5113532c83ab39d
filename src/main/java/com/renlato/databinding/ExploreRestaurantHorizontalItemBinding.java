/*
 * Binds a restaurant item layout. It holds a card, a container layout, a label container, start
 * and end guidelines, an image, a label background image, and texts for the label, the rating and
 * the name. The three-argument inflate supplies DataBindingUtil's default component. The
 * four-argument one inflates R.layout.explore_restaurant_horizontal_item and casts the result to
 * this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ExploreRestaurantHorizontalItemBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ConstraintLayout containerLayout;

  public final Guideline guideEnd;

  public final Guideline guideStart;

  public final ImageView imageView;

  public final ImageView labelBackground;

  public final ConstraintLayout labelContainer;

  public final TypefacedTextView labelText;

  public final TypefacedTextView ratingText;

  public final TypefacedTextView restaurantName;

  /**
   * Several parameters share a type: two ConstraintLayouts, two Guidelines, two ImageViews and
   * three text views. A swapped pair therefore compiles but binds the wrong view, so subclasses
   * must keep this exact order, which differs from the field declarations.
   */
  protected ExploreRestaurantHorizontalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TypefacedTextView labelText,
      Guideline guideStart, ImageView imageView, ConstraintLayout containerLayout,
      ConstraintLayout labelContainer, Guideline guideEnd, TypefacedTextView ratingText,
      TypefacedTextView restaurantName, ImageView labelBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.labelText = labelText;
    this.guideStart = guideStart;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.labelContainer = labelContainer;
    this.guideEnd = guideEnd;
    this.ratingText = ratingText;
    this.restaurantName = restaurantName;
    this.labelBackground = labelBackground;
  }

  public static ExploreRestaurantHorizontalItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ExploreRestaurantHorizontalItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Each call inflates a fresh view hierarchy and returns a new binding that owns it.
    return ((ExploreRestaurantHorizontalItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.explore_restaurant_horizontal_item, root, attachToRoot, component));
  }
}
