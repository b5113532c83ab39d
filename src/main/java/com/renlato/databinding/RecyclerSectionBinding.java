/*
 * Abstract binding for a list section that holds header, footer and empty-state text views, a
 * RecyclerView, two divider views and a ConstraintLayout as public final fields. The protected
 * constructor forwards the component, root and observed-field count to ViewDataBinding and stores
 * each view.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RecyclerSectionBinding extends androidx.databinding.ViewDataBinding {

  public final View bottomDivider;
  public final View dividerView;
  public final TypefacedTextView emptyText;
  public final TypefacedTextView footerText;
  public final TypefacedTextView headerText;
  public final RecyclerView itemList;
  public final ConstraintLayout rootLayout;


  /**
   * Views bind by parameter position, so a subclass must keep this order, which differs from the
   * field order.
   */
  protected RecyclerSectionBinding(Object bindingComponent, View root, int localFieldCount
      , View dividerView, ConstraintLayout rootLayout, TypefacedTextView headerText, RecyclerView
                                       itemList, TypefacedTextView footerText, TypefacedTextView emptyText, View bottomDivider) {
    super(bindingComponent, root, localFieldCount);
    this.bottomDivider = bottomDivider;
    this.dividerView = dividerView;
    this.emptyText = emptyText;
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.itemList = itemList;
    this.footerText = footerText;
  }
}
