/*
 * Holds a title text view and an amount text view and inflates them from
 * payeazy_details_saved_amount_item without a parent; the one-argument inflate supplies the
 * default binding component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PayeazySavedAmountItemBinding extends ViewDataBinding {
  public final TypefacedTextView titleText;

  public final TypefacedTextView amountText;

  /**
   * Both views share one type, so a subclass that swaps them still compiles but shows the title
   * where the amount belongs.
   */
  protected PayeazySavedAmountItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypefacedTextView titleText, TypefacedTextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.amountText = amountText;
  }

  public static PayeazySavedAmountItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PayeazySavedAmountItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflating with no parent drops the root's layout_ attributes, so when the caller adds
    // getRoot() to a container it gets that container's default params.
    return (PayeazySavedAmountItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.payeazy_details_saved_amount_item, null, false, component);
  }
}
