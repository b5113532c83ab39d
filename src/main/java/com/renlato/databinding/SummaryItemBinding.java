/*
 * Holds an ImageView and four text views of a summary item as public final fields, each set once
 * by the constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class SummaryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TypefacedTextView titleView;

  @NonNull
  public final TypefacedTextView subtitleView;

  @NonNull
  public final TypefacedTextView extraView;

  @NonNull
  public final TypefacedTextView valueView;

  /**
   * titleView, subtitleView, extraView and valueView share one type, so their order here alone
   * decides which field gets which view.
   */
  protected SummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TypefacedTextView titleView, TypefacedTextView subtitleView,
      TypefacedTextView extraView, TypefacedTextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.extraView = extraView;
    this.valueView = valueView;
  }
}
