/*
 * Holds typed references to an image, a LinearLayout and a NestedScrollView, each set once in the
 * constructor; the class is abstract and names no layout, so instances come only from a concrete
 * subclass.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class NestedScrollBinding extends ViewDataBinding {
  public final ImageView questionImage;

  public final LinearLayout questionContainer;

  public final NestedScrollView scrollView;

  protected NestedScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView questionImage, LinearLayout questionContainer, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionImage = questionImage;
    this.questionContainer = questionContainer;
    this.scrollView = scrollView;
  }
}
