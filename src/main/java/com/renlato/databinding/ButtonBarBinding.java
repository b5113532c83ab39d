/*
 * Holds direct references to a button bar's container, its two buttons and its floating action
 * button, as passed in by a subclass. The two Boolean fields are left for subclasses to fill;
 * nothing here reads or writes them.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ButtonBarBinding extends ViewDataBinding {
  public final LinearLayout buttonContainer;

  public final TypefacedButton primaryButton;

  public final TypefacedButton secondaryButton;

  public final FloatingActionButton actionFab;

  /**
   * Null until a subclass assigns it, so any code that unboxes it must handle null.
   */
  protected Boolean visibleFlag;

  protected Boolean enabledFlag;

  protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonContainer, TypefacedButton primaryButton, TypefacedButton secondaryButton,
      FloatingActionButton actionFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.actionFab = actionFab;
  }
}
