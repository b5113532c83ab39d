/*
 * Binds a list item layout with a title text and a subtitle text. The three-argument inflate
 * forwards to the four-argument one, which inflates R.layout.eazy_point_tc_items through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class EazyPointTcItemBinding extends ViewDataBinding {
  public final TypefacedTextView titleText;

  public final TypefacedTextView subtitleText;

  /**
   * Stores the two views in the order given; both share a type, so a swapped pair would still
   * compile.
   */
  protected EazyPointTcItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, TypefacedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static EazyPointTcItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The result is passed on as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EazyPointTcItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passing a parent with attachToRoot false gives the inflater the parent for layout params
    // without adding the view to it.
    return ((EazyPointTcItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.eazy_point_tc_items, root, attachToRoot, component));
  }
}
