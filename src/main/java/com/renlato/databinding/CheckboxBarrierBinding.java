/*
 * Holds typed references to five views as public final fields: a checkbox, an icon, a title, a
 * subtitle and the constraint Barrier that lines them up. No inflate method is declared here.
 * Instances come from a concrete subclass, which finds the views and passes them to the protected
 * constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class CheckboxBarrierBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TypefacedCheckBox checkBox;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final TypefacedTextView subtitleText;

  protected CheckboxBarrierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TypefacedCheckBox checkBox, ImageView iconView,
      TypefacedTextView titleText, TypefacedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.checkBox = checkBox;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
