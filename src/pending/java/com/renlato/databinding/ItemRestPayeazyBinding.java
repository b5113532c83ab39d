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

/**
 * Row binding for item_rest_payeazy_list, holding the text, image and card views of one list item.
 */
public abstract class ItemRestPayeazyBinding extends ViewDataBinding {

  public final TypefacedTextView areaText;

  public final TypefacedTextView badgeText;

  public final CardView cardView;

  public final TypefacedTextView nameText;

  public final TypefacedTextView ratingText;

  public final ShapeableImageView restaurantImage;

  public final TypefacedTextView tagText;

  /**
   * Five of the seven parameters are TypefacedTextView, so argument order alone decides which text
   * view lands in which field.
   */
  protected ItemRestPayeazyBinding(Object _bindingComponent, View _root, int _localFieldCount, TypefacedTextView areaText, TypefacedTextView badgeText, CardView cardView, TypefacedTextView nameText, TypefacedTextView ratingText, ShapeableImageView restaurantImage, TypefacedTextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
        this.areaText = areaText;
        this.badgeText = badgeText;
        this.cardView = cardView;
        this.nameText = nameText;
        this.ratingText = ratingText;
        this.restaurantImage = restaurantImage;
        this.tagText = tagText;
  }

  /**
   * For list rows, pass the parent as root with attachToRoot false, so layout params are resolved
   * without attaching the view.
   */
  public static ItemRestPayeazyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemRestPayeazyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on item_rest_payeazy_list resolving to this binding type.
    return (ItemRestPayeazyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rest_payeazy_list, root, attachToRoot, component);
  }
}
