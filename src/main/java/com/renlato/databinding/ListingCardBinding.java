/*
 * Holds twenty-one views of a listing card as public final fields that callers read after
 * inflation. A subclass supplies the views through the protected constructor. That constructor
 * passes the component, root and local field count to ViewDataBinding and then stores each
 * argument in its matching field. No method here changes a field after construction.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ListingCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TypefacedTextView address;
    @NonNull
    public final TypefacedTextView cuisine;
    /**
     * A ConstraintLayout Group applies visibility to all the views it references together, so
     * setting it on offerGroup shows or hides those views at once.
     */
    @NonNull
    public final Group offerGroup;
    /**
     * A Barrier positions itself at the outer edge of the views it references, so offerBarrier
     * moves when those views change size.
     */
    @NonNull
    public final Barrier offerBarrier;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final Barrier priceBarrier;
    @NonNull
    public final TypefacedTextView distance;
    @NonNull
    public final TypefacedTextView discount;
    @NonNull
    public final TypefacedTextView offer;
    @NonNull
    public final RatingBar rating;
    @NonNull
    public final TypefacedTextView originalPrice;
    @NonNull
    public final RecyclerView photoRv;
    @NonNull
    public final Group ratingGroup;
    @NonNull
    public final TypefacedTextView price;
    @NonNull
    public final TypefacedTextView reviewCount;
    @NonNull
    public final Barrier titleBarrier;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final Group tagGroup;
    @NonNull
    public final RecyclerView tagRv;
    @NonNull
    public final TypefacedTextView title;

    /**
     * Nine TypefacedTextView, three Group, three Barrier and two RecyclerView parameters share
     * types. Arguments go by position, so a misordered subclass call compiles and stores views
     * under the wrong names.
     */
    protected ListingCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TypefacedTextView address
        , TypefacedTextView cuisine
        , Group offerGroup
        , Barrier offerBarrier
        , ImageView logo
        , CardView cardView
        , Barrier priceBarrier
        , TypefacedTextView distance
        , TypefacedTextView discount
        , TypefacedTextView offer
        , RatingBar rating
        , TypefacedTextView originalPrice
        , RecyclerView photoRv
        , Group ratingGroup
        , TypefacedTextView price
        , TypefacedTextView reviewCount
        , Barrier titleBarrier
        , CircleImageView avatar
        , Group tagGroup
        , RecyclerView tagRv
        , TypefacedTextView title
    ) {
        // ViewDataBinding's constructor has to run first, so the final fields can only be assigned
        // after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.cuisine = cuisine;
        this.offerGroup = offerGroup;
        this.offerBarrier = offerBarrier;
        this.logo = logo;
        this.cardView = cardView;
        this.priceBarrier = priceBarrier;
        this.distance = distance;
        this.discount = discount;
        this.offer = offer;
        this.rating = rating;
        this.originalPrice = originalPrice;
        this.photoRv = photoRv;
        this.ratingGroup = ratingGroup;
        this.price = price;
        this.reviewCount = reviewCount;
        this.titleBarrier = titleBarrier;
        this.avatar = avatar;
        this.tagGroup = tagGroup;
        this.tagRv = tagRv;
        this.title = title;
    }

}
