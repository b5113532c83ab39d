/*
 * Abstract holder for a RecyclerView, a divider view and a title, each final and set only through
 * the protected constructor; no inflate method is offered here.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RecyclerSectionBinding2 extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final View divider;

  public final TypefacedTextView title;

  /**
   * _localFieldCount passes straight to ViewDataBinding.
   */
  protected RecyclerSectionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View divider, TypefacedTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.title = title;
  }
}
