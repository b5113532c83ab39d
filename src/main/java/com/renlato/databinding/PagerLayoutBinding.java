/*
 * Holds final references to the views of a pager screen: title and subtitle texts, a progress bar,
 * a footer with action texts and a divider, a NonSwipeableViewPager and the nested binding of an
 * included tab header. A subclass passes them in, and they are set once through the constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.NonSwipeableViewPager;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class PagerLayoutBinding extends androidx.databinding.ViewDataBinding {
  public final Barrier barrier;
  public final ConstraintLayout container;
  public final TypefacedTextView titleText;
  public final LinearLayout tabContainer;
  /**
   * This is a child binding of type ProfileHeaderBinding2, not a view; the included layout's views
   * are reached through its fields.
   */
  public final ProfileHeaderBinding2 tabs;
  public final TypefacedTextView subtitleText;
  public final ProgressBar progressBar;
  public final LinearLayout footerLayout;
  public final View divider;
  public final TypefacedTextView actionText;
  public final TypefacedTextView secondaryText;
  public final NonSwipeableViewPager viewPager;
  public final ConstraintLayout mainLayout;
  /**
   * mainLayout is the first view parameter although its field is declared last, so subclasses must
   * follow this parameter order rather than the field order.
   */
  protected PagerLayoutBinding(Object component, View view, int id, ConstraintLayout mainLayout, Barrier barrier, ConstraintLayout container, TypefacedTextView titleText, LinearLayout tabContainer, ProfileHeaderBinding2 tabs, TypefacedTextView subtitleText, ProgressBar progressBar, LinearLayout footerLayout, View divider, TypefacedTextView actionText, TypefacedTextView secondaryText, NonSwipeableViewPager viewPager) {
    super(component, view, id);
    this.mainLayout=mainLayout;
    this.barrier=barrier;
    this.container=container;
    this.titleText=titleText;
    this.tabContainer=tabContainer;
    this.tabs=tabs;
    this.subtitleText=subtitleText;
    this.progressBar=progressBar;
    this.footerLayout=footerLayout;
    this.divider=divider;
    this.actionText=actionText;
    this.secondaryText=secondaryText;
    this.viewPager=viewPager;
  }


}
