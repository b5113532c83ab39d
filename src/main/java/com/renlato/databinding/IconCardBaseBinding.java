/*
 * Holds final references to an icon, a title, a divider and two ConstraintLayouts of one card
 * layout. The binding is abstract: a subclass locates the views and passes them to the
 * constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class IconCardBaseBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  /**
   * Stores each view under the field of the same name. container and contentLayout share a type,
   * so swapping them would still compile.
   */
  protected IconCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout container, TypefacedTextView titleText,
      ConstraintLayout contentLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.divider = divider;
  }
}
