/*
 * Gives typed access to a Lottie animation view, two text views, a divider, a top spacer and the
 * root ConstraintLayout of one layout. A subclass fills them in through the protected constructor,
 * and nothing is bound here.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class LottieAnimationBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final View divider;

  public final ConstraintLayout rootLayout;

  public final TypefacedTextView subtitleText;

  public final View topSpacer;

  public final TypefacedTextView titleText;

  /**
   * The View pair topSpacer and divider, and the text pair titleText and subtitleText, can each be
   * swapped without a compile error.
   */
  protected LottieAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topSpacer, LottieAnimationView animationView, ConstraintLayout rootLayout,
      TypefacedTextView titleText, View divider, TypefacedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topSpacer = topSpacer;
    this.animationView = animationView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
  }
}
