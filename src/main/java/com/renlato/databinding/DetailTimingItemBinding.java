/*
 * Holds the root layout, the timing RecyclerView and the timing text of one detail timing item. A
 * subclass supplies these views through the protected constructor. The static inflate overloads
 * inflate detail_timing_item with either the default component or a given one.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class DetailTimingItemBinding extends androidx.databinding.ViewDataBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final androidx.recyclerview.widget.RecyclerView timingList;

  public final com.seltafen.zenvovio.view.TypefacedTextView timingText;

  /**
   * Stores each view as given, with no null check, so a missing view shows up only when a caller
   * uses the field.
   */
  protected DetailTimingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView timingList, TypefacedTextView timingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.timingList = timingList;
    this.timingText = timingText;
  }

  /**
   * Delegates with the default binding component.
   */
  public static DetailTimingItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static DetailTimingItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Casts the result of inflateInternal for detail_timing_item. With attachToRoot false, root
    // only supplies layout parameters.
    return (DetailTimingItemBinding)inflateInternal(inflater, com.renlato.R.layout.detail_timing_item, root, attachToRoot, component);
  }
}
