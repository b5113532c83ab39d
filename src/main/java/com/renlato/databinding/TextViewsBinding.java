/*
 * Holds final references to three text views of one layout, stored through the protected
 * constructor after ViewDataBinding's setup. It has no inflate or binding logic of its own, so a
 * concrete subclass supplies the views in first, second, third order.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TextViewsBinding extends ViewDataBinding {

  @NonNull
  public final TypefacedTextView firstText;

  @NonNull
  public final TypefacedTextView secondText;

  @NonNull
  public final TypefacedTextView thirdText;

  protected TextViewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypefacedTextView firstText, TypefacedTextView secondText,
      TypefacedTextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
