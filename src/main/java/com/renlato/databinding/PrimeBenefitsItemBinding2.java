/*
 * Holds the views of one benefits item: two dividers, a custom border view, a spacer, an icon, a
 * container and three text views. The four-argument inflate creates it from prime_benefits_items
 * through inflateInternal with the given parent and attach flag, and the three-argument form fills
 * in the default binding component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomBorderView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PrimeBenefitsItemBinding2 extends ViewDataBinding {
  public final View topDivider;

  public final View bottomDivider;

  public final CustomBorderView borderView;

  public final TypefacedTextView titleText;

  public final View spacerView;

  public final ImageView benefitIcon;

  public final ConstraintLayout contentLayout;

  public final TypefacedTextView subtitleText;

  public final TypefacedTextView valueText;

  /**
   * Several parameters share a type (three plain Views and three text views), so a subclass
   * passing them out of order still compiles; for example, topDivider could end up holding the
   * view meant for bottomDivider.
   */
  protected PrimeBenefitsItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, View bottomDivider, CustomBorderView borderView, TypefacedTextView titleText,
      View spacerView, ImageView benefitIcon, ConstraintLayout contentLayout,
      TypefacedTextView subtitleText, TypefacedTextView valueText) {
    // Passes _localFieldCount to ViewDataBinding unchanged before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.borderView = borderView;
    this.titleText = titleText;
    this.spacerView = spacerView;
    this.benefitIcon = benefitIcon;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public static PrimeBenefitsItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PrimeBenefitsItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inside a RecyclerView adapter attachToRoot must be false, because the list adds the item
    // view itself and a view that already has a parent cannot be added again.
    return (PrimeBenefitsItemBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.prime_benefits_items, root, attachToRoot, component);
  }
}
