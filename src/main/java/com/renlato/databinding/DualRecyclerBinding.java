/*
 * Abstract holder for two RecyclerView lists and two text views, set once through the protected
 * constructor. It has no inflate method, so instances come only from a subclass.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class DualRecyclerBinding extends ViewDataBinding {

  public final RecyclerView primaryList;

  public final TypefacedTextView titleText;

  public final RecyclerView secondaryList;

  public final TypefacedTextView footerText;

  /**
   * Stores the four views in final fields and passes _localFieldCount to ViewDataBinding
   * unchanged.
   */
  protected DualRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView primaryList, TypefacedTextView titleText, RecyclerView secondaryList,
      TypefacedTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryList = primaryList;
    this.titleText = titleText;
    this.secondaryList = secondaryList;
    this.footerText = footerText;
  }
}
