/*
 * Holds the views of one gallery pager page: a zoomable image, a plain image, title and counter
 * texts, an overlay view and a controls group. A subclass supplies them through the protected
 * constructor. The static inflate overloads inflate gallery_pager_item_view with either the
 * default component or a given one.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.seltafen.zenvovio.view.ZoomImageView;

public abstract class GalleryPagerItemBinding extends androidx.databinding.ViewDataBinding {

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references in
   * the layout.
   */
  public final androidx.constraintlayout.widget.Group controlsGroup;

  public final android.widget.ImageView imageView;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final android.view.View overlayView;

  public final com.seltafen.zenvovio.view.TypefacedTextView counterText;

  public final com.seltafen.zenvovio.view.TypefacedTextView titleText;

  /**
   * zoomImage and imageView are separate views; setting an image on one does not change the other.
   */
  public final com.seltafen.zenvovio.view.ZoomImageView zoomImage;

  /**
   * titleText and counterText share a type, so swapping them compiles but shows the counter in the
   * title's place.
   */
  protected GalleryPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, ImageView imageView, TypefacedTextView counterText,
      View overlayView, Group controlsGroup, ZoomImageView zoomImage,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.imageView = imageView;
    this.counterText = counterText;
    this.overlayView = overlayView;
    this.controlsGroup = controlsGroup;
    this.zoomImage = zoomImage;
    this.rootLayout = rootLayout;
  }

  /**
   * Delegates with the default binding component.
   */
  public static GalleryPagerItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static GalleryPagerItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Casts the result of inflateInternal; with attachToRoot true, the page view is added to root.
    return (GalleryPagerItemBinding)inflateInternal(inflater, com.renlato.R.layout.gallery_pager_item_view, root, attachToRoot, component);
  }
}
