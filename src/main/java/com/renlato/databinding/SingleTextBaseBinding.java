/*
 * Abstract data binding base for a header layout with a single text view: its static inflate
 * methods inflate prime_plan_header through the data binding library and return the binding made
 * for that layout, and text holds the bound string for subclasses.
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
 * Base of the prime_plan_header binding: a header whose bound text the impl writes into its own
 * title view.
 */
public abstract class SingleTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView typefacedTextView12;

  /**
   * Nothing here assigns it, so it stays null until a subclass sets it.
   */
  protected String text;

  protected SingleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView typefacedTextView12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typefacedTextView12 = typefacedTextView12;
  }

  @NonNull
  public static SingleTextBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleTextBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SingleTextBaseBinding>inflateInternal(inflater, R.layout.prime_plan_header, root, attachToRoot, component);
  }
}
