/*
 * Keeps references to ten views of a detail layout, including two spacer views and a
 * ConstraintLayout Group that can show or hide several of them together. Only a subclass can
 * create it, through the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class GroupDetailBinding extends ViewDataBinding {
  public final View bottomSpacer;

  public final Group group;

  public final View divider;

  public final TypefacedTextView dateText;

  public final TypefacedTextView priceText;

  public final ConstraintLayout rootLayout;

  public final TypefacedTextView statusText;

  public final TypefacedTextView subtitleText;

  public final View topSpacer;

  public final TypefacedTextView titleText;

  /**
   * The five TypefacedTextView arguments share a type, as do the three plain View arguments
   * (topSpacer, bottomSpacer, divider). Reordering within either set compiles but binds the wrong
   * views.
   */
  protected GroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topSpacer, View bottomSpacer, ConstraintLayout rootLayout, TypefacedTextView titleText,
      TypefacedTextView subtitleText, Group group, View divider, TypefacedTextView priceText,
      TypefacedTextView dateText, TypefacedTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topSpacer = topSpacer;
    this.bottomSpacer = bottomSpacer;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.group = group;
    this.divider = divider;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
  }
}
