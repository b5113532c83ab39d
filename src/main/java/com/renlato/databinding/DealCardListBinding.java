/*
 * Abstract holder of direct references to the views of a card: a CardView, five
 * TypefacedTextViews, three divider Views, a LinearLayout and a RecyclerView. Because the class is
 * abstract and has no inflate method, instances only exist through a concrete subclass
 * constructor. That constructor must supply every view in the parameter order declared here.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class DealCardListBinding extends ViewDataBinding {

  public final CardView cardView;

  public final TypefacedTextView titleText;

  public final View topDivider;

  public final View middleDivider;

  public final View bottomDivider;

  public final LinearLayout detailsLayout;

  public final TypefacedTextView primaryText;

  public final TypefacedTextView secondaryText;

  public final RecyclerView itemsList;

  public final TypefacedTextView footerText;

  public final TypefacedTextView actionText;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. Each view argument is stored in the field
   * of the same name with no null check, so a null argument leaves that field null.
   */
  protected DealCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TypefacedTextView titleText, View topDivider, View middleDivider,
      View bottomDivider, LinearLayout detailsLayout, TypefacedTextView primaryText,
      TypefacedTextView secondaryText, RecyclerView itemsList, TypefacedTextView footerText,
      TypefacedTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.detailsLayout = detailsLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.itemsList = itemsList;
    this.footerText = footerText;
    this.actionText = actionText;
  }
}
