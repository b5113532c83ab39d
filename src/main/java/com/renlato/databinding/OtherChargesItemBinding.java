/*
 * Holds the name text view, amount text view and divider of one charge row, and inflates that row
 * from payeazy_other_charges_item. The three-argument inflate uses the default component, and the
 * four-argument one passes the given component through.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class OtherChargesItemBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView chargeName;

  @NonNull
  public final TypefacedTextView chargeAmount;

  @NonNull
  public final View divider;

  /**
   * chargeName and chargeAmount share a type, so swapping the arguments compiles but shows each
   * value in the other's place.
   */
  protected OtherChargesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView chargeName, TypefacedTextView chargeAmount, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeName = chargeName;
    this.chargeAmount = chargeAmount;
    this.divider = divider;
  }

  @NonNull
  public static OtherChargesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtherChargesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned binding type; root and attachToRoot follow the usual
    // LayoutInflater rules.
    return ViewDataBinding.<OtherChargesItemBinding>inflateInternal(inflater, R.layout.payeazy_other_charges_item, root, attachToRoot, component);
  }
}
