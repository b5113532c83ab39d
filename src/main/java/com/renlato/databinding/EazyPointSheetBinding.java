/*
 * Abstract holder for the bottom sheet's root layout, title, divider and item list, stored once in
 * public final fields. The one-argument inflate supplies DataBindingUtil's default component. The
 * two-argument inflate inflates R.layout.eazy_point_tc_bottom_sheet with no parent.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class EazyPointSheetBinding extends ViewDataBinding {
  /**
   * A subclass must pass the four views in this order; dividerView is only a plain View.
   */
  protected EazyPointSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View dividerView
      , ConstraintLayout rootLayout
      , RecyclerView itemList
      , TypefacedTextView titleText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.rootLayout = rootLayout;
    this.itemList = itemList;
    this.titleText = titleText;
  }
  @NonNull
  public final View dividerView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final RecyclerView itemList;
  @NonNull
  public final TypefacedTextView titleText;
  @NonNull
  public static EazyPointSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned component is passed to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static EazyPointSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null root and attachToRoot false mean the sheet view comes back detached, without its
    // root layout_* attributes applied. The caller adds it to whatever container shows the sheet.
    return (EazyPointSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.eazy_point_tc_bottom_sheet, null, false, bindingComponent);
  }
}
