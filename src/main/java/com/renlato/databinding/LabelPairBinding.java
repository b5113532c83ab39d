/*
 * Holds final references to a divider and two text views of one layout; a subclass passes them in
 * that order to the protected constructor. That constructor forwards the component, root and local
 * field count to ViewDataBinding first.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class LabelPairBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final TypefacedTextView subtitleText;

  protected LabelPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TypefacedTextView titleText, TypefacedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
