/*
 * Declares a title text view fixed at construction, plus two protected values, a title string and
 * a Boolean flag, for subclasses to hold.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TitleTextBinding extends ViewDataBinding {

  public final TypefacedTextView titleView;

  protected String title;

  protected Boolean showFlag;

  protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
}
