/*
 * Holds typed references to a constraint container, a recycler view and two text views from one
 * layout, set once by the constructor. It has no inflate helpers, so an instance comes only from a
 * subclass that has already located the views.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ConstraintRecyclerTitleBinding extends ViewDataBinding {
  public final ConstraintLayout constraintContainer;

  public final RecyclerView recyclerView;

  public final TypefacedTextView titleText;

  public final TypefacedTextView subtitleText;

  /**
   * Passes _localFieldCount to the superclass unchanged and stores each view argument as given;
   * the two text views share a type, so their order alone decides which is which.
   */
  protected ConstraintRecyclerTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintContainer, RecyclerView recyclerView,
      TypefacedTextView titleText, TypefacedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintContainer = constraintContainer;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
