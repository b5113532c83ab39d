/*
 * Base binding for the review autocomplete item, exposing one text view. Static helpers inflate
 * R.layout.review_autocomplete_item and return the binding typed as this class.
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

public abstract class ReviewAutocompleteItemBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView text;

  protected ReviewAutocompleteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ReviewAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation always proceeds with the returned default component.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReviewAutocompleteItemBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the layout yields a binding of this type, otherwise it throws
    // ClassCastException at run time. With attachToRoot false, root only supplies layout
    // parameters and the caller adds the view itself.
    return (ReviewAutocompleteItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.review_autocomplete_item, root, attachToRoot, component);
  }
}
