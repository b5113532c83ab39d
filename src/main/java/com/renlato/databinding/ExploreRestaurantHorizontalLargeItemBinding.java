/*
 * Binds the explore_restaurant_horizontal_large_item layout: a card with thumbnail, badge, name,
 * rating, cuisine, price, offer, time, distance and location texts, plus a tags list. inflate adds
 * the default binding component and calls inflateWithComponent, which inflates the layout through
 * ViewDataBinding.inflateInternal. All nineteen view fields are final and assigned once in the
 * constructor. The two barriers and two guidelines are kept as fields alongside the visible views.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.LocationTextView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ExploreRestaurantHorizontalLargeItemBinding extends ViewDataBinding {

    public final ImageView badgeImage;

    public final Barrier bottomBarrier;

    public final CardView cardView;

    public final TypefacedTextView cuisineText;

    public final View dividerBottom;

    public final View dividerTop;

    public final TypefacedTextView distanceText;

    public final Guideline endGuide;

    public final ConstraintLayout infoLayout;

    public final LocationTextView locationText;

    public final TypefacedTextView nameText;

    public final TypefacedTextView offerText;

    public final TypefacedTextView priceText;

    public final TypefacedTextView ratingLabel;

    public final RecyclerView tagsRecycler;

    public final TypefacedTextView timeText;

    public final ImageView thumbnail;

    public final Guideline startGuide;

    public final Barrier topBarrier;


    /**
     * Arguments are positional and several share a type. The seven TypefacedTextViews go in turn
     * to nameText, ratingLabel, cuisineText, priceText, offerText, timeText and distanceText. The
     * first Guideline is startGuide and the second endGuide. The first Barrier is topBarrier and
     * the second bottomBarrier. The first ImageView is thumbnail and the second badgeImage. The
     * LocationTextView has its own slot between tagsRecycler and topBarrier. Reordering same-typed
     * arguments compiles but binds the wrong views.
     */
    protected ExploreRestaurantHorizontalLargeItemBinding(Object obj, View view, int i2, CardView cardView, TypefacedTextView typefacedTextView, TypefacedTextView typefacedTextView2, TypefacedTextView typefacedTextView3, View view2, Guideline guideline, View view3, ImageView imageView, ConstraintLayout constraintLayout, TypefacedTextView typefacedTextView4, RecyclerView recyclerView, LocationTextView locationTextView, Barrier barrier, Guideline guideline2, Barrier barrier2, ImageView imageView2, TypefacedTextView typefacedTextView5, TypefacedTextView typefacedTextView6, TypefacedTextView typefacedTextView7) {
        super(obj, view, i2);
        this.cardView = cardView;
        this.nameText = typefacedTextView;
        this.ratingLabel = typefacedTextView2;
        this.cuisineText = typefacedTextView3;
        this.dividerTop = view2;
        this.startGuide = guideline;
        this.dividerBottom = view3;
        this.thumbnail = imageView;
        this.infoLayout = constraintLayout;
        this.priceText = typefacedTextView4;
        this.tagsRecycler = recyclerView;
        this.locationText = locationTextView;
        this.topBarrier = barrier;
        this.endGuide = guideline2;
        this.bottomBarrier = barrier2;
        this.badgeImage = imageView2;
        this.offerText = typefacedTextView5;
        this.timeText = typefacedTextView6;
        this.distanceText = typefacedTextView7;
    }

    /**
     * Passes the default binding component on.
     */
    public static ExploreRestaurantHorizontalLargeItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Qualifying with the class name resolves to the same static method as an unqualified
        // call.
        return ExploreRestaurantHorizontalLargeItemBinding.inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When z is true the new root is attached to viewGroup. obj is forwarded as the binding
     * component.
     */
    public static ExploreRestaurantHorizontalLargeItemBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ExploreRestaurantHorizontalLargeItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.explore_restaurant_horizontal_large_item, viewGroup, z, obj);
    }
}
