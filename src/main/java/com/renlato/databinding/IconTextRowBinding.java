/*
 * Abstract holder of direct references to a row's views: a background View, two ImageViews, a
 * ConstraintLayout and two TypefacedTextViews. Instances exist only through a concrete subclass.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class IconTextRowBinding extends ViewDataBinding {

  public final View backgroundView;

  public final ImageView logo;

  public final ConstraintLayout rootLayout;

  public final ImageView arrowIcon;

  public final TypefacedTextView titleText;

  public final TypefacedTextView subtitleText;

  /**
   * Stores the six view references in parameter order. A subclass must pass them in this order,
   * because several arguments share a type and a swap would not fail to compile.
   */
  protected IconTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, ImageView logo, ConstraintLayout rootLayout, ImageView arrowIcon,
      TypefacedTextView titleText, TypefacedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.logo = logo;
    this.rootLayout = rootLayout;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
