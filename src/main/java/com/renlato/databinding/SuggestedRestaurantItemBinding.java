/*
 * Declares the views of a suggested restaurant item layout as public final fields, each assigned
 * once in the constructor: three text views, a ConstraintLayout, an ImageView and a CardView.
 * Subclasses pass the views in. The two static inflate methods build an instance from the layout
 * resource, and the shorter one fills in the default binding component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class SuggestedRestaurantItemBinding extends ViewDataBinding {

  public final TypefacedTextView titleView;

  public final ConstraintLayout container;

  public final TypefacedTextView subtitleView;

  public final ImageView icon;

  public final CardView card;

  public final TypefacedTextView priceView;

  protected SuggestedRestaurantItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypefacedTextView titleView, ConstraintLayout container,
      TypefacedTextView subtitleView, ImageView icon, CardView card, TypefacedTextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.container = container;
    this.subtitleView = subtitleView;
    this.icon = icon;
    this.card = card;
    this.priceView = priceView;
  }

  /**
   * Inflates with the default binding component. Root still supplies layout params when attachToRoot is
   * false.
   */
  public static SuggestedRestaurantItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout resource, the parent and the attach choice to
   * ViewDataBinding.inflateInternal, which inflates the layout and returns its binding; the
   * generic result is cast to this type.
   */
  public static SuggestedRestaurantItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.suggested_restaurant_item, root, attachToRoot, bindingComponent);
  }
}
