/*
 * Holds a root layout, header and footer nested bindings, a list and a progress bar, passed in by
 * a subclass. The fields are final and set once in the constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithProgressBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * A nested binding for an included layout, so the header views are reached through its own
   * fields.
   */
  public final OverlayItemBinding headerInclude;

  public final ProfileHeaderBinding2 footerInclude;

  public final RecyclerView itemsList;

  public final ProgressBar loadingBar;

  protected ListWithProgressBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, OverlayItemBinding headerInclude,
      ProfileHeaderBinding2 footerInclude, RecyclerView itemsList, ProgressBar loadingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
    this.itemsList = itemsList;
    this.loadingBar = loadingBar;
  }
}
