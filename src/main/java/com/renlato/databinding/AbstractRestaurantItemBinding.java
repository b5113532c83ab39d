/*
 * Binds one restaurant list item layout and declares the data it shows: a RestaurantList entry, a
 * current and a saved Location, and a loaded flag. The static inflate methods build the view
 * hierarchy from new_item_restaurant_list and return its binding. Callers then push data through
 * the abstract setters, which a subclass implements. The getters read the protected fields, so
 * they report a value only once a subclass setter has stored it there.
 */
package com.renlato.databinding;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.model.RestaurantList;
import com.seltafen.zenvovio.view.LocationTextView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class AbstractRestaurantItemBinding extends ViewDataBinding {

    public final TypefacedTextView restaurantName;
    public final TypefacedTextView cuisineText;
    public final TypefacedTextView ratingText;
    public final TypefacedTextView distanceText;
    public final ConstraintLayout cardLayout;
    public final TypefacedTextView offerText;
    public final View dividerTop;
    public final View dividerBottom;
    public final Guideline startGuide;
    public final Guideline endGuide;
    public final ImageView restaurantImage;
    public final ConstraintLayout imageLayout;
    public final ImageView favoriteIcon;
    public final TypefacedTextView addressText;
    public final RecyclerView tagRecycler;
    public final RecyclerView offerRecycler;
    public final LocationTextView locationText;
    public final TypefacedTextView priceText;
    public final TypefacedTextView timingText;
    public final TypefacedTextView closedText;
    /**
     * Written only by subclass code; until then isLocationLoaded() returns false, the Java default
     * for a boolean field.
     */
    protected boolean locationLoaded;

    /**
     * Views must be passed in this parameter order. Here endGuide sits between locationText and
     * priceText, unlike in the field list. Two same-typed arguments swapped here still compile but
     * bind the wrong view.
     */
    protected AbstractRestaurantItemBinding(Object bindingComponent, View root, int localFieldCount, TypefacedTextView restaurantName, TypefacedTextView cuisineText, TypefacedTextView ratingText, TypefacedTextView distanceText, ConstraintLayout cardLayout, TypefacedTextView offerText, View dividerTop, View dividerBottom, Guideline startGuide, ImageView restaurantImage, ConstraintLayout imageLayout, ImageView favoriteIcon, TypefacedTextView addressText, RecyclerView tagRecycler, RecyclerView offerRecycler, LocationTextView locationText, Guideline endGuide, TypefacedTextView priceText, TypefacedTextView timingText, TypefacedTextView closedText) {
        super(bindingComponent, root, localFieldCount);
        this.restaurantName = restaurantName;
        this.cuisineText = cuisineText;
        this.ratingText = ratingText;
        this.distanceText = distanceText;
        this.cardLayout = cardLayout;
        this.offerText = offerText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.startGuide = startGuide;
        this.restaurantImage = restaurantImage;
        this.imageLayout = imageLayout;
        this.favoriteIcon = favoriteIcon;
        this.addressText = addressText;
        this.tagRecycler = tagRecycler;
        this.offerRecycler = offerRecycler;
        this.locationText = locationText;
        this.endGuide = endGuide;
        this.priceText = priceText;
        this.timingText = timingText;
        this.closedText = closedText;
    }

    /**
     * Behaves like the four-argument form with the default binding component, after first calling
     * DataBindingUtil.getDefaultComponent().
     */
    public static AbstractRestaurantItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AbstractRestaurantItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and asks the data-binding mapper for that layout's
        // binding object. The cast succeeds only when the mapper's class for
        // new_item_restaurant_list extends this type. With attachToRoot true the inflated view is
        // added to root; with false, root only supplies layout parameters.
        return (AbstractRestaurantItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_item_restaurant_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Read by getCurrentLocation(); null until a subclass setter assigns it.
     */
    protected Location currentLocation;
    public abstract void setCurrentLocation(Location currentLocation);
    /**
     * Has no body here; getRestaurantData() returns whatever the implementing subclass places in
     * restaurantData.
     */
    public abstract void setRestaurantData(RestaurantList restaurantData);

    protected Location savedLocation;
    public abstract void setSavedLocation(Location savedLocation);
    public abstract void setLocationLoaded(boolean locationLoaded);
    protected RestaurantList restaurantData;

    /**
     * Returns the field itself, so the caller gets the same Location object the binding holds, not
     * a copy.
     */
    public Location getCurrentLocation() {
        return currentLocation;
    }

    public RestaurantList getRestaurantData() {
        return restaurantData;
    }

    public Location getSavedLocation() {
        return savedLocation;
    }

    public boolean isLocationLoaded() {
        return locationLoaded;
    }
}
