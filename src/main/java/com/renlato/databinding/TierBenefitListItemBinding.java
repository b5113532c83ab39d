/*
 * Holds the three views of the tier_benefit_list_item layout: an icon, a ConstraintLayout card and
 * a title. It also inflates that layout through two overloads that end in inflateInternal.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class TierBenefitListItemBinding extends ViewDataBinding {

  public final ImageView iconImage;
  public final ConstraintLayout cardLayout;
  public final TypefacedTextView titleText;

  /**
   * titleText is the first parameter but the last field assigned. Each parameter has a different
   * type, so a call with arguments out of order fails to compile rather than binding the wrong
   * view.
   */
  protected TierBenefitListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TypefacedTextView titleText, ImageView iconImage, ConstraintLayout cardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.cardLayout = cardLayout;
    this.titleText = titleText;
  }

  /**
   * Passes the default component. The four-argument overload skips the DataBindingUtil.getDefaultComponent() call made here.
   */
  public static TierBenefitListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static TierBenefitListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // attachToParent true adds the inflated root to parent, while false uses parent only for
    // layout parameters.
    return inflateInternal(inflater, R.layout.tier_benefit_list_item, parent, attachToParent, component);
  }
}
