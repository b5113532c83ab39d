/*
 * Wraps the single logo ImageView of R.layout.bank_logo_item. The three-argument inflate fills in
 * the default component, and the four-argument overload does the inflation.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public abstract class BankLogoItemBinding extends ViewDataBinding {

  public final ImageView logoImage;

  protected BankLogoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
  }

  public static BankLogoItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component after DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only this overload names the layout resource, so changing the resource or how the component is
   * used here changes both entry points.
   */
  public static BankLogoItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<BankLogoItemBinding>inflateInternal(inflater, R.layout.bank_logo_item, root, attachToRoot, bindingComponent);
  }
}
