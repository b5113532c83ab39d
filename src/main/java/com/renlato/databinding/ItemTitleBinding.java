/*
 * Base binding that exposes one text view, titleText, which a subclass supplies through the
 * constructor along with the component, root and local field count.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView titleText;

  protected ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
