/*
 * Holds final references to a barrier, a label and a custom rating bar for an abstract binding. A
 * subclass finds the views and passes them up, and the constructor only stores them in the
 * matching fields.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomRatingBar;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RatingBarBaseBinding extends ViewDataBinding {

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TypefacedTextView labelText;

  @NonNull
  public final CustomRatingBar ratingBar;

  protected RatingBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TypefacedTextView labelText, CustomRatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.labelText = labelText;
    this.ratingBar = ratingBar;
  }
}
