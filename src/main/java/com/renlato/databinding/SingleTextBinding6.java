/*
 * Holds one text view, titleText, for a subclass that locates it and passes it to the protected
 * constructor.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class SingleTextBinding6 extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView titleText;

  protected SingleTextBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
