/*
 * Abstract data binding base for buffet_date_item_view with two fields: the ConstraintLayout
 * container and the infoTitle text. The inflate methods return the concrete subclass that
 * ViewDataBinding.inflateInternal builds.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Base of the buffet_date_item_view binding: one selectable date with its title.
 */
public abstract class BaseInfoTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TypefacedTextView infoTitle;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then stores the two
   * views as given.
   */
  protected BaseInfoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container,
      TypefacedTextView infoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.infoTitle = infoTitle;
  }

  @NonNull
  public static BaseInfoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the default from DataBindingUtil is passed through, so both
    // overloads end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseInfoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BaseInfoTitleBinding>inflateInternal(inflater, R.layout.buffet_date_item_view, root, attachToRoot, component);
  }
}
