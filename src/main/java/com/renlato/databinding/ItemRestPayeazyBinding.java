/*
 * Exposes the seven views of the item_rest_payeazy_list layout, among them a CardView and a
 * ShapeableImageView, and inflates that layout through two static factories.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRestPayeazyBinding extends ViewDataBinding {

  public final TypefacedTextView nameText;

  public final TypefacedTextView ratingText;

  public final CardView cardView;

  public final TypefacedTextView addressText;

  public final TypefacedTextView cuisineText;

  public final ShapeableImageView restaurantImage;

  public final TypefacedTextView offerText;

  /**
   * Stores each argument in the field of the same name. Five parameters share TypefacedTextView,
   * so their order decides which text view each field points to.
   */
  protected ItemRestPayeazyBinding(Object _bindingComponent, View _root, int _localFieldCount, TypefacedTextView nameText, TypefacedTextView ratingText, CardView cardView, TypefacedTextView addressText, TypefacedTextView cuisineText, ShapeableImageView restaurantImage, TypefacedTextView offerText) {
    super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.ratingText = ratingText;
        this.cardView = cardView;
        this.addressText = addressText;
        this.cuisineText = cuisineText;
        this.restaurantImage = restaurantImage;
        this.offerText = offerText;
  }

  public static ItemRestPayeazyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up and passed on
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.item_rest_payeazy_list and casts the binding that inflateInternal returns. A
   * non-null root with attachToRoot false lets root supply layout parameters without adding the
   * view to it.
   */
  public static ItemRestPayeazyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemRestPayeazyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rest_payeazy_list, root, attachToRoot, component);
  }
}
