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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Holds the views of one explore restaurant item. The layout is explore_restaurant_item_view,
 * whose name differs from this class name.
 */
public abstract class ExploreRestaurantItemBinding extends ViewDataBinding {

    @NonNull
    public final TypefacedTextView nameText;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TypefacedTextView addressText;
    @NonNull
    public final Guideline guideLine;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final TypefacedTextView footerText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TypefacedTextView ratingText;
    @NonNull
    public final CardView photoCard;
    @NonNull
    public final TypefacedTextView priceText;
    @NonNull
    public final TypefacedTextView cuisineText;
    @NonNull
    public final TypefacedTextView offerText;
    @NonNull
    public final TypefacedTextView tagText;

    /**
     * This constructor is still exposed because it must be called by the constructors generated in
     * subclasses.
     *
     * @param _bindingComponent The binding component (or null).
     * @param _root             The root view to bind against.
     * @param _localFieldCount  The number of expressions in the layout.
     * @param nameText           Reference to a TypefacedTextView object in the layout.
     * @param addressText  Reference to a TypefacedTextView object in the layout.
     * @param ratingText     Reference to a TypefacedTextView object in the layout.
     * @param contentLayout     Reference to a ConstraintLayout object in the layout.
     * @param priceText             Reference to a TypefacedTextView object in the layout.
     * @param cuisineText         Reference to a TypefacedTextView object in the layout.
     * @param badgeImage         Reference to a ImageView object in the layout.
     * @param thumbImage         Reference to a ImageView object in the layout.
     * @param photoCard         Reference to a CardView object in the layout.
     * @param guideLine         Reference to a Guideline object in the layout.
     * @param logoImage          Reference to a ImageView object in the layout.
     * @param badgeIcon         Reference to a ImageView object in the layout.
     * @param offerText        Reference to a TypefacedTextView object in the layout.
     * @param barrier           Reference to a Barrier object in the layout.
     * @param tagText        Reference to a TypefacedTextView object in the layout.
     * @param footerText          Reference to a TypefacedTextView object in the layout.
     */
    protected ExploreRestaurantItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TypefacedTextView nameText, TypefacedTextView addressText, TypefacedTextView ratingText, ConstraintLayout contentLayout
            , TypefacedTextView priceText, TypefacedTextView cuisineText, ImageView badgeImage, ImageView thumbImage, CardView photoCard
            , Guideline guideLine, ImageView logoImage, ImageView badgeIcon, TypefacedTextView offerText, Barrier barrier
            , TypefacedTextView tagText, TypefacedTextView footerText) {
        // Subclass calls must follow this parameter order, which differs from the field order.
        // Most parameters share a type: seven TypefacedTextView and four ImageView. A swap among
        // them still compiles and binds the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.addressText = addressText;
        this.ratingText = ratingText;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
        this.cuisineText = cuisineText;
        this.badgeImage = badgeImage;
        this.thumbImage = thumbImage;
        this.photoCard = photoCard;
        this.guideLine = guideLine;
        this.logoImage = logoImage;
        this.badgeIcon = badgeIcon;
        this.offerText = offerText;
        this.barrier = barrier;
        this.tagText = tagText;
        this.footerText = footerText;
    }

    @NonNull
    public static ExploreRestaurantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExploreRestaurantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.explore_restaurant_item_view, root, attachToRoot, component);
    }

}
