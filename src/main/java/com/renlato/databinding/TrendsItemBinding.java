/*
 * Declares the views of a trends item layout as final fields set by the constructor: four text
 * views and a custom image view. A protected Trends model is held for subclasses.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.model.Trends;
import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TrendsItemBinding extends ViewDataBinding {

  public final TypefacedTextView titleView;

  public final TypefacedTextView subtitleView;

  public final CustomImageView imageView;

  public final TypefacedTextView amountView;

  public final TypefacedTextView actionView;

  protected Trends trends;

  protected TrendsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleView, TypefacedTextView subtitleView, CustomImageView imageView,
      TypefacedTextView amountView, TypefacedTextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
    this.amountView = amountView;
    this.actionView = actionView;
  }

  /**
   * Subclasses define how a Trends value is stored in the protected field and applied; this class
   * never sets it itself.
   */
  public abstract void setTrends(Trends trends);
}
