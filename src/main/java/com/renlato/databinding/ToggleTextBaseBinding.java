/*
 * Holds a final text view reference and a protected expanded flag for an abstract binding whose
 * subclasses implement setExpanded.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ToggleTextBaseBinding extends ViewDataBinding {

  @NonNull
  public final TypefacedTextView textView;

  /**
   * Left to subclasses; this class neither reads nor writes it.
   */
  protected boolean expanded;

  protected ToggleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setExpanded(boolean expanded);
}
