/*
 * Abstract binding for the rest_detail_food_trends layout, holding twelve public final view fields
 * that the constructor fills once. Two inflate factories build it through
 * ViewDataBinding.inflateInternal, and the shorter one first fetches the default component.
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
import androidx.databinding.DataBindingUtil;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class RestDetailFoodTrendsBinding extends ViewDataBinding {

    public final ConstraintLayout footerLayout;
    public final TypefacedTextView footerText;
    public final Group group;
    public final Guideline guideline;
    public final CardView cardView;
    public final TypefacedTextView ratingText;
    public final TypefacedTextView titleText;
    public final ImageView badgeImage;
    public final ImageView imageView;
    public final TypefacedTextView textView;
    public final ConstraintLayout container;
    public final TypefacedTextView subtitleText;

    /**
     * Four parameters fill fields with other names: imageViewLoader goes to group, imageViewPhotos
     * to textView, imageView2 to badgeImage and repeatingListView to guideline. The parameters run
     * in a different order from the field declarations, so a subclass must follow this list.
     * Swapping two arguments of the same type would still compile but would bind the wrong views.
     */
    protected RestDetailFoodTrendsBinding(Object component, View loadingScreen, int bindingComponent, ImageView imageView, CardView cardView, TypefacedTextView titleText, TypefacedTextView subtitleText, TypefacedTextView ratingText, Group imageViewLoader, ConstraintLayout container, TypefacedTextView imageViewPhotos, ConstraintLayout footerLayout, TypefacedTextView footerText, ImageView imageView2, Guideline repeatingListView) {
        super(component, loadingScreen, bindingComponent);
        this.imageView = imageView;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ratingText = ratingText;
        this.group = imageViewLoader;
        this.container = container;
        this.textView = imageViewPhotos;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.badgeImage = imageView2;
        this.guideline = repeatingListView;
    }

    public static RestDetailFoodTrendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component after calling DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RestDetailFoodTrendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated view is added to root, and the returned
        // binding is cast to RestDetailFoodTrendsBinding.
        return (RestDetailFoodTrendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rest_detail_food_trends, root, attachToRoot, component);
    }
}
