/*
 * Holds eleven views of a card layout as public final fields, each set once by the constructor;
 * the class adds no binding logic of its own and leaves that to subclasses.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ContentCardBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView title;

  @NonNull
  public final Group group;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView card;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TypefacedTextView subtitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TypefacedTextView footer;

  /**
   * Subclasses must pass views in this parameter order. title, subtitle and footer share one type,
   * and so do the two guidelines and the two dividers, so swapping any of them compiles but puts
   * the view in the wrong field.
   */
  protected ContentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView title, Group group, Guideline topGuideline, ImageView icon,
      CardView card, View dividerTop, TypefacedTextView subtitle, ConstraintLayout container,
      View dividerBottom, Guideline bottomGuideline, TypefacedTextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.group = group;
    this.topGuideline = topGuideline;
    this.icon = icon;
    this.card = card;
    this.dividerTop = dividerTop;
    this.subtitle = subtitle;
    this.container = container;
    this.dividerBottom = dividerBottom;
    this.bottomGuideline = bottomGuideline;
    this.footer = footer;
  }
}
