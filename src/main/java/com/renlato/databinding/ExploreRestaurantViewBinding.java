/*
 * Holds typed references to fourteen views of explore_restaurant_view and inflates that layout.
 * The views are seven text views, three images, a card, two constraint layouts and a guideline.
 * The fields are public and final, and the constructor sets each of them once.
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

public abstract class ExploreRestaurantViewBinding extends ViewDataBinding {
  public final TypefacedTextView nameText;

  public final TypefacedTextView priceText;

  public final TypefacedTextView ratingText;

  public final TypefacedTextView addressText;

  public final CardView cardView;

  public final TypefacedTextView subtitleText;

  public final ConstraintLayout contentLayout;

  public final ImageView imageView;

  public final ImageView badgeImage;

  public final ConstraintLayout overlayLayout;

  public final ImageView iconImage;

  public final TypefacedTextView offerText;

  /**
   * startGuideline is the only guideline here; guidelines are not drawn and serve only as
   * positions other views can constrain to.
   */
  public final Guideline startGuideline;

  public final TypefacedTextView endText;

  /**
   * Seven TypefacedTextView, three ImageView and two ConstraintLayout parameters share types, so a
   * swapped argument within a group compiles and binds the wrong view; keep the order of the field
   * list.
   */
  protected ExploreRestaurantViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypefacedTextView nameText, TypefacedTextView priceText,
      TypefacedTextView ratingText, TypefacedTextView addressText, CardView cardView,
      TypefacedTextView subtitleText, ConstraintLayout contentLayout, ImageView imageView,
      ImageView badgeImage, ConstraintLayout overlayLayout, ImageView iconImage,
      TypefacedTextView offerText, Guideline startGuideline, TypefacedTextView endText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.addressText = addressText;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.badgeImage = badgeImage;
    this.overlayLayout = overlayLayout;
    this.iconImage = iconImage;
    this.offerText = offerText;
    this.startGuideline = startGuideline;
    this.endText = endText;
  }

  /**
   * Hands the default component to the four-argument overload.
   */
  public static ExploreRestaurantViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ExploreRestaurantViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The returned object is the binding the data-binding mapper registers for
    // explore_restaurant_view, cast to this type.
    return inflateInternal(inflater, R.layout.explore_restaurant_view, root, attachToRoot, component);
  }
}
