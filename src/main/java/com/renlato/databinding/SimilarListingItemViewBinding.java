/*
 * Holds ten views of a similar-listing card as public final fields and creates instances from
 * R.layout.similar_listing_item_view. Both inflate methods end in ViewDataBinding.inflateInternal,
 * which inflates the layout and returns its binding, cast here to this type. The protected
 * constructor initialises ViewDataBinding first and then stores the views a subclass passes.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class SimilarListingItemViewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CardView card;
    @NonNull
    public final TypefacedTextView title;
    @NonNull
    public final TypefacedTextView subtitle;
    @NonNull
    public final TypefacedTextView price;
    @NonNull
    public final Group priceGroup;
    @NonNull
    public final TypefacedTextView rating;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TypefacedTextView distance;
    @NonNull
    public final ImageView image;
    @NonNull
    public final Guideline guideline;

    /**
     * Arguments go by position, and five TypefacedTextView parameters (title, subtitle, price,
     * rating, distance) share a type, so misordering them compiles and stores views under the
     * wrong names.
     */
    protected SimilarListingItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , TypefacedTextView title
        , TypefacedTextView subtitle
        , TypefacedTextView price
        , Group priceGroup
        , TypefacedTextView rating
        , ConstraintLayout layout
        , TypefacedTextView distance
        , ImageView image
        , Guideline guideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.priceGroup = priceGroup;
        this.rating = rating;
        this.layout = layout;
        this.distance = distance;
        this.image = image;
        this.guideline = guideline;
    }

    @NonNull
    public static SimilarListingItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only this overload calls DataBindingUtil.getDefaultComponent(). Callers of the four-argument form skip that call.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimilarListingItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only when the binding created for similar_listing_item_view extends
        // this class, and otherwise throws ClassCastException. With attachToRoot true and a
        // non-null root, the inflated view is added to root. With false, root only supplies layout
        // parameters.
        return (SimilarListingItemViewBinding)androidx.databinding.ViewDataBinding
            .inflateInternal(inflater, R.layout.similar_listing_item_view,
            root, attachToRoot, bindingComponent);
    }

}
