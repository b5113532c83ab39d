/*
 * Holds the views of a list screen with a progress bar, including two nested bindings for included
 * header and footer layouts. A subclass passes them through the protected constructor. No inflate
 * method is declared here.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithProgressBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Holds a nested binding, not a View; its views are reached through its own fields.
   */
  public final com.renlato.databinding.ProfileHeaderBinding2 footerLayout;

  public final com.renlato.databinding.SimpleTextContainerBinding headerLayout;

  public final androidx.recyclerview.widget.RecyclerView itemsList;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final android.widget.ProgressBar progressBar;

  /**
   * headerLayout and footerLayout have different binding types, so swapping them does not compile.
   */
  protected ListWithProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, SimpleTextContainerBinding headerLayout,
      ProfileHeaderBinding2 footerLayout, RecyclerView itemsList, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.itemsList = itemsList;
    this.progressBar = progressBar;
  }
}
