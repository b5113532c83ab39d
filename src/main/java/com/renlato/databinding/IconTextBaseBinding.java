/*
 * Holds final references to an icon and two text views for an abstract binding. A subclass finds
 * the views and passes them to the constructor, which only assigns them.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class IconTextBaseBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final TypefacedTextView subtitleText;

  /**
   * titleText and subtitleText share a type, so callers must keep their order.
   */
  protected IconTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TypefacedTextView titleText, TypefacedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
