/*
 * Gives typed access to the views of R.layout.prime_sale_bottom_sheet: text views, three divider
 * Views, several ImageViews, two Guidelines, a Barrier, a ConstraintLayout and a RecyclerView for
 * a restaurant list. It also holds the binding of one included layout. The three-argument inflate
 * passes the default component to the four-argument overload. That overload inflates the sheet's
 * layout and returns a binding whose fields point into the new hierarchy.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PrimeSaleBottomSheetBinding extends ViewDataBinding {

  public final TypefacedTextView titleText;

  public final TypefacedTextView subtitleText;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final ImageView icon;

  public final TypefacedTextView descText;

  public final TypefacedTextView actionText;

  /**
   * Guidelines are invisible ConstraintLayout anchors, so moving them shifts every view
   * constrained to them.
   */
  public final Guideline guideline;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TypefacedTextView priceText;

  public final ConstraintLayout rootLayout;

  public final TypefacedTextView totalText;

  /**
   * A Barrier positions itself at the edge of the views it references, so views constrained to it
   * follow whichever referenced view extends furthest.
   */
  public final Barrier barrier;

  /**
   * RecyclerView shows nothing until a caller sets an adapter and a layout manager.
   */
  public final RecyclerView restaurantList;

  public final TypefacedTextView footerText;

  public final ImageView closeIcon;

  /**
   * Binding of an included layout, not a view. The included views are reached through this object.
   */
  public final AbstractItemBinding infoBlock;

  public final Guideline guideline2;

  /**
   * Stores twenty references in parameter order. Many of them share a type (six
   * TypefacedTextViews, five ImageViews, three Views), so a subclass must keep this order exactly.
   */
  protected PrimeSaleBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, TypefacedTextView subtitleText, View divider1, View divider2,
      View divider3, ImageView icon, TypefacedTextView descText, TypefacedTextView actionText,
      Guideline guideline, ImageView leftIcon, ImageView rightIcon, TypefacedTextView priceText,
      ConstraintLayout rootLayout, TypefacedTextView totalText, Barrier barrier,
      RecyclerView restaurantList, TypefacedTextView footerText, ImageView closeIcon,
      AbstractItemBinding infoBlock, Guideline guideline2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.icon = icon;
    this.descText = descText;
    this.actionText = actionText;
    this.guideline = guideline;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.priceText = priceText;
    this.rootLayout = rootLayout;
    this.totalText = totalText;
    this.barrier = barrier;
    this.restaurantList = restaurantList;
    this.footerText = footerText;
    this.closeIcon = closeIcon;
    this.infoBlock = infoBlock;
    this.guideline2 = guideline2;
  }

  public static PrimeSaleBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component after calling DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.prime_sale_bottom_sheet, adding it to root only when attachToRoot is true,
   * and returns that layout's binding.
   */
  public static PrimeSaleBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<PrimeSaleBottomSheetBinding>inflateInternal(inflater, R.layout.prime_sale_bottom_sheet, root, attachToRoot, bindingComponent);
  }
}
