/*
 * Abstract binding for R.layout.payment_option_sheet, made of a root ConstraintLayout and a
 * RecyclerView that the constructor stores. The two inflate overloads differ only in whether the
 * caller supplies the component or the default one is fetched.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

public abstract class PaymentOptionSheetBinding extends ViewDataBinding {

  public final RecyclerView optionsList;

  public final ConstraintLayout sheetContainer;

  protected PaymentOptionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout sheetContainer, RecyclerView optionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sheetContainer = sheetContainer;
    this.optionsList = optionsList;
  }

  /**
   * Only this overload calls DataBindingUtil.getDefaultComponent(). The component passed on is its result.
   */
  public static PaymentOptionSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component goes to inflateInternal unchanged, and the returned binding is cast, so the
   * layout must map to a subclass of this type.
   */
  public static PaymentOptionSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If attachToRoot is true and root is non-null, the new view becomes a child of root;
    // otherwise root only supplies layout parameters.
    return (PaymentOptionSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.payment_option_sheet, root, attachToRoot, component);
  }
}
