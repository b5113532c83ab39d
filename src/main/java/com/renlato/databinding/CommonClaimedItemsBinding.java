/*
 * Keeps references to a RecyclerView list and two text views of the common_claimed_items layout as
 * public final fields. Instances are created through the inflate methods, which pass the layout to
 * ViewDataBinding.inflateInternal and return the concrete binding it builds.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CommonClaimedItemsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final TypefacedTextView subtitleText;

  /**
   * Stores the views a subclass has located. Each field is written only here.
   */
  protected CommonClaimedItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemsList, TypefacedTextView titleText, TypefacedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static CommonClaimedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is forwarded to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates common_claimed_items. root and attachToRoot act as they do for LayoutInflater:
   * with attachToRoot set to true, the new view is added to root.
   */
  @NonNull
  public static CommonClaimedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_claimed_items, root, attachToRoot, component);
  }
}
