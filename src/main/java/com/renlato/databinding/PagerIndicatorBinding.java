/*
 * Holds typed references for a layout with a ViewPager, a page indicator, a frame container and a
 * logo, filled by a subclass through the protected constructor. The constructor's parameter order
 * differs from the field order, so subclasses must follow the parameter list.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class PagerIndicatorBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
  @NonNull public final android.widget.ImageView logo;
  @NonNull public final com.seltafen.zenvovio.view.PagerIndicatorView pageIndicator;
  @NonNull public final android.widget.FrameLayout frameContainer;
  @NonNull public final androidx.viewpager.widget.ViewPager viewPager;

  protected PagerIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.viewpager.widget.ViewPager viewPager
    , com.seltafen.zenvovio.view.PagerIndicatorView pageIndicator
    , android.widget.FrameLayout frameContainer
    , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
    , android.widget.ImageView logo
  ) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.pageIndicator = pageIndicator;
    this.frameContainer = frameContainer;
    this.layoutRoot = layoutRoot;
    this.logo = logo;
  }
}
