/*
 * Abstract holder for an icon card laid out between a start and an end guideline. The constructor
 * stores each view in a public final field, and a concrete subclass built elsewhere supplies the
 * views.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class GuidelineCardBinding extends ViewDataBinding {
  /**
   * Subclasses must keep this parameter order. The guidelines are held as fields, so code can move
   * them at run time through their layout params.
   */
  protected GuidelineCardBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Guideline startGuideline
      , ImageView iconImage
      , ConstraintLayout rootLayout
      , Guideline endGuideline
      , TypefacedTextView titleText
      , TypefacedTextView subtitleText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.endGuideline = endGuideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
  @NonNull
  public final Guideline startGuideline;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final Guideline endGuideline;
  @NonNull
  public final TypefacedTextView titleText;
  @NonNull
  public final TypefacedTextView subtitleText;
}
