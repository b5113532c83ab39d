/*
 * Holds the views of an image item: an icon, a CustomImageView photo, a root layout and title and
 * subtitle texts. A subclass passes all five through the protected constructor. No inflate method
 * is declared here, so instances come from a subclass.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ImageItemBinding extends androidx.databinding.ViewDataBinding {

  public final android.widget.ImageView iconImage;

  public final com.seltafen.zenvovio.view.CustomImageView photoImage;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final com.seltafen.zenvovio.view.TypefacedTextView subtitleText;

  public final com.seltafen.zenvovio.view.TypefacedTextView titleText;

  /**
   * titleText and subtitleText share a type; their order here is title first, then subtitle.
   */
  protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, CustomImageView photoImage, ConstraintLayout rootLayout,
      TypefacedTextView titleText, TypefacedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.photoImage = photoImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
