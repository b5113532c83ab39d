/*
 * Holds a single ImageView, the dot, for the dot_layout layout and inflates that layout with a
 * parent and attach flag the caller chooses.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public abstract class DotLayoutBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes by name; the root view is reached through getRoot() of the
   * base class.
   */
  public final ImageView dot;

  protected DotLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot = dot;
  }

  /**
   * Hands the default component to the four-argument overload.
   */
  public static DotLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DotLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated dot is added to root; a null root with false returns
    // it detached.
    return inflateInternal(inflater, R.layout.dot_layout, root, attachToRoot, component);
  }
}
