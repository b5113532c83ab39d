/*
 * Abstract data binding base for voucher_detail_layout that exposes eleven child references as
 * public final fields. They are a RecyclerView, seven text views, a divider View, an info icon and
 * a ConstraintLayout. The inflate methods return the concrete subclass that
 * ViewDataBinding.inflateInternal creates for that layout.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Base of the voucher_detail_layout binding: the restaurant, date and tickets of a voucher and the
 * list of its vouchers.
 */
public abstract class BookingSummaryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cnyVoucherRv;

  @NonNull
  public final TypefacedTextView date;

  @NonNull
  public final TypefacedTextView dateLabel;

  @NonNull
  public final View dottedLine;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TypefacedTextView restLocation;

  @NonNull
  public final TypefacedTextView restName;

  @NonNull
  public final TypefacedTextView backButton;

  @NonNull
  public final TypefacedTextView tickets;

  @NonNull
  public final TypefacedTextView backArrow;

  /**
   * Seven parameters are TypefacedTextView, and dateLabel follows date directly, so arguments
   * passed out of order compile but bind the wrong views.
   */
  protected BookingSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cnyVoucherRv,
      TypefacedTextView date,
      TypefacedTextView dateLabel,
      View dottedLine,
      ImageView infoIcon,
      ConstraintLayout rootLayout,
      TypefacedTextView restLocation,
      TypefacedTextView restName,
      TypefacedTextView backButton,
      TypefacedTextView tickets,
      TypefacedTextView backArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnyVoucherRv = cnyVoucherRv;
    this.date = date;
    this.dateLabel = dateLabel;
    this.dottedLine = dottedLine;
    this.infoIcon = infoIcon;
    this.rootLayout = rootLayout;
    this.restLocation = restLocation;
    this.restName = restName;
    this.backButton = backButton;
    this.tickets = tickets;
    this.backArrow = backArrow;
  }

  @NonNull
  public static BookingSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the default from DataBindingUtil is passed through to the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookingSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates voucher_detail_layout and adds it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<BookingSummaryBinding>inflateInternal(inflater, R.layout.voucher_detail_layout, root, attachToRoot, component);
  }
}
