/*
 * Abstract binding base with two protected variables, howItWork and title, and no setters here, so
 * only subclasses assign or read them.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.model.PrimeData;

public abstract class HowItWorkBaseBinding extends ViewDataBinding {

  protected PrimeData.HowItWork howItWork;

  protected String title;

  protected HowItWorkBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
