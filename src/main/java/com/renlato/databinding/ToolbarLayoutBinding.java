/*
 * Holds final references to a CollapsingToolbarLayout and a Toolbar, both handed in by a subclass
 * after the base ViewDataBinding constructor runs.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ToolbarLayoutBinding extends androidx.databinding.ViewDataBinding {
  public final CollapsingToolbarLayout collapsingToolbar;
  public final Toolbar toolbar;
  protected ToolbarLayoutBinding(Object component, View view, int id, CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar) {
    super(component, view, id);
    this.collapsingToolbar=collapsingToolbar;
    this.toolbar=toolbar;
  }


}
