package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Binding for a title plus four edit texts, all non-null. It declares no inflate method, so
 * instances exist only through a subclass calling the protected constructor.
 */
public abstract class EditTextFormBinding extends ViewDataBinding {

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final TypefacedEditText firstEditText;

  @NonNull
  public final TypefacedEditText secondEditText;

  @NonNull
  public final TypefacedEditText thirdEditText;

  @NonNull
  public final TypefacedEditText fourthEditText;

  protected EditTextFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypefacedTextView titleText, TypefacedEditText firstEditText,
      TypefacedEditText secondEditText, TypefacedEditText thirdEditText,
      TypefacedEditText fourthEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
  }
}
