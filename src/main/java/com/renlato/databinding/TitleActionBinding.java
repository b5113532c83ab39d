/*
 * Abstract holder for a title with an action text inside a ConstraintLayout. The constructor
 * stores the three views in public final fields, and a concrete subclass built elsewhere supplies
 * them.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TitleActionBinding extends ViewDataBinding {
  /**
   * titleText and actionText share a type, so swapping them in a subclass call compiles and shows
   * only at run time.
   */
  protected TitleActionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TypefacedTextView titleText
      , ConstraintLayout rootLayout
      , TypefacedTextView actionText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.actionText = actionText;
  }
  @NonNull
  public final TypefacedTextView titleText;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TypefacedTextView actionText;
}
