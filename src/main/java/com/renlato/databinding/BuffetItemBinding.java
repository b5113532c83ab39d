/*
 * Abstract binding for buffet_item_layout that keeps references to the item's five text views,
 * logo image, rating barrier and ConstraintLayout as public final fields. A concrete subclass
 * supplies the views through the protected constructor, which forwards the component, root and
 * observed-field count to ViewDataBinding. The inflate overloads are the entry point: the short
 * form picks DataBindingUtil's default component, and both end in inflateInternal with
 * R.layout.buffet_item_layout.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class BuffetItemBinding extends androidx.databinding.ViewDataBinding {

  public final Barrier ratingBarrier;

  public final ConstraintLayout rootLayout;

  public final TypefacedTextView addressText;
  public final TypefacedTextView priceText;
  public final TypefacedTextView originalPriceText;
  public final TypefacedTextView timeText;
  public final TypefacedTextView titleText;


  public final ImageView logoImage;

  /**
   * Views are matched by parameter position, not by name, so a subclass must keep this argument
   * order; nothing here checks for null views.
   */
  protected BuffetItemBinding(Object bindingComponent, View root, int localFieldCount
      , Barrier ratingBarrier, TypefacedTextView addressText, ConstraintLayout rootLayout, TypefacedTextView priceText, TypefacedTextView originalPriceText, TypefacedTextView timeText, TypefacedTextView titleText, ImageView logoImage) {
    super(bindingComponent, root, localFieldCount);
    this.addressText = addressText;
    this.ratingBarrier = ratingBarrier;
    this.rootLayout = rootLayout;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.logoImage = logoImage;

  }


  @NonNull
  public static BuffetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
      root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static BuffetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
      root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails with ClassCastException if the binding generated for buffet_item_layout is
    // not a BuffetItemBinding.
    return (BuffetItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.buffet_item_layout, root, attachToRoot, component);
  }
}
