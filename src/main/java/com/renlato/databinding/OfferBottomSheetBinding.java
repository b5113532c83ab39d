/*
 * Gives typed access to the views of R.layout.offer_bottom_sheet: seven TypefacedTextViews, an
 * ImageView, two Guidelines and a RecyclerView. The three-argument inflate passes the default
 * binding component to the four-argument overload. That overload inflates the layout and returns
 * the binding with these fields filled.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class OfferBottomSheetBinding extends ViewDataBinding {

  public final TypefacedTextView titleText;

  public final TypefacedTextView subtitleText;

  public final ImageView icon;

  public final TypefacedTextView primaryText;

  public final TypefacedTextView secondaryText;

  /**
   * The two Guidelines are invisible ConstraintLayout positioning helpers. Moving them shifts
   * every view constrained to them.
   */
  public final Guideline guideline;

  public final Guideline guideline2;

  public final TypefacedTextView actionText;

  public final TypefacedTextView footerText;

  public final RecyclerView itemsList;

  public final TypefacedTextView closeText;

  /**
   * Stores the eleven view references in parameter order, unchanged. Seven of them are
   * TypefacedTextViews, so a mix-up in a subclass call would compile and then go to the wrong
   * field.
   */
  protected OfferBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, TypefacedTextView subtitleText, ImageView icon,
      TypefacedTextView primaryText, TypefacedTextView secondaryText, Guideline guideline,
      Guideline guideline2, TypefacedTextView actionText, TypefacedTextView footerText,
      RecyclerView itemsList, TypefacedTextView closeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.actionText = actionText;
    this.footerText = footerText;
    this.itemsList = itemsList;
    this.closeText = closeText;
  }

  public static OfferBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.offer_bottom_sheet, adding it to root only when attachToRoot is true, and
   * returns the binding for that layout.
   */
  public static OfferBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<OfferBottomSheetBinding>inflateInternal(inflater, R.layout.offer_bottom_sheet, root, attachToRoot, bindingComponent);
  }
}
