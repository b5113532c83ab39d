/*
 * Gives typed access to a single ComposeView, the host for Jetpack Compose content inside a view
 * layout; a subclass hands that view to the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeViewBinding extends ViewDataBinding {
  public final ComposeView composeView;

  protected ComposeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
