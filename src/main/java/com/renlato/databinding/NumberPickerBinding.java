package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedButton;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class NumberPickerBinding extends ViewDataBinding {
  public final LinearLayout header;

  public final TypefacedButton cancelView;

  public final View divider;

  public final NumberPicker datePicker;

  public final NumberPicker guestNumberPicker;

  public final NumberPicker mealPeriod;

  public final LinearLayout pickerLayout;

  public final TypefacedButton okView;

  public final TypefacedTextView subtitle;

  public final TypefacedTextView title;

  /**
   * The hour, minute and period pickers are all NumberPicker, and the cancel and ok buttons are
   * both TypefacedButton. Swapping within either group compiles, and the fields then point at the
   * wrong controls with no error.
   */
  protected NumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedButton cancelView, TypefacedButton okView, NumberPicker datePicker,
      NumberPicker guestNumberPicker, NumberPicker mealPeriod, LinearLayout pickerLayout,
      View divider, TypefacedTextView subtitle, LinearLayout header,
      TypefacedTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.okView = okView;
    this.datePicker = datePicker;
    this.guestNumberPicker = guestNumberPicker;
    this.mealPeriod = mealPeriod;
    this.pickerLayout = pickerLayout;
    this.divider = divider;
    this.subtitle = subtitle;
    this.header = header;
    this.title = title;
  }
}
