/*
 * Base binding exposing one ImageView as a public final field, set once by a subclass through the
 * protected constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

abstract public class SingleImageBinding extends ViewDataBinding {
  public final ImageView image;
  protected SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
