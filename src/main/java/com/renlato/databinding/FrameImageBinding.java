/*
 * Base binding that exposes a FrameLayout, an ImageView and an overlay View as public final
 * fields, each set once by a subclass through the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

abstract public class FrameImageBinding extends ViewDataBinding {
  public final View overlay;
  public final FrameLayout frame;
  public final ImageView image;
  protected FrameImageBinding(Object _bindingComponent, View _root, int _localFieldCount, View overlay, FrameLayout frame, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.frame = frame;
    this.image = image;
  }
}
