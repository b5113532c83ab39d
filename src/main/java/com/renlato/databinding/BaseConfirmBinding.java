/*
 * Abstract data binding base for the address_delete_dialog layout. It holds the dialog's title,
 * address text and two buttons as public final fields, and its inflate methods return the concrete
 * binding that ViewDataBinding.inflateInternal creates.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Base of the address_delete_dialog binding: a title, the address and the yes and no buttons.
 */
public abstract class BaseConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView address;

  @NonNull
  public final TypefacedTextView noBtn;

  @NonNull
  public final TypefacedTextView title;

  @NonNull
  public final TypefacedTextView yesBtn;

  /**
   * The four views arrive in alphabetical field order, not screen order. All four share one type,
   * so arguments passed out of order still compile but bind the wrong views.
   */
  protected BaseConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView address,
      TypefacedTextView noBtn,
      TypefacedTextView title,
      TypefacedTextView yesBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.noBtn = noBtn;
    this.title = title;
    this.yesBtn = yesBtn;
  }

  @NonNull
  public static BaseConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<BaseConfirmBinding>inflateInternal(inflater, R.layout.address_delete_dialog, root, attachToRoot, component);
  }
}
