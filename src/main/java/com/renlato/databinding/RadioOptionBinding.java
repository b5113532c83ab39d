/*
 * Holds a selectable option row: a radio button, title, description and price texts, a group and
 * its layout. A subclass passes each reference to the constructor, which stores it in a public
 * final field.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RadioOptionBinding extends ViewDataBinding {
  public final TypefacedTextView titleText;

  /**
   * A Group overrides the visibility of each view it references with its own.
   */
  public final Group optionGroup;

  public final TypefacedTextView descriptionText;

  public final TypefacedTextView priceText;

  public final ConstraintLayout optionLayout;

  /**
   * The checked state is not tracked here; callers read or set it on the button.
   */
  public final RadioButton radioButton;

  protected RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, Group optionGroup, TypefacedTextView descriptionText,
      TypefacedTextView priceText, ConstraintLayout optionLayout, RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.optionGroup = optionGroup;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.optionLayout = optionLayout;
    this.radioButton = radioButton;
  }
}
