/*
 * Holds a tab layout and a toolbar from one layout and inflates them from generic_tab_toolbar
 * without a parent. The one-argument inflate fills in the default binding component and delegates
 * to the two-argument form.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;
import com.google.android.material.tabs.TabLayout;

public abstract class GenericTabToolbarBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  protected GenericTabToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public static GenericTabToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static GenericTabToolbarBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent with attachToRoot false returns a detached root, so the caller
    // attaches getRoot() itself.
    return (GenericTabToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.generic_tab_toolbar, null, false, component);
  }
}
