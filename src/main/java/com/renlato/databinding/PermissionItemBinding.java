/*
 * Holds the icon and two text views of a permission row and inflates that row from
 * permission_item, with either the default or a given binding component.
 */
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

public abstract class PermissionItemBinding extends ViewDataBinding {
  /**
   * The field is typed CustomImageView rather than ImageView, so the view passed here must be that
   * subclass.
   */
  @NonNull
  public final CustomImageView iconIV;

  @NonNull
  public final TypefacedTextView mainTV;

  @NonNull
  public final TypefacedTextView subTV;

  /**
   * mainTV and subTV share a type, so passing them in the wrong order compiles and shows
   * each text in the other's place.
   */
  protected PermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView iconIV, TypefacedTextView mainTV, TypefacedTextView subTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIV = iconIV;
    this.mainTV = mainTV;
    this.subTV = subTV;
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates permission_item and returns its binding as this type; with a null
    // root the inflated view is not attached anywhere.
    return ViewDataBinding.<PermissionItemBinding>inflateInternal(inflater, R.layout.permission_item, root, attachToRoot, component);
  }
}
