/*
 * Holds typed references to two TypefacedTextView views, titleTv and valueTv, set once in that
 * order by the protected constructor. Since both share one type, swapping the arguments compiles
 * but fills the wrong fields.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TwoTextBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView titleTv;

  @NonNull
  public final TypefacedTextView valueTv;

  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleTv, TypefacedTextView valueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }
}
