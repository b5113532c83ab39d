/*
 * Holds typed references to two text views and a RatingBar. It also keeps a protected
 * mCurrentCount that subclasses can read and write; the constructor leaves it at 0.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RatingItemBinding3 extends ViewDataBinding {
  protected int mCurrentCount;

  public final AppCompatTextView rateTitle;

  public final AppCompatTextView rateType;

  public final RatingBar ratingBar;

  protected RatingItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView rateTitle, AppCompatTextView rateType, RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateTitle = rateTitle;
    this.rateType = rateType;
    this.ratingBar = ratingBar;
  }
}
