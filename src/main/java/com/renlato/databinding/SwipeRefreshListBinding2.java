/*
 * Holds a swipe-to-refresh list layout: a refresh container, a recycler view, a progress bar and
 * two included layouts held as their own bindings. It has no inflate helpers, and the constructor
 * only stores what a subclass passes.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshListBinding2 extends ViewDataBinding {
  public final SimpleTextContainerBinding headerInclude;

  public final ProfileHeaderBinding2 emptyInclude;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  /**
   * SwipeRefreshLayout shows its own spinner while refreshing, apart from progressBar; it stays
   * visible until setRefreshing(false) is called.
   */
  public final SwipeRefreshLayout swipeRefresh;

  protected SwipeRefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleTextContainerBinding headerInclude, ProfileHeaderBinding2 emptyInclude,
      ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.emptyInclude = emptyInclude;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
