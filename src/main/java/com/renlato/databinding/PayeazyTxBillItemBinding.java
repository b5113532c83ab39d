/*
 * Inflates payeazy_tx_bill_item and exposes its title and amount text views and root
 * ConstraintLayout as final fields. The three-argument inflate fills in the default component and
 * defers to the four-argument one, which calls ViewDataBinding.inflateInternal and casts its
 * result.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PayeazyTxBillItemBinding extends androidx.databinding.ViewDataBinding {
  public final TypefacedTextView titleText;

  public final TypefacedTextView amountText;

  public final ConstraintLayout rootLayout;

  /**
   * A subclass supplies the three views already resolved; ViewDataBinding is initialised before
   * they are stored.
   */
  protected PayeazyTxBillItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, TypefacedTextView amountText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.amountText = amountText;
    this.rootLayout = rootLayout;
  }

  /**
   * Calls DataBindingUtil.getDefaultComponent() first, then delegates with the default binding component.
   */
  public static PayeazyTxBillItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller must add the
   * returned view itself.
   */
  public static PayeazyTxBillItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (PayeazyTxBillItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.payeazy_tx_bill_item, root, attachToRoot, component);
  }
}
