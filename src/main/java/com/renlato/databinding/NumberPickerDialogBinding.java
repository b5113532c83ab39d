/*
 * Holds typed references to a dialog layout's number picker, title, message, two dividers and two
 * buttons, for a subclass that maps the concrete layout. The protected constructor receives the
 * views in its own parameter order and stores each one in a public final field.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class NumberPickerDialogBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull public final com.seltafen.zenvovio.view.TypefacedButton buttonNegative;
  @NonNull public final com.seltafen.zenvovio.view.TypefacedButton buttonPositive;
  @NonNull public final android.widget.LinearLayout buttonsContainer;
  @NonNull public final android.view.View dividerView;
  @NonNull public final android.widget.NumberPicker numberPicker;
  @NonNull public final android.view.View bottomDividerView;
  @NonNull public final com.seltafen.zenvovio.view.TypefacedTextView messageView;
  @NonNull public final com.seltafen.zenvovio.view.TypefacedTextView titleView;

  /**
   * buttonNegative and buttonPositive are adjacent parameters of the same type, and dividerView
   * and bottomDividerView share a type too. A subclass that swaps either pair still compiles but
   * wires the wrong button or divider.
   */
  protected NumberPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.seltafen.zenvovio.view.TypefacedButton buttonNegative
    , com.seltafen.zenvovio.view.TypefacedButton buttonPositive
    , android.widget.LinearLayout buttonsContainer
    , android.widget.NumberPicker numberPicker
    , android.view.View dividerView
    , com.seltafen.zenvovio.view.TypefacedTextView titleView
    , com.seltafen.zenvovio.view.TypefacedTextView messageView
    , android.view.View bottomDividerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.buttonsContainer = buttonsContainer;
    this.numberPicker = numberPicker;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.bottomDividerView = bottomDividerView;
  }
}
