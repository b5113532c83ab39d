/*
 * Holds typed references to the views of a search layout: a close icon, a title, a search text
 * field, a progress bar and a recycler view, along with a content layout and a barrier. Callers
 * reach these views as fields instead of looking each one up by id. Only a subclass can build it,
 * through the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.seltafen.zenvovio.view.customrecyclerview.AlphabeticRecyclerView;

public abstract class AlphabeticSearchBinding extends ViewDataBinding {
  public final ImageView close;

  public final Barrier contentBarrier;

  public final ConstraintLayout contentLayout;

  public final ProgressBar progressBar;

  public final AlphabeticRecyclerView recyclerView;

  public final TypefacedEditText searchEt;

  public final TypefacedTextView title;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding, then stores each view
   * in the final field of the same name.
   */
  protected AlphabeticSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, Barrier contentBarrier, ConstraintLayout contentLayout,
      ProgressBar progressBar, AlphabeticRecyclerView recyclerView, TypefacedEditText searchEt,
      TypefacedTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.contentBarrier = contentBarrier;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchEt = searchEt;
    this.title = title;
  }
}
