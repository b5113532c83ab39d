/*
 * Holds five views of a header card as public final fields, set once by the constructor from
 * whatever a subclass passes in.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class HeaderCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TypefacedTextView title;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TypefacedTextView subTitle;

  @NonNull
  public final TypefacedTextView button;

  /**
   * Arguments map to fields by position. title, subTitle and button share a type, so a subclass
   * that swaps them still compiles but fills the wrong fields.
   */
  protected HeaderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TypefacedTextView title, ConstraintLayout root,
      TypefacedTextView subTitle, TypefacedTextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.root = root;
    this.subTitle = subTitle;
    this.button = button;
  }
}
