/*
 * Holds typed references to the title, container and divider views of account_delete_option_card
 * and inflates that layout through the data-binding base class; the constructor only stores the
 * views it is given.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class AccountDeleteOptionCardBinding extends ViewDataBinding {
  public final TypefacedTextView title;

  public final ConstraintLayout container;

  public final View divider;

  protected AccountDeleteOptionCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypefacedTextView title, ConstraintLayout container,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.divider = divider;
  }

  /**
   * Hands the default component to the two-argument overload.
   */
  public static AccountDeleteOptionCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AccountDeleteOptionCardBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and no attach, the returned root stands alone, and its root-level layout
    // attributes are not turned into layout params until a caller adds it to a container.
    return inflateInternal(inflater, R.layout.account_delete_option_card, null, false, component);
  }
}
