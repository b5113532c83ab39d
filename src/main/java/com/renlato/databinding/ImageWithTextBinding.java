/*
 * Base binding exposing an ImageView icon and a TypefacedTextView label as public final fields,
 * assigned once by a subclass through the protected constructor; it adds no binding logic.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

abstract public class ImageWithTextBinding extends ViewDataBinding {
  public final ImageView icon;
  public final TypefacedTextView label;
  protected ImageWithTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TypefacedTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}
