/*
 * Holds the views of a text-and-image item, a title, a subtitle and an icon, set through the
 * protected constructor; no inflate method is declared here.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TextImageItemBinding extends androidx.databinding.ViewDataBinding {

  public final android.widget.ImageView iconImage;

  public final com.seltafen.zenvovio.view.TypefacedTextView subtitleText;

  public final com.seltafen.zenvovio.view.TypefacedTextView titleText;

  /**
   * titleText and subtitleText share a type, so swapping them compiles but shows each text in the
   * other's place.
   */
  protected TextImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, TypefacedTextView subtitleText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }
}
