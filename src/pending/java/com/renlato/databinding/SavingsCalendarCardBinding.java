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
  public final View divider;

  public final TypefacedTextView headerText;

  public final Group group;

  public final SavingSeekbarItemBinding seekBarItem;

  public final TypefacedTextView subtitleText;

  public final TypefacedTextView titleText;

  public final ToolTip tooltip;

  /**
   * headerText, subtitleText and titleText share a type and are not adjacent, so reordering the
   * arguments compiles but binds the wrong text views.
   */
  protected SavingsCalendarCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView headerText, TypefacedTextView subtitleText, SavingSeekbarItemBinding seekBarItem,
      View divider, TypefacedTextView titleText, Group group, ToolTip tooltip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.seekBarItem = seekBarItem;
    this.divider = divider;
    this.titleText = titleText;
    this.group = group;
    this.tooltip = tooltip;
  }

  /**
   * Runs DataBindingUtil.getDefaultComponent() first, then inflates with no component.
   */
  public static SavingsCalendarCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SavingsCalendarCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot pass through unchanged, so the caller decides whether the card is
    // attached on inflation.
    return ((SavingsCalendarCardBinding)inflateInternal(inflater, R.layout.card_landing_savings_cal, root, attachToRoot, component));
  }
}
