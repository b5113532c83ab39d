/*
 * Holds the two text views of one points-history detail row, a title and a value. A subclass
 * supplies them through the protected constructor. The static inflate overloads inflate
 * eazy_point_history_details_items with either the default component or a given one.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class EazyPointHistoryDetailsItemsBinding extends androidx.databinding.ViewDataBinding {

  public final com.seltafen.zenvovio.view.TypefacedTextView titleText;

  public final com.seltafen.zenvovio.view.TypefacedTextView valueText;

  /**
   * titleText and valueText are both TypefacedTextView, so passing them in the wrong order
   * compiles but shows the value where the title belongs.
   */
  protected EazyPointHistoryDetailsItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypefacedTextView titleText, TypefacedTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  /**
   * Delegates with the default binding component.
   */
  public static EazyPointHistoryDetailsItemsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static EazyPointHistoryDetailsItemsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Casts the result of inflateInternal; attachToRoot decides whether the row is added to root
    // or only takes its layout parameters.
    return (EazyPointHistoryDetailsItemsBinding)inflateInternal(inflater, com.renlato.R.layout.eazy_point_history_details_items, root, attachToRoot, component);
  }
}
