/*
 * Binds a header layout made of a title, an icon and a subtitle. The two static inflate methods
 * are the way in: the shorter one delegates to the longer one, which inflates
 * R.layout.chain_location_header through ViewDataBinding.inflateInternal and casts the result to
 * this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ChainLocationHeaderBinding extends ViewDataBinding {
  public final TypefacedTextView titleText;

  public final ImageView iconImage;

  public final TypefacedTextView subtitleText;

  /**
   * Subclasses pass the three views already found in the inflated hierarchy; the constructor only
   * stores them.
   */
  protected ChainLocationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView titleText, ImageView iconImage, TypefacedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  public static ChainLocationHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The result is passed on as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ChainLocationHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only when the layout's binding is this class or a subclass of it. With
    // attachToRoot true, the inflated view is also added to root.
    return ((ChainLocationHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chain_location_header, root, attachToRoot, component));
  }
}
