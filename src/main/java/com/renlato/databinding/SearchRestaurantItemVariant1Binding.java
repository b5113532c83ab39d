/*
 * Types the twelve views of the variant-one search result row as public final fields. The row
 * includes two cards, text views, images, a guideline and the root layout. Callers get instances
 * through the static inflate methods. These inflate R.layout.search_restaurant_item_variant1
 * through the library and cast the result to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class SearchRestaurantItemVariant1Binding extends ViewDataBinding {

    public final CardView restaurantCard;

    public final View overlayView;

    public final TypefacedTextView nameText;

    public final TypefacedTextView addressText;

    public final CardView offerCard;

    public final TypefacedTextView offerText;

    public final ConstraintLayout rootLayout;

    public final ImageView thumbnailImage;

    public final ImageView ratingImage;

    public final TypefacedTextView priceText;

    public final TypefacedTextView distanceText;

    public final Guideline guideline;

    protected SearchRestaurantItemVariant1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView restaurantCard, View overlayView, TypefacedTextView nameText, TypefacedTextView addressText,
            CardView offerCard, TypefacedTextView offerText, ConstraintLayout rootLayout, ImageView thumbnailImage,
            ImageView ratingImage, TypefacedTextView priceText, TypefacedTextView distanceText,
            Guideline guideline) {
        // Library setup comes first, then each view reference is stored once. Passing a null view
        // is not checked here.
        super(_bindingComponent, _root, _localFieldCount);
        this.restaurantCard = restaurantCard;
        this.overlayView = overlayView;
        this.nameText = nameText;
        this.addressText = addressText;
        this.offerCard = offerCard;
        this.offerText = offerText;
        this.rootLayout = rootLayout;
        this.thumbnailImage = thumbnailImage;
        this.ratingImage = ratingImage;
        this.priceText = priceText;
        this.distanceText = distanceText;
        this.guideline = guideline;
    }

    /**
     * This overload passes the default binding component.
     */
    public static SearchRestaurantItemVariant1Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the inflated root to parent. With false, parent only supplies
        // layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static SearchRestaurantItemVariant1Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object component) {
        // The cast assumes the layout maps to a subclass of this type. Otherwise it throws
        // ClassCastException at this point.
        return ((SearchRestaurantItemVariant1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.search_restaurant_item_variant1, parent, attachToParent, component));
    }
}
