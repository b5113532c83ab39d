/*
 * Holds typed references to a divider view and two text views, set once in the constructor; the
 * class is abstract and names no layout, so instances come only from a concrete subclass.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class OfferTextBinding extends ViewDataBinding {
  public final View divider;

  public final TypefacedTextView titleText;

  public final TypefacedTextView subtitleText;

  protected OfferTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TypefacedTextView titleText, TypefacedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
