/*
 * Holds the views of a leaderboard fragment layout: an icon, a header and a footer included as
 * their own bindings, a content container, a progress bar and a list. inflate builds it from
 * leaderboard_listing_frag under the given parent, and the three-argument form fills in the
 * default binding component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

public abstract class LeaderboardListingBinding extends ViewDataBinding {
  public final ImageView leaderIcon;

  /**
   * Included layouts are exposed as binding objects, so their inner views are reached through
   * them.
   */
  public final SimpleTextContainerBinding headerInclude;

  public final ProfileHeaderBinding2 footerInclude;

  public final ConstraintLayout contentLayout;

  public final ProgressBar progressBar;

  public final RecyclerView restaurantList;

  /**
   * Stores each argument once in a final field, so these references cannot be pointed at other
   * views later.
   */
  protected LeaderboardListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leaderIcon, SimpleTextContainerBinding headerInclude,
      ProfileHeaderBinding2 footerInclude, ConstraintLayout contentLayout, ProgressBar progressBar,
      RecyclerView restaurantList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leaderIcon = leaderIcon;
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.restaurantList = restaurantList;
  }

  public static LeaderboardListingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LeaderboardListingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root at once; with
    // false, root only supplies layout params; a null root ignores the flag.
    return (LeaderboardListingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.leaderboard_listing_frag, root, attachToRoot, component);
  }
}
