/*
 * Gives typed access to two text views, an icon and a ConstraintLayout of
 * R.layout.my_prime_benefits_item_layout. The three-argument inflate passes the default component
 * to the four-argument overload, and that overload creates the binding by inflating the layout.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PrimeBenefitsItemBinding extends ViewDataBinding {

  public final TypefacedTextView titleText;

  public final TypefacedTextView subtitleText;

  public final ImageView icon;

  public final ConstraintLayout cardLayout;

  /**
   * Stores the four view references in the given order without checks, after ViewDataBinding
   * receives the first three arguments.
   */
  protected PrimeBenefitsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, TypefacedTextView subtitleText, ImageView icon,
      ConstraintLayout cardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.cardLayout = cardLayout;
  }

  /**
   * Hands off to the four-argument overload with the default binding component, after calling
   * DataBindingUtil.getDefaultComponent().
   */
  public static PrimeBenefitsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.my_prime_benefits_item_layout, attaching the result to root only when
   * attachToRoot is true, and returns the binding typed as PrimeBenefitsItemBinding.
   */
  public static PrimeBenefitsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<PrimeBenefitsItemBinding>inflateInternal(inflater, R.layout.my_prime_benefits_item_layout, root, attachToRoot, bindingComponent);
  }
}
