/*
 * Holds the single recycler view of a payment-options fragment layout, built by inflating
 * frag_payment_options without a parent. The two inflate methods differ only in whether the caller
 * names the binding component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

public abstract class PaymentOptionsFragmentBinding extends ViewDataBinding {
  public final RecyclerView paymentOptionsList;

  protected PaymentOptionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView paymentOptionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentOptionsList = paymentOptionsList;
  }

  public static PaymentOptionsFragmentBinding inflate(LayoutInflater inflater) {
    // The one-argument form passes the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PaymentOptionsFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Returns a detached root; the cast assumes the binding created for this layout extends this
    // class and throws ClassCastException otherwise.
    return (PaymentOptionsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_payment_options, null, false, component);
  }
}
