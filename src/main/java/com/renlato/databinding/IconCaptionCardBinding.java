/*
 * Abstract holder for four views of a card layout, a root ConstraintLayout, two text views and an
 * ImageView, stored by the protected constructor as subclasses pass them.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class IconCaptionCardBinding extends ViewDataBinding {

  public final TypefacedTextView captionText;

  public final ImageView logo;

  public final ConstraintLayout rootContainer;

  public final TypefacedTextView messageText;

  /**
   * messageText and captionText share a type, so only their positions around logo keep them apart.
   */
  protected IconCaptionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootContainer, TypefacedTextView messageText, ImageView logo,
      TypefacedTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.messageText = messageText;
    this.logo = logo;
    this.captionText = captionText;
  }
}
