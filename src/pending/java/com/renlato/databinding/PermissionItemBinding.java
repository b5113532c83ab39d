package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Binding for R.layout.permission_item: a logo above two text lines.
 */
public abstract class PermissionItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomImageView logo;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final TypefacedTextView subtitleText;

  /**
   * titleText and subtitleText share a type, so passing them in the wrong order compiles and shows
   * each text in the other's place.
   */
  protected PermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView logo, TypefacedTextView titleText, TypefacedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.<PermissionItemBinding>inflateInternal(inflater, R.layout.permission_item, root, attachToRoot, component);
  }
}
