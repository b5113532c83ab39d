/*
 * Holds a toolbar include binding, a ViewPager and a TabLayout for a tabbed screen. A subclass
 * passes them in and they are stored once.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding3 extends ViewDataBinding {
  /**
   * A nested binding; the toolbar's views live in its own fields.
   */
  public final ProfileHeaderBinding2 toolbarInclude;

  public final ViewPager pager;

  /**
   * Linking the tabs to the pager, for example via setupWithViewPager, is left to callers.
   */
  public final TabLayout tabs;

  protected TabbedPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ProfileHeaderBinding2 toolbarInclude, ViewPager pager, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.pager = pager;
    this.tabs = tabs;
  }
}
