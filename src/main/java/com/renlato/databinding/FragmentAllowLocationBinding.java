/*
 * Declares the views of the fragment_allow_location layout that data binding reaches, with the
 * footer held as its own nested binding, plus static inflate entry points. Both inflate overloads
 * end in ViewDataBinding.inflateInternal, which builds the concrete binding for this layout. The
 * constructor fills the fields once, and they are never reassigned.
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

/**
 * Base of the fragment_allow_location binding: a header, a title, the list of location items and
 * the footer with the loader and the retry button.
 */
public abstract class FragmentAllowLocationBinding extends ViewDataBinding {
  @NonNull
  public final View header;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final AllowLocationFooterBinding footerInclude;

  protected FragmentAllowLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View header,
      RecyclerView itemsRecycler,
      TypefacedTextView titleText,
      AllowLocationFooterBinding footerInclude) {
    // The local field count sizes the observable-field tracking in ViewDataBinding;
    // FragmentAllowLocationBindingImpl passes 0 because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.itemsRecycler = itemsRecycler;
    this.titleText = titleText;
    this.footerInclude = footerInclude;
  }

  @NonNull
  public static FragmentAllowLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent set through DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllowLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllowLocationBinding>inflateInternal(inflater, R.layout.fragment_allow_location, root, attachToRoot, component);
  }
}
