/*
 * Abstract holder for a layout that combines a logo image, a title and subtitle, two plain text
 * views, a divider and two guidelines inside a ConstraintLayout. It has no inflate method of its
 * own. A concrete subclass built elsewhere passes the views to the constructor, which stores each
 * one in a public final field.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class CustomImageTitleBinding extends ViewDataBinding {
  /**
   * Parameter order is fixed. primaryText and secondaryText are AppCompatTextView, while titleText
   * and subtitleText are TypefacedTextView, so code reaching these fields gets different APIs for
   * each pair.
   */
  protected CustomImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View dividerView
      , AppCompatTextView primaryText
      , AppCompatTextView secondaryText
      , TypefacedTextView titleText
      , Guideline startGuideline
      , TypefacedTextView subtitleText
      , CustomImageView logoImage
      , ConstraintLayout rootLayout
      , Guideline endGuideline
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.subtitleText = subtitleText;
    this.logoImage = logoImage;
    this.rootLayout = rootLayout;
    this.endGuideline = endGuideline;
  }
  @NonNull
  public final View dividerView;
  @NonNull
  public final AppCompatTextView primaryText;
  @NonNull
  public final AppCompatTextView secondaryText;
  @NonNull
  public final TypefacedTextView titleText;
  @NonNull
  public final Guideline startGuideline;
  @NonNull
  public final TypefacedTextView subtitleText;
  @NonNull
  public final CustomImageView logoImage;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final Guideline endGuideline;
}
