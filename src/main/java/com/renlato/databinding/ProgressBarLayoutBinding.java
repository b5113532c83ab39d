/*
 * Holds the one progress bar of its layout, set through the protected constructor; the class
 * declares no inflate method.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ProgressBar;

public abstract class ProgressBarLayoutBinding extends androidx.databinding.ViewDataBinding {

  public final android.widget.ProgressBar progressBar;

  protected ProgressBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
