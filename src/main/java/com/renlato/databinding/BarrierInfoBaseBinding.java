/*
 * Holds final references to nine views of one layout, two of them constraint barriers, for an
 * abstract data binding whose concrete subclass finds the views and passes them up. The fields are
 * public, so callers reach each view directly instead of looking it up by id.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class BarrierInfoBaseBinding extends ViewDataBinding {

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TypefacedTextView subtitleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TypefacedTextView valueText;

  @NonNull
  public final TypefacedTextView footerText;

  @NonNull
  public final TypefacedTextView badgeText;

  /**
   * Assigns each argument to the field of the same name. A subclass must pass the views in this
   * parameter order: several share the TypefacedTextView type, so a swap would still compile but
   * wire the wrong field.
   */
  protected BarrierInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier startBarrier, Barrier endBarrier, TypefacedTextView titleText,
      ConstraintLayout contentLayout, TypefacedTextView subtitleText, ImageView iconView,
      TypefacedTextView valueText, TypefacedTextView footerText, TypefacedTextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startBarrier = startBarrier;
    this.endBarrier = endBarrier;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.valueText = valueText;
    this.footerText = footerText;
    this.badgeText = badgeText;
  }
}
