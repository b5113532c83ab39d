/*
 * Holds the views of the points-history screen, including two nested bindings for included
 * layouts, a list, a progress bar and two text views. A subclass supplies them through the
 * protected constructor. Unlike most of these bindings, the inflate overloads take no parent. The
 * layout is always inflated detached, with either the default component or a given one.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class EazyPointHistoryFragmentBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Like headerLayout, this is a nested binding object, not a View; its views are reached through
   * its own fields.
   */
  public final com.renlato.databinding.ProfileHeaderBinding2 footerLayout;

  public final com.renlato.databinding.SimpleTextContainerBinding headerLayout;

  public final androidx.recyclerview.widget.RecyclerView historyList;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final androidx.core.widget.NestedScrollView scrollContainer;

  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  public final com.seltafen.zenvovio.view.TypefacedTextView emptyText;

  public final com.seltafen.zenvovio.view.TypefacedTextView totalText;

  public final android.widget.ProgressBar progressBar;

  /**
   * Parameters arrive in the subclass's order. emptyText and totalText share a type, and so do
   * rootLayout and contentLayout, so swapping either pair still compiles but binds the wrong view.
   */
  protected EazyPointHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, SimpleTextContainerBinding headerLayout,
      ProfileHeaderBinding2 footerLayout, NestedScrollView scrollContainer,
      ConstraintLayout contentLayout, ProgressBar progressBar, RecyclerView historyList,
      TypefacedTextView emptyText, TypefacedTextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.scrollContainer = scrollContainer;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.historyList = historyList;
    this.emptyText = emptyText;
    this.totalText = totalText;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  public static EazyPointHistoryFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static EazyPointHistoryFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent with attachToRoot false, so the layout gets no parent layout parameters
    // and the caller must attach the returned root itself.
    return (EazyPointHistoryFragmentBinding)inflateInternal(inflater, com.renlato.R.layout.fragment_eazy_point_history, null, false, component);
  }
}
