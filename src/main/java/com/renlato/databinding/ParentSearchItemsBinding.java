/*
 * Exposes a root layout, a RecyclerView and a title text view from the
 * parent_search_recyclerview_items layout. It inflates that layout through
 * ViewDataBinding.inflateInternal, using the default binding component unless the caller passes
 * one.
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

public abstract class ParentSearchItemsBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;
  public final RecyclerView itemsList;
  public final TypefacedTextView titleText;

  protected ParentSearchItemsBinding(Object bindingComponent, View root, int localFieldCount
    ,ConstraintLayout rootLayout
    ,RecyclerView itemsList
    ,TypefacedTextView titleText
    ) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.itemsList = itemsList;
    this.titleText = titleText;
  }
    public static ParentSearchItemsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
      // Passes the default binding component to the four-argument overload.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static ParentSearchItemsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent,
            Object bindingComponent) {
      // The layout id differs from the class name; the cast only holds while this resource
      // produces a ParentSearchItemsBinding.
      return (ParentSearchItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.parent_search_recyclerview_items, parent, attachToParent, bindingComponent);
    }
}
