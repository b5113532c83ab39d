/*
 * Binding for the single-view deal tag layout; the constructor stores the one text view in
 * dealTag. The three-argument inflate supplies DataBindingUtil's default component to the
 * four-argument one. That overload inflates R.layout.deal_tag through
 * ViewDataBinding.inflateInternal.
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

public abstract class DealTagBinding extends ViewDataBinding {

  protected DealTagBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TypefacedTextView dealTag
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealTag = dealTag;
  }
  @NonNull
  public final TypefacedTextView dealTag;
  @NonNull
  public static DealTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is passed to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @SuppressWarnings("unchecked")
  @NonNull
  public static DealTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast fails with ClassCastException if the layout's generated binding isn't a subclass of
    // this type. With attachToRoot false, the tag view is returned unattached.
    return (DealTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.deal_tag, root, attachToRoot, bindingComponent);
  }
}
