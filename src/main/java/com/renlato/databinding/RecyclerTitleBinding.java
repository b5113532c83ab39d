/*
 * Holds typed references to a recycler view and its title text for a subclass that maps the
 * layout. It also carries a nullable title variable, mTitle, that subclasses can read and write.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RecyclerTitleBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull public final com.seltafen.zenvovio.view.TypefacedTextView titleView;
  // variables
  @Nullable
  protected String mTitle;

  protected RecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.recyclerview.widget.RecyclerView recyclerView
    , com.seltafen.zenvovio.view.TypefacedTextView titleView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
}
