/*
 * Wraps a tab layout whose only referenced view is the tabTitle text view, and offers inflation
 * into an optional parent. The three-argument inflate supplies the default component and forwards
 * to the four-argument form, which does the actual inflation.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class BookingTabLayoutBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final TypefacedTextView tabTitle;

  protected BookingTabLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      TypefacedTextView tabTitle) {
    super(bindingComponent, root, localFieldCount);
    this.tabTitle = tabTitle;
  }

  /**
   * Delegates with the default component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  public static BookingTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is fetched and passed on
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookingTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // root may be null, and then the view always comes back detached. When root is given but
    // attachToRoot is false, root only supplies layout params for the new view and does not
    // receive it as a child.
    return (BookingTabLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.booking_tab_layout, root, attachToRoot, component);
  }
}
