/*
 * Holds a divider view and a value text view, passed in by a subclass and kept in public final
 * fields.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TitledTextBinding extends ViewDataBinding {
  public final View divider;

  public final TypefacedTextView valueText;

  /**
   * Stores both references as given; the base constructor gets only the component, the root and
   * the local field count.
   */
  protected TitledTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TypefacedTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.valueText = valueText;
  }
}
