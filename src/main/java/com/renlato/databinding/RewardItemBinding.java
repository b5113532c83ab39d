/*
 * Declares the views of a reward item layout as public final fields, each set once by the
 * constructor: a CardView, two text views, a ConstraintLayout and an ImageView. Subclasses supply
 * the views. The static inflate methods create an instance from the reward item layout, with or
 * without an explicit binding component.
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

public abstract class RewardItemBinding extends ViewDataBinding {

  public final CardView cardView;

  public final TypefacedTextView titleView;

  public final TypefacedTextView subtitleView;

  public final ConstraintLayout container;

  public final ImageView icon;

  protected RewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TypefacedTextView titleView, TypefacedTextView subtitleView,
      ConstraintLayout container, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.container = container;
    this.icon = icon;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  public static RewardItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the reward item layout through ViewDataBinding.inflateInternal, which returns the
   * binding created for that layout; the generic result is cast to this class.
   */
  public static RewardItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.reward_item_layout, root, attachToRoot, bindingComponent);
  }
}
