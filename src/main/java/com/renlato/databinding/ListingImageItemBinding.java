/*
 * Inflates listing_image_item and exposes four of its views as final fields: a container, a
 * ShapeableImageView, a CardView and a label. Both inflate methods end in
 * ViewDataBinding.inflateInternal with that layout id. The result is cast to this type, so the
 * layout must produce a ListingImageItemBinding subclass or the cast throws ClassCastException.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ListingImageItemBinding extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout imageContainer;

  public final ShapeableImageView galleryImage;

  public final CardView cardView;

  public final AppCompatTextView labelText;

  protected ListingImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout imageContainer, ShapeableImageView galleryImage, CardView cardView,
      AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
    this.galleryImage = galleryImage;
    this.cardView = cardView;
    this.labelText = labelText;
  }

  /**
   * Same as the four-argument form with the default component, except that the DataBindingUtil.getDefaultComponent() call runs only
   * on this path.
   */
  public static ListingImageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters and the caller adds the view. component becomes the binding's binding
   * component.
   */
  public static ListingImageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ListingImageItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.listing_image_item, root, attachToRoot, component);
  }
}
