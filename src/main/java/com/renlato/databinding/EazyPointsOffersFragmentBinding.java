/*
 * Holds typed references to a fragment layout's views: two recycler views, a scroll view, a
 * progress bar, a title and a root container, plus two included layouts held as their own binding
 * types. The static inflate methods build it from fragment_eazy_points_offers through
 * inflateInternal. That call returns the binding registered for the layout, and the code casts it
 * to this abstract type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class EazyPointsOffersFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TypefacedTextView titleText;

  /**
   * Holds an included layout as its binding object, so its inner views are reached through this
   * object rather than through fields here.
   */
  public final ProfileHeaderBinding2 eazyPointsHeader;

  public final RecyclerView offersRecycler;

  public final RecyclerView categoriesRecycler;

  public final NestedScrollView scrollView;

  public final ProgressBar progressBar;

  /**
   * Also holds an included layout's binding rather than a view.
   */
  public final CardImageBinding toolbarInclude;

  protected EazyPointsOffersFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TypefacedTextView titleText,
      ProfileHeaderBinding2 eazyPointsHeader, RecyclerView offersRecycler,
      RecyclerView categoriesRecycler, NestedScrollView scrollView, ProgressBar progressBar,
      CardImageBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.eazyPointsHeader = eazyPointsHeader;
    this.offersRecycler = offersRecycler;
    this.categoriesRecycler = categoriesRecycler;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.toolbarInclude = toolbarInclude;
  }

  public static EazyPointsOffersFragmentBinding inflate(LayoutInflater inflater) {
    // Delegates with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static EazyPointsOffersFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and its layout_
    // attributes are dropped, so the caller must add getRoot() to a container. The cast throws
    // ClassCastException if the binding made for this layout is not a subclass.
    return (EazyPointsOffersFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_eazy_points_offers, null, false, component);
  }
}
