/*
 * Holds references to two text views, a subtitle and a title, which the protected constructor
 * assigns once.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TitleSubtitleBinding2 extends ViewDataBinding {

  public final TypefacedTextView subtitleText;
  public final TypefacedTextView titleText;

  /**
   * Both parameters are TypefacedTextView, so swapping subtitleText and titleText compiles but
   * exchanges the views.
   */
  protected TitleSubtitleBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , TypefacedTextView subtitleText, TypefacedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
