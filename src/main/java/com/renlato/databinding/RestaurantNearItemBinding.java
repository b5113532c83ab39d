/*
 * Holds the twenty-nine views of a restaurant item as public final fields and inflates the item
 * from restaurant_near_item_view. The constructor only assigns each argument to its field;
 * subclasses supply the views, and this class writes nothing to them. Both inflate methods end in
 * inflateInternal, one with DataBindingUtil's default component and one with a component the
 * caller gives.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RestaurantNearItemBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final CardView card;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TypefacedTextView name;

  /**
   * divider1 to divider4, like divider, divider5 and divider6, are all plain View, so only
   * parameter order tells them apart.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TypefacedTextView price;

  @NonNull
  public final ImageView image;

  /**
   * text1 to text3 and label1 to label3 share the TypefacedTextView type with title, name, price
   * and note.
   */
  @NonNull
  public final TypefacedTextView text1;

  @NonNull
  public final TypefacedTextView text2;

  @NonNull
  public final TypefacedTextView text3;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  /**
   * ShapeableImageView is a Material subclass of ImageView, and this field is typed as the
   * subclass, so unlike image, icon1 and icon2 it accepts only a ShapeableImageView.
   */
  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final TypefacedTextView label1;

  @NonNull
  public final TypefacedTextView label2;

  @NonNull
  public final TypefacedTextView label3;

  @NonNull
  public final View divider5;

  @NonNull
  public final TypefacedTextView note;

  @NonNull
  public final Guideline guideline2;

  /**
   * layout1 and layout2 are ConstraintLayouts alongside container, so the three share a type.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final View divider6;

  /**
   * The twenty-nine parameters include ten text views, seven plain Views, three Guidelines, three
   * ImageViews and three ConstraintLayouts. An argument swapped within one of these type groups
   * compiles but binds the wrong view, so callers must keep this exact order.
   */
  protected RestaurantNearItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView title, View divider, CardView card, Guideline guidelineStart,
      TypefacedTextView name, View divider1, View divider2, View divider3, View divider4,
      Guideline guidelineEnd, TypefacedTextView price, ImageView image, TypefacedTextView text1,
      TypefacedTextView text2, TypefacedTextView text3, ImageView icon1, ImageView icon2,
      Barrier barrier, ConstraintLayout container, ShapeableImageView shapeImage,
      TypefacedTextView label1, TypefacedTextView label2, TypefacedTextView label3, View divider5,
      TypefacedTextView note, Guideline guideline2, ConstraintLayout layout1,
      ConstraintLayout layout2, View divider6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.divider = divider;
    this.card = card;
    this.guidelineStart = guidelineStart;
    this.name = name;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.guidelineEnd = guidelineEnd;
    this.price = price;
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.barrier = barrier;
    this.container = container;
    this.shapeImage = shapeImage;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.divider5 = divider5;
    this.note = note;
    this.guideline2 = guideline2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.divider6 = divider6;
  }

  @NonNull
  public static RestaurantNearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RestaurantNearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed to inflateInternal must produce this binding type, because the result
    // is returned as one.
    return ViewDataBinding.<RestaurantNearItemBinding>inflateInternal(inflater, R.layout.restaurant_near_item_view, root, attachToRoot, component);
  }
}
