package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedButton;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class NumberPickerBinding extends ViewDataBinding {
  public final LinearLayout buttonLayout;

  public final TypefacedButton clearButton;

  public final View divider;

  public final NumberPicker datePicker;

  public final NumberPicker guestNumberPicker;

  public final NumberPicker mealPeriod;

  public final LinearLayout pickerLayout;

  public final TypefacedButton saveButton;

  public final TypefacedTextView subtitleText;

  public final TypefacedTextView titleText;

  /**
   * The hour, minute and period pickers are all NumberPicker, and the clear and save buttons are
   * both TypefacedButton. Swapping within either group compiles, and the fields then point at the
   * wrong controls with no error.
   */
  protected NumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedButton clearButton, TypefacedButton saveButton, NumberPicker datePicker,
      NumberPicker guestNumberPicker, NumberPicker mealPeriod, LinearLayout pickerLayout,
      View divider, TypefacedTextView subtitleText, LinearLayout buttonLayout,
      TypefacedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.saveButton = saveButton;
    this.datePicker = datePicker;
    this.guestNumberPicker = guestNumberPicker;
    this.mealPeriod = mealPeriod;
    this.pickerLayout = pickerLayout;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
  }
}
