package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Views of a layout with a separator, a text view and a parent layout. Each is set once by the
 * constructor.
 */
public abstract class SettingsLayoutBinding extends ViewDataBinding {

  public final View separator;

  public final TypefacedTextView textView;

  public final ConstraintLayout parent;

  protected SettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, TypefacedTextView textView, ConstraintLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.textView = textView;
    this.parent = parent;
  }
}
