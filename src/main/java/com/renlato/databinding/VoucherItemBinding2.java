/*
 * Declares the binding type for the voucher_layout_item layout. It holds six public final view
 * references, set once in the constructor, and two inflate factories that obtain an instance
 * through ViewDataBinding.inflateInternal.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class VoucherItemBinding2 extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final TypefacedTextView subtitleText;

  @NonNull
  public final TypefacedTextView amountText;

  @NonNull
  public final TypefacedTextView dateText;

  @NonNull
  public final ImageView logoImage;

  /**
   * Subclasses pass in the views they mapped from the inflated tree. _localFieldCount tells the
   * base class how many observed fields to track.
   */
  protected VoucherItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TypefacedTextView titleText, TypefacedTextView subtitleText,
      TypefacedTextView amountText, TypefacedTextView dateText, ImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.logoImage = logoImage;
  }

  @NonNull
  public static VoucherItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set, and
    // delegates to the four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VoucherItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate, and component is handed to the
    // new binding.
    return ViewDataBinding.<VoucherItemBinding2>inflateInternal(inflater, R.layout.voucher_layout_item, root, attachToRoot, component);
  }
}
