/*
 * Declares an abstract data-binding base that keeps a counter text, a request input and a submit
 * text view in final fields. The protected constructor sets them once, after passing the binding
 * component, root and local field count to ViewDataBinding.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the fragment_special_request binding: the views its screen reads.
 */
public abstract class FragmentSpecialRequestBinding extends ViewDataBinding {
  public final com.seltafen.zenvovio.view.TypefacedTextView counterText;

  public final com.seltafen.zenvovio.view.TypefacedEditText requestInput;

  public final com.seltafen.zenvovio.view.TypefacedTextView submitButton;

  protected FragmentSpecialRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.seltafen.zenvovio.view.TypefacedTextView counterText,
      com.seltafen.zenvovio.view.TypefacedEditText requestInput,
      com.seltafen.zenvovio.view.TypefacedTextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counterText = counterText;
    this.requestInput = requestInput;
    this.submitButton = submitButton;
  }

}
