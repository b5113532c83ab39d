/*
 * Declares the abstract binding for the voucher terms layout. It holds public references to a
 * bottom-sheet view, a container, a list and a title, and its inflate methods build the concrete
 * binding through the data binding library; callers read the views directly from the fields after
 * inflation.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class VoucherTncBinding extends ViewDataBinding {

  public final View bottomSheet;

  public final ConstraintLayout tncContainer;

  public final RecyclerView tncList;

  public final TypefacedTextView tncTitle;

  protected VoucherTncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheet, ConstraintLayout tncContainer, RecyclerView tncList,
      TypefacedTextView tncTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.tncContainer = tncContainer;
    this.tncList = tncList;
    this.tncTitle = tncTitle;
  }

  /**
   * Uses the default component registered with DataBindingUtil.
   */
  public static VoucherTncBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static VoucherTncBinding inflate(LayoutInflater inflater, Object component) {
    // Passes no parent and attachToParent false, so the caller must add the returned root to a
    // view hierarchy; the library chooses the concrete subclass for this layout.
    return (VoucherTncBinding) ViewDataBinding.inflateInternal(inflater, R.layout.voucher_tnc, null, false, component);
  }
}
