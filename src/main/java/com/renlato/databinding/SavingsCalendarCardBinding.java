/*
 * Gives typed access to the views of the savings calendar landing card, including a ToolTip view
 * and a nested binding, SavingSeekbarItemBinding. It inflates that card into a parent the caller
 * gives. The three-argument inflate only adds the default component, so both overloads end in the
 * same inflateInternal call.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.seltafen.zenvovio.view.tutorials.ToolTip;
import com.renlato.R;

public abstract class SavingsCalendarCardBinding extends ViewDataBinding {
  public final View tierRow;

  public final TypefacedTextView baseTier;

  public final Group tierContainer;

  /**
   * A binding object rather than a view, so the views it holds are reached through this field's
   * own members.
   */
  public final SavingSeekbarItemBinding seekbarGroup;

  public final TypefacedTextView premiumTier;

  public final TypefacedTextView tooltipDescription;

  public final ToolTip tooltipView;

  /**
   * baseTier, premiumTier and tooltipDescription share a type and are not adjacent, so reordering the
   * arguments compiles but binds the wrong text views.
   */
  protected SavingsCalendarCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView baseTier, TypefacedTextView premiumTier, SavingSeekbarItemBinding seekbarGroup,
      View tierRow, TypefacedTextView tooltipDescription, Group tierContainer, ToolTip tooltipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTier = baseTier;
    this.premiumTier = premiumTier;
    this.seekbarGroup = seekbarGroup;
    this.tierRow = tierRow;
    this.tooltipDescription = tooltipDescription;
    this.tierContainer = tierContainer;
    this.tooltipView = tooltipView;
  }

  /**
   * Inflates with the component from DataBindingUtil.getDefaultComponent().
   */
  public static SavingsCalendarCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SavingsCalendarCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot pass through unchanged. The result is cast to this type and would
    // throw ClassCastException if the layout produced another binding class.
    return ((SavingsCalendarCardBinding)inflateInternal(inflater, R.layout.card_landing_savings_cal, root, attachToRoot, component));
  }
}
