/*
 * Abstract binding that holds nine views of an item-detail layout as public final fields for
 * direct access: a logo and an icon image, five text views, a divider and a ConstraintLayout. The
 * protected constructor forwards the component, root and observed-field count to ViewDataBinding
 * and stores each view in the order given.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ItemDetailBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView logoImage;
  public final TypefacedTextView titleText;
  public final TypefacedTextView subtitleText;
  public final TypefacedTextView priceText;
  public final TypefacedTextView discountText;
  public final View dividerView;
  public final ImageView iconImage;
  public final ConstraintLayout rootLayout;
  public final TypefacedTextView footerText;


  /**
   * Views are stored by parameter position, so a subclass must pass them in exactly this order.
   */
  protected ItemDetailBinding(Object bindingComponent, View root, int localFieldCount
      , ImageView logoImage, TypefacedTextView titleText, TypefacedTextView subtitleText, TypefacedTextView
                                  priceText, TypefacedTextView discountText, View dividerView, ImageView iconImage, ConstraintLayout rootLayout, TypefacedTextView footerText) {
    super(bindingComponent, root, localFieldCount);
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.footerText = footerText;
  }
}
