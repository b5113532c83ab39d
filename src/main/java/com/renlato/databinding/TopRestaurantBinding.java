/*
 * Base binding for a card layout holding twelve views: a CardView, a ConstraintLayout, two
 * Guidelines, an ImageView, a ShapeableImageView, five TypefacedTextViews and a Group. All twelve
 * are exposed as public final fields, which a subclass fills once through the protected
 * constructor. The static inflate methods build top_restaurant_view and return it as this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

abstract public class TopRestaurantBinding extends ViewDataBinding {

    // views
    public final CardView card;
    public final ConstraintLayout layout;
    public final Guideline endGuideline;
    public final ImageView image;
    public final TypefacedTextView rating;
    public final ShapeableImageView shapeImage;
    public final Guideline startGuideline;
    public final TypefacedTextView subtitle;
    public final TypefacedTextView title;
    public final TypefacedTextView price;
    public final TypefacedTextView distance;
    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so changing
     * priceGroup's visibility changes theirs together.
     */
    public final Group priceGroup;
    /**
     * Parameter order differs from field order, and price, distance and priceGroup come last,
     * after endGuideline. title, subtitle, rating, price and distance share a type, so a subclass
     * that passes them in the wrong order still compiles.
     */
    protected TopRestaurantBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView card
        , androidx.constraintlayout.widget.Guideline startGuideline
        , android.widget.ImageView image
        , com.seltafen.zenvovio.view.TypefacedTextView title
        , com.seltafen.zenvovio.view.TypefacedTextView subtitle
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , com.google.android.material.imageview.ShapeableImageView shapeImage
        , com.seltafen.zenvovio.view.TypefacedTextView rating
        , androidx.constraintlayout.widget.Guideline endGuideline
        , TypefacedTextView price, TypefacedTextView distance, Group priceGroup
        ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.startGuideline = startGuideline;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.layout = layout;
        this.shapeImage = shapeImage;
        this.rating = rating;
        this.endGuideline = endGuideline;
        this.price = price;
        this.distance = distance;
        this.priceGroup = priceGroup;
    }

    public static TopRestaurantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TopRestaurantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // root lends layout parameters and receives the view only when attachToRoot is true. The
        // cast holds only if top_restaurant_view's binding class extends this one.
        return (TopRestaurantBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.top_restaurant_view, root, attachToRoot, bindingComponent);
    }
}
