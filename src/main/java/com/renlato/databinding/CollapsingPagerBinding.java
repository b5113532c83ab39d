/*
 * Exposes the views of a screen as public final fields: a collapsing toolbar, a header image, a
 * ViewPager with a page indicator, a content frame, a status bar view, a divider and a back icon.
 * A concrete subclass looks the views up and passes them to the protected constructor in parameter
 * order. Nothing here binds data or observes fields.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltafen.zenvovio.view.PagerIndicatorView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

abstract public class CollapsingPagerBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ImageView headerImage;

  public final PagerIndicatorView pagerIndicator;

  public final FrameLayout contentFrame;

  public final ViewPager viewPager;

  /**
   * statusBar and divider are plain View references, so a caller needs a cast to use anything
   * beyond View methods.
   */
  public final View statusBar;

  public final View divider;

  public final ImageView backIcon;

  public final Toolbar toolbar;

  /**
   * Each argument is stored exactly once. Because the fields are final, a binding keeps the same
   * view instances for its whole life, and inflating a new layout needs a new binding object.
   */
  protected CollapsingPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout rootLayout, CollapsingToolbarLayout collapsingToolbar,
                                   ImageView headerImage, PagerIndicatorView pagerIndicator,
                                   FrameLayout contentFrame, ViewPager viewPager, View statusBar,
                                   View divider, ImageView backIcon, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.headerImage = headerImage;
    this.pagerIndicator = pagerIndicator;
    this.contentFrame = contentFrame;
    this.viewPager = viewPager;
    this.statusBar = statusBar;
    this.divider = divider;
    this.backIcon = backIcon;
    this.toolbar = toolbar;
  }
}
