package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an image, a LinearLayout of content and the NestedScrollView around them. Subclasses
 * resolve them and pass them in.
 */
public abstract class NestedScrollBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final LinearLayout contentLayout;

  public final NestedScrollView scrollView;

  protected NestedScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout contentLayout, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
  }
}
