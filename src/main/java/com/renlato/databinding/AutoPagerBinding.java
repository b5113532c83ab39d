/*
 * Holds final references to the nine views of one layout: three text views, an image view, a
 * DotsIndicator, an AutoPager, two guidelines and the constraint layout root. It defines no
 * inflate or binding logic of its own. A concrete subclass passes each view into the protected
 * constructor, which stores it after ViewDataBinding's own setup.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.AutoPager;
import com.seltafen.zenvovio.view.DotsIndicator;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class AutoPagerBinding extends ViewDataBinding {

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TypefacedTextView subtitleText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TypefacedTextView actionText;

  @NonNull
  public final AutoPager autoPager;

  /**
   * Arguments are matched by position, so a subclass must pass them as title, dots, image, start
   * guideline, subtitle, end guideline, root, action and pager. Swapping two same-typed views,
   * such as the title and subtitle text views, compiles but exposes the wrong view.
   */
  protected AutoPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypefacedTextView titleText, DotsIndicator dotsIndicator,
      ImageView imageView, Guideline startGuideline, TypefacedTextView subtitleText,
      Guideline endGuideline, ConstraintLayout rootLayout, TypefacedTextView actionText,
      AutoPager autoPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.dotsIndicator = dotsIndicator;
    this.imageView = imageView;
    this.startGuideline = startGuideline;
    this.subtitleText = subtitleText;
    this.endGuideline = endGuideline;
    this.rootLayout = rootLayout;
    this.actionText = actionText;
    this.autoPager = autoPager;
  }
}
