/*
 * Holds eleven views of one benefits item as public final fields and inflates the item from
 * prime_hotels_benefits_items. Among them are four plain View dividers and four text views. The
 * constructor only assigns the views, and the two inflate methods differ only in whether a binding
 * component is passed.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PrimeHotelsBenefitsItemBinding extends ViewDataBinding {
  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final CardView card;

  @NonNull
  public final TypefacedTextView titleView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TypefacedTextView subtitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View separator;

  @NonNull
  public final TypefacedTextView label;

  @NonNull
  public final TypefacedTextView value;

  /**
   * Parameter order decides which field gets which view. leftDivider, rightDivider, divider and
   * separator are all View, and titleView, subtitle, label and value are all TypefacedTextView, so
   * a swap within either group compiles but binds the wrong view.
   */
  protected PrimeHotelsBenefitsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View leftDivider, View rightDivider, CardView card,
      TypefacedTextView titleView, View divider, ImageView image, TypefacedTextView subtitle,
      ConstraintLayout container, View separator, TypefacedTextView label,
      TypefacedTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.card = card;
    this.titleView = titleView;
    this.divider = divider;
    this.image = image;
    this.subtitle = subtitle;
    this.container = container;
    this.separator = separator;
    this.label = label;
    this.value = value;
  }

  @NonNull
  public static PrimeHotelsBenefitsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrimeHotelsBenefitsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id and this class must match, because the result is returned as this binding
    // type.
    return ViewDataBinding.<PrimeHotelsBenefitsItemBinding>inflateInternal(inflater, R.layout.prime_hotels_benefits_items, root, attachToRoot, component);
  }
}
