/*
 * Holds typed references to an image view and two text views, title and info; a subclass passes
 * them to the protected constructor, which only stores them.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ImageTextPairBinding extends ViewDataBinding {
  public final ImageView content;

  public final TypefacedTextView info;

  public final TypefacedTextView title;

  protected ImageTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView content, TypefacedTextView info, TypefacedTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.info = info;
    this.title = title;
  }
}
