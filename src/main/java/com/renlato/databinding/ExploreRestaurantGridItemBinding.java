/*
 * Binds a restaurant grid item layout through seven typed view references, including an image, two
 * badges and three text views, all fixed at construction. Callers start with the static inflate
 * pair. The three-argument form fills in the default component, and the four-argument form
 * inflates R.layout.explore_restaurant_grid_item through ViewDataBinding.inflateInternal and casts
 * the result to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ExploreRestaurantGridItemBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView location;
    public final TypefacedTextView deal;
    public final ShapeableImageView restaurantImage;
    public final ConstraintLayout container;
    /**
     * badge and sideBadge are both ImageView, so only their position in the constructor call tells
     * them apart.
     */
    public final ImageView badge;
    public final ImageView sideBadge;
    public final TypefacedTextView restaurantName;

    /**
     * Three of the arguments are TypefacedTextView. Swapping location, deal and restaurantName
     * still compiles but wires the wrong views, so the order must match the caller's.
     */
    protected ExploreRestaurantGridItemBinding(Object _bindingComponent,
                                               View _root,
                                               int _localFieldCount,
                                               TypefacedTextView location,
                                               TypefacedTextView deal,
                                               ShapeableImageView restaurantImage,
                                               ConstraintLayout container,
                                               ImageView badge,
                                               ImageView sideBadge,
                                               TypefacedTextView restaurantName) {
        // _localFieldCount is passed on unchanged and tells ViewDataBinding how many observable
        // fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.location = location;
        this.deal = deal;
        this.restaurantImage = restaurantImage;
        this.container = container;
        this.badge = badge;
        this.sideBadge = sideBadge;
        this.restaurantName = restaurantName;
    }

    /**
     * Same as the four-argument overload with the default component. The DataBindingUtil.getDefaultComponent() call stays ahead of
     * the delegation.
     */
    public static ExploreRestaurantGridItemBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent,
                                                           boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ExploreRestaurantGridItemBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent,
                                                           boolean attachToParent,
                                                           Object component) {
        // The cast works only while the binding the library creates for
        // explore_restaurant_grid_item is this class or a subclass; otherwise it throws
        // ClassCastException. With attachToParent true the new root is added to parent. With it
        // false, parent can still supply layout params but the view is returned unattached.
        return (ExploreRestaurantGridItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.explore_restaurant_grid_item,
                parent, attachToParent, component);
    }
}
