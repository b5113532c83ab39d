/*
 * Holds the views of a restaurant detail header: a collapsing toolbar, a toolbar, a tag image and
 * four styled text views inside a root ConstraintLayout. It has no inflate method, so instances
 * come only from a subclass that locates the views and passes them to the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class AbstractRestaurantDetailBinding extends ViewDataBinding {

    @NonNull
    public final TypefacedTextView addressText;
    @NonNull
    public final TypefacedTextView restaurantName;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView tagImage;
    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TypefacedTextView subtitleText;

    /**
     * Four parameters share the TypefacedTextView type, so a subclass that swaps two of them still
     * compiles but puts, for example, the address into the name field.
     */
    protected AbstractRestaurantDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TypefacedTextView addressText, TypefacedTextView restaurantName, ConstraintLayout rootLayout
            , CollapsingToolbarLayout collapsingToolbar, ImageView tagImage, TypefacedTextView titleText
            , Toolbar toolbar, TypefacedTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.restaurantName = restaurantName;
        this.rootLayout = rootLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.tagImage = tagImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
    }
}
