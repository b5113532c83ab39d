/*
 * Holds a view pager, a tab layout, title and subtitle texts, an icon and a divider from one
 * layout. The constructor only stores them; connecting tabLayout to viewPager, for example with
 * setupWithViewPager, is left to the code that uses this binding.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabBinding extends ViewDataBinding {
  public final TypefacedTextView titleText;

  public final ImageView iconImage;

  public final View dividerView;

  public final ViewPager viewPager;

  public final TabLayout tabLayout;

  public final TypefacedTextView subtitleText;

  /**
   * Stores each view once in a final field; title and subtitle share a type, so their order must
   * match the subclass's call.
   */
  protected ViewPagerTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, ImageView iconImage, View dividerView, ViewPager viewPager,
      TabLayout tabLayout, TypefacedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.subtitleText = subtitleText;
  }
}
