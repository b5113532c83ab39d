/*
 * Declares a binding base with no view fields that only forwards the component, the root and the
 * field count.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBindingBase extends ViewDataBinding {

  protected PlainBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
