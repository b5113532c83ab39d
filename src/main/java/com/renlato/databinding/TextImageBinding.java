/*
 * Holds the title and subtitle text views and an image of one layout, filled in by a subclass
 * through the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TextImageBinding extends ViewDataBinding {
  public final ImageView image;

  public final TypefacedTextView subtitleText;

  public final TypefacedTextView titleText;

  /**
   * titleText and subtitleText share a type, so swapping them compiles unnoticed.
   */
  protected TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, TypefacedTextView subtitleText, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.image = image;
  }
}
