/*
 * Keeps typed references to ten views of one layout, including a ConstraintLayout Barrier and
 * Guideline. There is no inflate method, so instances come only from a concrete subclass calling
 * the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class BarrierGuidelineBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final Guideline bottomGuideline;

  public final TypefacedTextView dateText;

  public final TypefacedTextView detailText;

  public final ImageView image;

  public final TypefacedTextView priceText;

  public final TypefacedTextView statusText;

  public final TypefacedTextView subtitleText;

  public final TypefacedTextView titleText;

  public final TypefacedTextView valueText;

  /**
   * Arguments arrive in a different order from the field declarations. Seven of them are
   * TypefacedTextView, so a swapped pair such as titleText and subtitleText compiles and binds the
   * wrong views without error.
   */
  protected BarrierGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TypefacedTextView detailText, TypefacedTextView valueText,
      Guideline bottomGuideline, TypefacedTextView titleText, TypefacedTextView subtitleText,
      TypefacedTextView priceText, ImageView image, TypefacedTextView dateText,
      TypefacedTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.detailText = detailText;
    this.valueText = valueText;
    this.bottomGuideline = bottomGuideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.image = image;
    this.dateText = dateText;
    this.statusText = statusText;
  }
}
