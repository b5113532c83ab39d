/*
 * Holds six views of one layout: four text views, a divider and a ConstraintLayout Group. A
 * subclass supplies them through the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class GroupedTextBinding extends ViewDataBinding {
  public final View divider;

  public final TypefacedTextView detailText;

  public final Group group;

  public final TypefacedTextView subtitleText;

  public final TypefacedTextView titleText;

  public final TypefacedTextView valueText;

  /**
   * titleText, detailText, valueText and subtitleText are all TypefacedTextView, so swapped
   * arguments compile and leave fields pointing at the wrong views.
   */
  protected GroupedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, TypefacedTextView detailText, TypefacedTextView valueText,
      View divider, Group group, TypefacedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.divider = divider;
    this.group = group;
    this.subtitleText = subtitleText;
  }
}
