package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TimingBaseBinding extends ViewDataBinding {

  public final View divider;
  public final ConstraintLayout ratingContainer;
  public final TypefacedTextView rating;
  public final TypefacedTextView reviewCount;

  /**
   * Parameters are in a different order from the fields. rating and reviewCount share a type,
   * so passing them swapped compiles but binds the wrong views.
   */
  protected TimingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TypefacedTextView rating, View divider, ConstraintLayout ratingContainer,
      TypefacedTextView reviewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ratingContainer = ratingContainer;
    this.rating = rating;
    this.reviewCount = reviewCount;
  }
}
