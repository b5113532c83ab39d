/*
 * Binds a logout dialog layout with a cancel button, logout text buttons, and spacer and line
 * views. Unlike the item bindings here, its inflate methods take no parent. The one-argument form
 * supplies DataBindingUtil's default component, and the two-argument form inflates
 * R.layout.dialog_logout unattached, so the caller decides where the root view goes.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class DialogLogoutBinding extends ViewDataBinding {
  public final View bottomGap;

  public final TypefacedTextView cancelButton;

  public final TypefacedTextView btnLogout;

  public final TypefacedTextView logoutButton;

  public final TypefacedTextView logoutAllButton;

  public final View topGap;

  public final View topLine;

  protected DialogLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomGap, TypefacedTextView cancelButton, TypefacedTextView btnLogout,
      TypefacedTextView logoutButton, TypefacedTextView logoutAllButton, View topGap, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGap = bottomGap;
    this.cancelButton = cancelButton;
    this.btnLogout = btnLogout;
    this.logoutButton = logoutButton;
    this.logoutAllButton = logoutAllButton;
    this.topGap = topGap;
    this.topLine = topLine;
  }

  /**
   * Equivalent to the two-argument form with DataBindingUtil's default component.
   */
  public static DialogLogoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLogoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Because the root is null, the inflater builds no layout params from a parent for the
    // layout's top view.
    return (DialogLogoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_logout, null, false, component);
  }
}
