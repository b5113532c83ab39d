/*
 * Holds the card view and its text view for one inflated layout; a subclass passes both to the
 * protected constructor, which stores them along with the local field count it hands to
 * ViewDataBinding.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class CardTextBinding extends androidx.databinding.ViewDataBinding {

  public final androidx.cardview.widget.CardView cardView;

  public final com.seltafen.zenvovio.view.TypefacedTextView cardText;

  protected CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TypefacedTextView cardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardText = cardText;
  }
}
