/*
 * Exposes the views of the timing_bottomsheet layout and inflates that layout into a binding.
 * Those views are a back icon, a title, a divider, a timingList RecyclerView, a content
 * ConstraintLayout and three guidelines. The three-argument inflate fills in the default component
 * and delegates. The four-argument form calls inflateInternal with the layout id and casts the
 * result to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class TimingBottomSheetBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView backIcon;
  public final Guideline topGuideline;
  public final View divider;
  public final ConstraintLayout contentLayout;
  public final Guideline bottomGuideline;
  public final RecyclerView timingList;
  public final TypefacedTextView title;
  public final Guideline endGuideline;
  /**
   * Views are stored once after the base constructor runs. Parameter order, not field order,
   * decides which argument lands in which field. This matters because the three Guideline
   * parameters are interchangeable by type.
   */
  protected TimingBottomSheetBinding(Object component, View view, int id, ImageView backIcon, Guideline topGuideline, View divider, ConstraintLayout contentLayout, Guideline bottomGuideline, RecyclerView timingList, TypefacedTextView title, Guideline endGuideline) {
    super(component, view, id);
    this.backIcon=backIcon;
    this.topGuideline=topGuideline;
    this.divider=divider;
    this.contentLayout=contentLayout;
    this.bottomGuideline=bottomGuideline;
    this.timingList=timingList;
    this.title=title;
    this.endGuideline=endGuideline;
  }


  /**
   * Delegates with the default component. attachToRoot decides whether the inflated view is added to
   * root.
   */
  public static TimingBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static TimingBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (TimingBottomSheetBinding)inflateInternal(inflater, R.layout.timing_bottomsheet, root, attachToRoot, component);
  }


}
