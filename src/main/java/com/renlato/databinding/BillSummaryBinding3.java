/*
 * Holds typed references to one Barrier and five TypefacedTextView views, so a subclass that
 * resolves them from the layout can hand them to callers without view lookups. The protected
 * constructor initialises ViewDataBinding with the component, root and observed-field count, then
 * stores each view.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class BillSummaryBinding3 extends androidx.databinding.ViewDataBinding {
  public final Barrier barrier;

  public final TypefacedTextView amountText;

  public final TypefacedTextView headerText;

  public final TypefacedTextView subtitleText;

  public final TypefacedTextView detailText;

  public final TypefacedTextView actionText;

  protected BillSummaryBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TypefacedTextView amountText, TypefacedTextView headerText,
      TypefacedTextView subtitleText, TypefacedTextView detailText, TypefacedTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.amountText = amountText;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.actionText = actionText;
  }
}
