/*
 * Holds a RecyclerView, an image view and a title text view of one layout. A subclass fills them
 * in through the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RecyclerImageBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TypefacedTextView titleText;

  /**
   * Arguments arrive as recyclerView, imageView, titleText, unlike the field order.
   */
  protected RecyclerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageView imageView, TypefacedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.titleText = titleText;
  }
}
