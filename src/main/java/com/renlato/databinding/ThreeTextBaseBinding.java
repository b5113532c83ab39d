/*
 * Holds final references to three text views and their ConstraintLayout container for an abstract
 * binding. A subclass finds the views and passes them to the constructor.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ThreeTextBaseBinding extends ViewDataBinding {

  @NonNull
  public final TypefacedTextView firstText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TypefacedTextView secondText;

  @NonNull
  public final TypefacedTextView thirdText;

  /**
   * The three text views share a type, so passing them in the wrong order compiles but wires the
   * wrong fields.
   */
  protected ThreeTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView firstText, ConstraintLayout container, TypefacedTextView secondText,
      TypefacedTextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.container = container;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
