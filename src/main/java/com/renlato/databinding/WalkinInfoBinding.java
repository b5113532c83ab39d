/*
 * Holds final references to an icon and two text views of the walkin_info_layout layout. Static
 * inflate methods inflate it and return its binding, while the constructor only stores the views
 * passed by a subclass.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class WalkinInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final TypefacedTextView subtitleText;

  protected WalkinInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TypefacedTextView titleText, TypefacedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static WalkinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component set on DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalkinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent may be null here. When given, it supplies layout params, and attachToParent decides
    // whether the view is also added to it. The cast assumes the layout's binding extends this
    // class.
    return (WalkinInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.walkin_info_layout, parent, attachToParent, component);
  }
}
