/*
 * Keeps direct references to the thirteen views of the be_prime_sheet layout as public final
 * fields, so callers reach each view without a lookup by id. An instance comes from the static
 * inflate methods, which hand the layout to ViewDataBinding.inflateInternal and get back the
 * concrete binding that inflateInternal creates. The protected constructor passes the component,
 * root and field count to ViewDataBinding and stores the views it is given.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class BePrimeSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final View divider;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TypefacedTextView subtitleText;

  @NonNull
  public final TypefacedTextView actionText;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TypefacedTextView priceText;

  @NonNull
  public final TypefacedTextView footerText;

  /**
   * Receives views that a subclass has already found in the inflated layout. Each field is set
   * once here and nothing in this class changes it later.
   */
  protected BePrimeSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, RecyclerView itemsList, View divider, TypefacedTextView titleText,
      Guideline leftGuide, View bottomDivider, TypefacedTextView subtitleText,
      TypefacedTextView actionText, Guideline rightGuide, View topDivider, View shadowView,
      TypefacedTextView priceText, TypefacedTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.itemsList = itemsList;
    this.divider = divider;
    this.titleText = titleText;
    this.leftGuide = leftGuide;
    this.bottomDivider = bottomDivider;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.rightGuide = rightGuide;
    this.topDivider = topDivider;
    this.shadowView = shadowView;
    this.priceText = priceText;
    this.footerText = footerText;
  }

  /**
   * Shortcut for callers that have no binding component of their own.
   */
  @NonNull
  public static BePrimeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component returned here is passed to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot set to false. The root view that comes back is
   * detached and has no layout params from a parent, so the caller must add it to its own
   * container.
   */
  @NonNull
  public static BePrimeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.be_prime_sheet, null, false, component);
  }
}
