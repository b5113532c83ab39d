/*
 * Holds the views of an overlay item: a controls group, top and bottom overlays, a divider, a
 * thumbnail, caption and call-to-action texts, and a root layout. A subclass passes them through
 * the protected constructor. No inflate method is declared here.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class OverlayItemBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Changing this Group's visibility applies to every view it references in the layout.
   */
  public final androidx.constraintlayout.widget.Group controlsGroup;

  public final android.view.View topOverlay;

  public final android.view.View bottomOverlay;

  public final com.seltafen.zenvovio.view.TypefacedTextView captionText;

  public final com.seltafen.zenvovio.view.TypefacedTextView ctaText;

  public final android.widget.ImageView thumbnailImage;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final android.view.View dividerView;

  /**
   * topOverlay, bottomOverlay and dividerView are plain Views, and captionText and ctaText share a
   * type, so swapped arguments compile but bind the wrong view.
   */
  protected OverlayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group controlsGroup, View topOverlay, View bottomOverlay, TypefacedTextView captionText,
      ImageView thumbnailImage, ConstraintLayout rootLayout, View dividerView,
      TypefacedTextView ctaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsGroup = controlsGroup;
    this.topOverlay = topOverlay;
    this.bottomOverlay = bottomOverlay;
    this.captionText = captionText;
    this.thumbnailImage = thumbnailImage;
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.ctaText = ctaText;
  }
}
