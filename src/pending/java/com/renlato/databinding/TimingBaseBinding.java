package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TimingBaseBinding extends ViewDataBinding {

  public final View divider;
  public final ConstraintLayout container;
  public final TypefacedTextView subtitleText;
  public final TypefacedTextView titleText;

  /**
   * Parameters are in a different order from the fields. subtitleText and titleText share a type,
   * so passing them swapped compiles but binds the wrong views.
   */
  protected TimingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TypefacedTextView subtitleText, View divider, ConstraintLayout container,
      TypefacedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.container = container;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
