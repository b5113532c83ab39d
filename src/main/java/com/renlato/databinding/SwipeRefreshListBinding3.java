/*
 * Abstract holder for the views of a swipe-to-refresh list layout: root and actions LinearLayouts,
 * a FrameLayout, a RecyclerView, a ProgressBar, four text views and the SwipeRefreshLayout. The
 * protected constructor stores them exactly as a subclass passes them. No inflate methods or data
 * binding live here.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class SwipeRefreshListBinding3 extends ViewDataBinding {

  public final TypefacedTextView actionText;

  public final LinearLayout actionsLayout;

  public final TypefacedTextView emptyText;

  public final TypefacedTextView errorText;

  public final TypefacedTextView footerText;

  public final FrameLayout listContainer;

  public final RecyclerView activeRecycler;

  public final ProgressBar loadingBar;

  public final LinearLayout rootLayout;

  /**
   * SwipeRefreshLayout reports pull-to-refresh gestures to a listener the caller registers on it;
   * none is set here.
   */
  public final SwipeRefreshLayout swipeContainer;

  /**
   * emptyText and errorText are adjacent TypefacedTextView parameters, as are actionText and
   * footerText, so swapping them compiles and binds the wrong views.
   */
  protected SwipeRefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView activeRecycler, FrameLayout listContainer,
      TypefacedTextView emptyText, TypefacedTextView errorText, ProgressBar loadingBar,
      LinearLayout actionsLayout, TypefacedTextView actionText, TypefacedTextView footerText,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.activeRecycler = activeRecycler;
    this.listContainer = listContainer;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.loadingBar = loadingBar;
    this.actionsLayout = actionsLayout;
    this.actionText = actionText;
    this.footerText = footerText;
    this.swipeContainer = swipeContainer;
  }
}
