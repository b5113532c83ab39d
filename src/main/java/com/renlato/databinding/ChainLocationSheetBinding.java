/*
 * Abstract holder for the chain-location bottom sheet's views, kept in public final fields set
 * once by the constructor. The inflate overloads build the concrete subclass. The three-argument
 * overload fills in DataBindingUtil's default component. The four-argument overload inflates
 * R.layout.chain_location_bottom_sheet through ViewDataBinding.inflateInternal and casts the
 * result to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ChainLocationSheetBinding extends ViewDataBinding {
  /**
   * Views must arrive in this parameter order. dividerView is typed as a plain View, so only base
   * View methods are available on it.
   */
  protected ChainLocationSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TypefacedTextView titleText
      , Guideline topGuideline
      , RecyclerView chainList
      , View dividerView
      , TypefacedEditText searchInput
      , Guideline bottomGuideline
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.topGuideline = topGuideline;
    this.chainList = chainList;
    this.dividerView = dividerView;
    this.searchInput = searchInput;
    this.bottomGuideline = bottomGuideline;
  }
  @NonNull
  public final TypefacedTextView titleText;
  @NonNull
  public final Guideline topGuideline;
  @NonNull
  public final RecyclerView chainList;
  @NonNull
  public final View dividerView;
  @NonNull
  public final TypefacedEditText searchInput;
  @NonNull
  public final Guideline bottomGuideline;
  @NonNull
  public static ChainLocationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is passed to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @SuppressWarnings("unchecked")
  @NonNull
  public static ChainLocationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passing a null root with attachToRoot false returns a detached view; passing a non-null root
    // with attachToRoot true adds the view to that root.
    return (ChainLocationSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chain_location_bottom_sheet, root, attachToRoot, bindingComponent);
  }
}
