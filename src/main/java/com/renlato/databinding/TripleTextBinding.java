package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TripleTextBinding extends ViewDataBinding {
  public final TypefacedTextView titleText;

  public final TypefacedTextView subtitleText;

  public final TypefacedTextView valueText;

  /**
   * All three parameters share a type, so their order alone decides which field gets which view.
   */
  protected TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, TypefacedTextView subtitleText, TypefacedTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
