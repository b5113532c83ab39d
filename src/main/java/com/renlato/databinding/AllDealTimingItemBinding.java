/*
 * Holds direct references to three views of R.layout.all_deal_timing_item: a ConstraintLayout, a
 * RecyclerView and a TypefacedTextView. Instances come from inflating that layout. The
 * three-argument inflate supplies the default component and passes it to the four-argument
 * overload, which is the one that names the resource.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class AllDealTimingItemBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final RecyclerView itemsList;

  public final TypefacedTextView timingText;

  /**
   * Stores each view reference exactly as passed, without null checks, after ViewDataBinding has
   * taken the component, root and local field count.
   */
  protected AllDealTimingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView itemsList, TypefacedTextView timingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.itemsList = itemsList;
    this.timingText = timingText;
  }

  /**
   * Calls DataBindingUtil.getDefaultComponent() before inflating with the default binding component.
   */
  public static AllDealTimingItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows the usual LayoutInflater rules: with attachToRoot true the new view is added to root,
   * and otherwise root supplies only layout parameters. The result is the binding built for that
   * layout.
   */
  public static AllDealTimingItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<AllDealTimingItemBinding>inflateInternal(inflater, R.layout.all_deal_timing_item, root, attachToRoot, bindingComponent);
  }
}
