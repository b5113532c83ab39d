package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Holder for a card placed between two guidelines. startGuide and endGuide only position views and
 * are not drawn.
 */
public abstract class GuidelinedCardBinding extends ViewDataBinding {

  public final TypefacedTextView captionText;

  public final View divider;

  public final Guideline endGuide;

  public final ImageView heroIcon;

  public final TypefacedTextView labelText;

  public final Guideline startGuide;

  /**
   * labelText and captionText share a type, as do startGuide and endGuide. Keep this order when
   * passing arguments.
   */
  protected GuidelinedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView heroIcon, View divider, TypefacedTextView labelText, Guideline startGuide,
      Guideline endGuide, TypefacedTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heroIcon = heroIcon;
    this.divider = divider;
    this.labelText = labelText;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.captionText = captionText;
  }
}
