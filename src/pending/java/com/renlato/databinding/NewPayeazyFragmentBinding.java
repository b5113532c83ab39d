package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.seltafen.zenvovio.view.tutorials.ToolTip;

/**
 * View references for the search screen. There is no inflate method here, so instances come from a
 * subclass.
 */
public abstract class NewPayeazyFragmentBinding extends ViewDataBinding {

  public final TypefacedEditText searchInput;
  public final ImageView backIcon;
  public final View divider;
  public final TypefacedTextView titleText;
  public final TypefacedTextView subtitleText;
  public final TypefacedTextView priceText;
  public final TypefacedTextView resultCountText;
  public final TypefacedTextView hintText;
  /**
   * filterIcon and headerLayout are included bindings, not views, so their views are reached
   * through those bindings.
   */
  public final ProfileHeaderBinding2 filterIcon;
  /**
   * errorText and noResultsText are ImageView fields despite their names, so they take images, not
   * text.
   */
  public final ImageView errorText;
  public final ImageView noResultsText;
  public final TypefacedTextView emptyText;
  public final TypefacedTextView sortText;
  public final ToolTip toolTip;
  public final ConstraintLayout contentLayout;
  public final FastfoodHomeBinding headerLayout;
  public final ConstraintLayout footerLayout;
  public final ConstraintLayout rootLayout;
  public final ProgressBar loadingBar;
  public final LinearLayout scrollContainer;
  public final TypefacedTextView headerText;
  public final TypefacedTextView footerText;
  public final NestedScrollView scrollView;

  /**
   * Each parameter is stored as is into the field of the same name. Arguments must follow this
   * exact order because several share a type.
   */
  protected NewPayeazyFragmentBinding(Object bindingComponent, View root, int localFieldCount
    ,TypefacedEditText searchInput
    ,ImageView backIcon
    ,View divider
    ,TypefacedTextView titleText
    ,TypefacedTextView subtitleText
    ,TypefacedTextView priceText
    ,TypefacedTextView resultCountText
    ,TypefacedTextView hintText
    ,ProfileHeaderBinding2 filterIcon
    ,ImageView errorText
    ,ImageView noResultsText
    ,TypefacedTextView emptyText
    ,TypefacedTextView sortText
    ,ToolTip toolTip
    ,ConstraintLayout contentLayout
    ,FastfoodHomeBinding headerLayout
    ,ConstraintLayout footerLayout
    ,ConstraintLayout rootLayout
    ,ProgressBar loadingBar
    ,LinearLayout scrollContainer
    ,TypefacedTextView headerText
    ,TypefacedTextView footerText
    ,NestedScrollView scrollView
    ) {
    super(bindingComponent, root, localFieldCount);
    this.searchInput = searchInput;
    this.backIcon = backIcon;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.resultCountText = resultCountText;
    this.hintText = hintText;
    this.filterIcon = filterIcon;
    this.errorText = errorText;
    this.noResultsText = noResultsText;
    this.emptyText = emptyText;
    this.sortText = sortText;
    this.toolTip = toolTip;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.rootLayout = rootLayout;
    this.loadingBar = loadingBar;
    this.scrollContainer = scrollContainer;
    this.headerText = headerText;
    this.footerText = footerText;
    this.scrollView = scrollView;
  }
}
