/*
 * Holds the views of a sheet layout: three recycler views, several labels, a Group, guidelines and
 * a barrier for positioning, a done button, a loader, a close icon, a helper text, and a
 * snackBarView container with an error text. Nothing here sets their content. The constructor
 * stores the views a subclass passes, and the inflate pair builds the binding from
 * fragment_select_data_pax_sheet under the given parent.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class SelectDataPaxSheetBinding extends ViewDataBinding {
  public final TypefacedTextView titleText;

  public final Barrier contentBarrier;

  public final RecyclerView paxRecycler;

  /**
   * rowLayout and actionLayout are typed as text views, not layouts, so only TextView methods
   * apply to them.
   */
  public final TypefacedTextView rowLayout;

  public final TypefacedTextView childrenLabel;

  public final TypefacedTextView infantsLabel;

  public final TypefacedTextView seniorsLabel;

  public final TypefacedTextView actionLayout;

  public final View divider;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting a
   * member's visibility directly can be overridden by the group.
   */
  public final Group paxGroup;

  /**
   * Guidelines and barriers take no space and draw nothing; they only anchor constraints for the
   * other views.
   */
  public final Guideline startGuideline;

  public final Guideline centerGuideline;

  public final Guideline endGuideline;

  public final ConstraintLayout contentLayout;

  public final RecyclerView dataRecycler;

  public final TypefacedTextView doneButton;

  public final ProgressBar loader;

  public final LinearLayout footerLayout;

  public final ConstraintLayout summaryLayout;

  public final ImageView closeIcon;

  public final RecyclerView suggestionRecycler;

  public final TypefacedTextView helperText;

  public final ConstraintLayout snackBarView;

  public final TypefacedTextView errorText;

  public final View bottomDivider;

  /**
   * The 25 view arguments must come in exactly this order; many share a type, so swapping two text
   * views compiles and silently binds each field to the other view.
   */
  protected SelectDataPaxSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, Barrier contentBarrier, RecyclerView paxRecycler,
      TypefacedTextView rowLayout, TypefacedTextView childrenLabel,
      TypefacedTextView infantsLabel, TypefacedTextView seniorsLabel,
      TypefacedTextView actionLayout, View divider, Group paxGroup, Guideline startGuideline,
      Guideline centerGuideline, Guideline endGuideline, ConstraintLayout contentLayout,
      RecyclerView dataRecycler, TypefacedTextView doneButton, ProgressBar loader,
      LinearLayout footerLayout, ConstraintLayout summaryLayout, ImageView closeIcon,
      RecyclerView suggestionRecycler, TypefacedTextView helperText,
      ConstraintLayout snackBarView, TypefacedTextView errorText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentBarrier = contentBarrier;
    this.paxRecycler = paxRecycler;
    this.rowLayout = rowLayout;
    this.childrenLabel = childrenLabel;
    this.infantsLabel = infantsLabel;
    this.seniorsLabel = seniorsLabel;
    this.actionLayout = actionLayout;
    this.divider = divider;
    this.paxGroup = paxGroup;
    this.startGuideline = startGuideline;
    this.centerGuideline = centerGuideline;
    this.endGuideline = endGuideline;
    this.contentLayout = contentLayout;
    this.dataRecycler = dataRecycler;
    this.doneButton = doneButton;
    this.loader = loader;
    this.footerLayout = footerLayout;
    this.summaryLayout = summaryLayout;
    this.closeIcon = closeIcon;
    this.suggestionRecycler = suggestionRecycler;
    this.helperText = helperText;
    this.snackBarView = snackBarView;
    this.errorText = errorText;
    this.bottomDivider = bottomDivider;
  }

  public static SelectDataPaxSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SelectDataPaxSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding made for this layout does not extend this
    // class; with a parent and attachToRoot false, the parent supplies layout params but the view
    // is not added.
    return (SelectDataPaxSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_data_pax_sheet, root, attachToRoot, component);
  }
}
