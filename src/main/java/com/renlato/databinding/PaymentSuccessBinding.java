/*
 * Inflates payment_success_fragment and exposes a circular progress indicator, a message text view
 * and the root LinearLayout. Neither inflate method takes a parent: the layout is always inflated
 * detached, with a null root and attachToRoot false.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class PaymentSuccessBinding extends androidx.databinding.ViewDataBinding {
  public final CircularProgressIndicator progressIndicator;

  public final TypefacedTextView messageText;

  public final LinearLayout rootLayout;

  protected PaymentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progressIndicator, TypefacedTextView messageText,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
  }

  public static PaymentSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static PaymentSuccessBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root, the top element's layout_ attributes get no LayoutParams from a parent;
    // the caller attaches the returned root view itself.
    return (PaymentSuccessBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.payment_success_fragment, null, false, component);
  }
}
