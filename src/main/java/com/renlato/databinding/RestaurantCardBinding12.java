/*
 * Gives subclasses of a restaurant card binding typed access to twenty-nine views. Two of them,
 * includedImage and infoLayout, are bindings themselves. It also declares four protected
 * variables: a RestaurantList, a distance-visibility flag and two Location values. The protected
 * constructor initialises ViewDataBinding with the component, root and observed-field count, then
 * assigns every view field once. The variables are not set here, so they start at null or false.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.LocationTextView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RestaurantCardBinding12 extends androidx.databinding.ViewDataBinding {
    
    
    public final ImageView thumbnail;
    
    
    public final CardView cardView;
    
    
    public final View backgroundView;
    
    
    public final TypefacedTextView titleText;
    
    
    public final TypefacedTextView subtitleText;
    
    
    public final TypefacedTextView ratingText2;
    
    
    public final Barrier topBarrier;
    
    
    public final Barrier bottomBarrier;
    
    
    public final View divider;
    
    
    /**
     * A binding, not a view: the included part's views are read through its own fields.
     */
    public final BarrierGuidelineBinding includedImage;
    
    
    public final ImageView imageView;
    
    
    public final Guideline startGuideline;
    
    
    public final Guideline endGuideline;
    
    
    public final ConstraintLayout rootLayout;
    
    
    public final Barrier priceBarrier;
    
    
    /**
     * A Group: setting its visibility changes every view it references in the layout.
     */
    public final Group ratingGroup;
    
    
    public final Barrier costBarrier;
    
    
    public final View bottomView;
    
    
    public final TypefacedTextView nameText2;
    
    
    public final View cardDivider;
    
    
    /**
     * Like ratingGroup, a visibility change here reaches all views it references.
     */
    public final Group detailGroup;
    
    
    public final ImageView icon;
    
    
    public final TypefacedTextView distanceText;
    
    
    public final View bottomDivider;
    
    
    public final RestaurantItemBinding2 infoLayout;
    
    
    public final LocationTextView locationText;
    
    
    public final TypefacedTextView cuisineText2;
    
    
    public final TypefacedTextView priceText;
    
    
    public final TypefacedTextView offerText2;
    
    
    /**
     * Protected, so subclasses read and write it directly; nothing in this class assigns it, so it
     * stays null until a subclass does.
     */
    protected com.seltafen.zenvovio.model.RestaurantList restaurant;
  
    
    /**
     * Defaults to false until a subclass assigns it.
     */
    protected boolean distanceVisible;
  
    
    /**
     * Starts null, as restaurantLocation does, until a subclass assigns it.
     */
    protected android.location.Location userLocation;
  
    
    protected android.location.Location restaurantLocation;

    /**
     * Twenty-nine views arrive in a fixed order. Several share a type (Barrier, Group, Guideline,
     * TypefacedTextView), so a misordered call still compiles but wires the wrong view.
     */
    protected RestaurantCardBinding12(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView thumbnail, CardView cardView, View backgroundView, TypefacedTextView titleText
        , TypefacedTextView subtitleText, TypefacedTextView ratingText2, Barrier topBarrier
        , Barrier bottomBarrier, View divider, BarrierGuidelineBinding includedImage
        , ImageView imageView, Guideline startGuideline, Guideline endGuideline
        , ConstraintLayout rootLayout, Barrier priceBarrier, Group ratingGroup, Barrier costBarrier
        , View bottomView, TypefacedTextView nameText2, View cardDivider, Group detailGroup
        , ImageView icon, TypefacedTextView distanceText, View bottomDivider
        , RestaurantItemBinding2 infoLayout, LocationTextView locationText
        , TypefacedTextView cuisineText2, TypefacedTextView priceText, TypefacedTextView offerText2
    ) {
        // The superclass is set up first; _localFieldCount fixes how many observed fields
        // ViewDataBinding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.cardView = cardView;
        this.backgroundView = backgroundView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ratingText2 = ratingText2;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.divider = divider;
        this.includedImage = includedImage;
        this.imageView = imageView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.rootLayout = rootLayout;
        this.priceBarrier = priceBarrier;
        this.ratingGroup = ratingGroup;
        this.costBarrier = costBarrier;
        this.bottomView = bottomView;
        this.nameText2 = nameText2;
        this.cardDivider = cardDivider;
        this.detailGroup = detailGroup;
        this.icon = icon;
        this.distanceText = distanceText;
        this.bottomDivider = bottomDivider;
        this.infoLayout = infoLayout;
        this.locationText = locationText;
        this.cuisineText2 = cuisineText2;
        this.priceText = priceText;
        this.offerText2 = offerText2;
    }

}
