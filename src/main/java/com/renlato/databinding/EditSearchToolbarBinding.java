/*
 * Abstract holder for a search toolbar's views, whose constructor stores them in public final
 * fields. It offers no inflate method, so only a concrete subclass built elsewhere creates it.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedEditText;

public abstract class EditSearchToolbarBinding extends ViewDataBinding {
  /**
   * contentGroup is a ConstraintLayout Group, so its visibility setting applies to the views it
   * references.
   */
  protected EditSearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View dividerView
      , TypefacedEditText searchInput
      , Group contentGroup
      , Toolbar toolbar
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.searchInput = searchInput;
    this.contentGroup = contentGroup;
    this.toolbar = toolbar;
  }
  @NonNull
  public final View dividerView;
  @NonNull
  public final TypefacedEditText searchInput;
  @NonNull
  public final Group contentGroup;
  @NonNull
  public final Toolbar toolbar;
}
