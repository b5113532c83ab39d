/*
 * Holds the tab layout, the toolbar and a nested HeaderBinding for the eazypoint_pager_toolbar
 * layout, and inflates that layout through the data-binding base class.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;
import com.google.android.material.tabs.TabLayout;

public abstract class EazypointPagerToolbarBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  /**
   * header is itself a binding object, not a view, so the views of the included header are reached
   * through its own fields.
   */
  public final HeaderBinding header;

  public final Toolbar toolbar;

  protected EazypointPagerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, HeaderBinding header, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.header = header;
    this.toolbar = toolbar;
  }

  /**
   * Hands the default component to the four-argument overload.
   */
  public static EazypointPagerToolbarBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EazypointPagerToolbarBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root and attachToRoot pass straight to the inflater together with this layout's id and the
    // caller's component.
    return inflateInternal(inflater, R.layout.eazypoint_pager_toolbar, root, attachToRoot, component);
  }
}
