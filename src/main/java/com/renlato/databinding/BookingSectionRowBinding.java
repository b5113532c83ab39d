/*
 * Exposes the views of the booking_section_row layout as final fields, set once from a subclass
 * constructor. The inflate methods build the layout and return its binding; no data is bound here.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class BookingSectionRowBinding extends ViewDataBinding {

  public final View bottomDivider;

  public final RecyclerView recyclerList;

  public final View divider;

  public final TypefacedTextView titleText;

  public final TypefacedTextView subtitleText;

  public final Guideline startGuide;

  public final Guideline endGuide;

  /**
   * Views arrive in this order, recyclerList first and bottomDivider last, not in field order.
   * titleText and subtitleText share a type, as do the two guides and the two dividers, so
   * swapping either pair still compiles.
   */
  protected BookingSectionRowBinding(
      Object dataBindingComponent,
      View root,
      int localFieldCount,
      RecyclerView recyclerList,
      Guideline startGuide,
      TypefacedTextView titleText,
      View divider,
      Guideline endGuide,
      TypefacedTextView subtitleText,
      View bottomDivider) {
    super(dataBindingComponent, root, localFieldCount);
    this.recyclerList = recyclerList;
    this.startGuide = startGuide;
    this.titleText = titleText;
    this.divider = divider;
    this.endGuide = endGuide;
    this.subtitleText = subtitleText;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Same result as the four-argument form called with DataBindingUtil.getDefaultComponent().
   */
  public static BookingSectionRowBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return BookingSectionRowBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BookingSectionRowBinding inflate(
      LayoutInflater inflater,
      ViewGroup root,
      boolean attachToRoot,
      Object component) {
    // With attachToRoot false the returned root is not yet in root's hierarchy, and the caller
    // must add it later.
    return (BookingSectionRowBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.booking_section_row, root, attachToRoot, component);
  }
}
