/*
 * Declares the views of the prime_plan_rv_item layout as public final fields and inflates that
 * layout into a binding. Both inflate methods lead to ViewDataBinding.inflateInternal, and the
 * three-argument form fills in the default binding component. A subclass constructor supplies
 * every view by position, and each is stored once and never replaced.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.CustomBorderView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * The top and bottom borders and barriers come in matched pairs, so the two borders, the two
 * barriers and the several TypefacedTextView fields are easy to swap by mistake.
 */
public abstract class PrimePlanRvItemBinding extends ViewDataBinding {
  public final TypefacedTextView actionView;

  public final Barrier bottomBarrier;

  public final CustomBorderView bottomBorderView;

  public final ConstraintLayout contentLayout;

  public final TypefacedTextView descriptionView;

  public final ImageView iconView;

  public final RecyclerView recyclerView;

  public final TypefacedTextView subtitleView;

  public final Barrier topBarrier;

  public final CustomBorderView topBorderView;

  public final TypefacedTextView priceView;

  public final TypefacedTextView titleView;

  /**
   * Parameters do not follow field order: actionView comes first and iconView last. Neighbouring
   * arguments of the same type, such as the two CustomBorderView borders, compile even when
   * swapped, so callers must match this exact order.
   */
  protected PrimePlanRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView actionView, CustomBorderView bottomBorderView, CustomBorderView topBorderView,
      Barrier topBarrier, TypefacedTextView descriptionView, RecyclerView recyclerView,
      ConstraintLayout contentLayout, TypefacedTextView priceView, Barrier bottomBarrier,
      TypefacedTextView subtitleView, TypefacedTextView titleView, ImageView iconView) {
    // _localFieldCount is the number of observable fields the subclass tracks; it is passed on
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.bottomBarrier = bottomBarrier;
    this.bottomBorderView = bottomBorderView;
    this.contentLayout = contentLayout;
    this.descriptionView = descriptionView;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.topBarrier = topBarrier;
    this.topBorderView = topBorderView;
    this.priceView = priceView;
    this.titleView = titleView;
  }

  /**
   * Passes the default component. Use the four-argument form to supply another.
   */
  public static PrimePlanRvItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PrimePlanRvItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal builds the binding generated for prime_plan_rv_item. The cast holds only if
    // that binding extends this class.
    return (PrimePlanRvItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.prime_plan_rv_item, root, attachToRoot, component);
  }
}
