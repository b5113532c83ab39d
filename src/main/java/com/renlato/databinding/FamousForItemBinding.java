/*
 * Holds the single text view of one "famous for" item, set through the protected constructor. The
 * static inflate overloads inflate famous_for_item with either the default component or a given
 * one.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class FamousForItemBinding extends androidx.databinding.ViewDataBinding {

  public final com.seltafen.zenvovio.view.TypefacedTextView itemText;

  protected FamousForItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only view reference this binding keeps; the root view itself is held by ViewDataBinding.
    this.itemText = itemText;
  }

  /**
   * Delegates with the default binding component.
   */
  public static FamousForItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FamousForItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Casts the result of inflateInternal for famous_for_item; attachToRoot decides whether the
    // item is added to root.
    return (FamousForItemBinding)inflateInternal(inflater, com.renlato.R.layout.famous_for_item, root, attachToRoot, component);
  }
}
