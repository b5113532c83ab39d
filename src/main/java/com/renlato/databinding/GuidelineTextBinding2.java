/*
 * Holds typed references to a Guideline and two text views as public final fields. A concrete
 * subclass supplies the views to the protected constructor, which forwards the component, root and
 * field count to ViewDataBinding.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class GuidelineTextBinding2 extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final TypefacedTextView subtitleText;

  protected GuidelineTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TypefacedTextView titleText, TypefacedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
