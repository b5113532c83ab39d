/*
 * Binds the views of delecte_account_options_bottom_sheet, so the layout name and this class name
 * differ; callers reach the views only through the four final fields set in the constructor.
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

/**
 * Holds the delete-account options sheet: a close button, its root layout, the options list and a
 * title.
 */
public abstract class DeleteAccountOptionsBinding extends ViewDataBinding {
  /**
   * closeButton is typed as a plain View, so only View methods such as setting a click listener
   * are available on it without a cast.
   */
  public final View closeButton;

  public final ConstraintLayout rootLayout;

  public final RecyclerView optionsRecycler;

  public final TypefacedTextView titleText;

  protected DeleteAccountOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View closeButton, ConstraintLayout rootLayout, RecyclerView optionsRecycler,
      TypefacedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.optionsRecycler = optionsRecycler;
    this.titleText = titleText;
  }

  /**
   * Hands the default component to the four-argument overload.
   */
  public static DeleteAccountOptionsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DeleteAccountOptionsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // This form lets callers choose the parent, the attach flag and a component other than the
    // default.
    return inflateInternal(inflater, R.layout.delecte_account_options_bottom_sheet, root, attachToRoot, component);
  }
}
