/*
 * Holds the views of a swipe-to-refresh screen, including two refresh containers, a list, a
 * progress bar, a fragment container and two nested bindings for included layouts. It also keeps a
 * refreshing flag that subclasses set through the abstract setRefreshing. The protected
 * constructor stores every view; no inflate method is declared here.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltafen.zenvovio.view.FragmentContainerView;
import com.seltafen.zenvovio.view.MultiSwipeRefreshLayout;

public abstract class SwipeRefreshFragmentBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Left for subclasses to fill; this class never reads or writes it, so it stays false until
   * something assigns it.
   */
  protected boolean refreshing;

  /**
   * Holds a nested binding, not a View; toolbarLayout is another, of a different binding type.
   */
  public final com.renlato.databinding.IconCardBinding emptyState;

  public final android.widget.ImageView emptyIcon;

  public final com.seltafen.zenvovio.view.FragmentContainerView fragmentContainer;

  public final com.renlato.databinding.ExpandableListBinding toolbarLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  public final androidx.recyclerview.widget.RecyclerView itemsList;

  /**
   * A plain SwipeRefreshLayout, while swipeContainer is a MultiSwipeRefreshLayout.
   */
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  public final com.seltafen.zenvovio.view.MultiSwipeRefreshLayout swipeContainer;

  public final android.widget.ProgressBar progressBar;

  /**
   * refreshLayout and swipeContainer are separate views. Stopping the spinner on one does not
   * affect the other.
   */
  protected SwipeRefreshFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyIcon, FragmentContainerView fragmentContainer,
      ExpandableListBinding toolbarLayout, ConstraintLayout contentLayout,
      SwipeRefreshLayout refreshLayout, IconCardBinding emptyState, ProgressBar progressBar,
      RecyclerView itemsList, MultiSwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.fragmentContainer = fragmentContainer;
    this.toolbarLayout = toolbarLayout;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.emptyState = emptyState;
    this.progressBar = progressBar;
    this.itemsList = itemsList;
    this.swipeContainer = swipeContainer;
  }

  /**
   * Sets the refreshing.
   *
   * @param refreshing The refreshing to set.
   */
  public abstract void setRefreshing(boolean refreshing);
}
