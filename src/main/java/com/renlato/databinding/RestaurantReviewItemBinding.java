/*
 * Exposes the views of the restaurant_review_item layout as public final fields and inflates that
 * layout through ViewDataBinding.inflateInternal. The three-argument inflate() supplies
 * DataBindingUtil's default component and delegates to the four-argument form, which does the
 * inflation and casts the result to this type. A subclass passes the views to the protected
 * constructor, which stores each one once. No rebinding logic lives here.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class RestaurantReviewItemBinding extends ViewDataBinding {

    @NonNull
    public final TypefacedTextView bodyText;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final TypefacedTextView dateText;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TypefacedTextView nameText;
    @NonNull
    public final Group photosGroup;
    @NonNull
    public final RecyclerView photosList;
    @NonNull
    public final TypefacedTextView ratingText;
    @NonNull
    public final RecyclerView reviewsList;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final TypefacedTextView subtitleText;

    @NonNull
    public static RestaurantReviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent() may return null, which the four-argument inflate accepts as its
        // @Nullable component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RestaurantReviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding created for R.layout.restaurant_review_item
        // extends this class. attachToRoot follows LayoutInflater: true needs a non-null root and
        // adds the new view to it.
        return (RestaurantReviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.restaurant_review_item, root, attachToRoot, component);
    }

    /**
     * Parameter order differs from field order: rootLayout comes first and bodyText last. Many
     * parameters share a type, including six TypefacedTextViews, two Guidelines, two Groups and
     * two RecyclerViews, so a swapped argument still compiles and silently binds the wrong view.
     */
    protected RestaurantReviewItemBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull TypefacedTextView titleText, @NonNull TypefacedTextView subtitleText, @NonNull Group contentGroup, @NonNull Guideline startGuideline, @NonNull TypefacedTextView ratingText, @NonNull Guideline endGuideline, @NonNull RecyclerView reviewsList, @NonNull Group photosGroup, @NonNull RecyclerView photosList, @NonNull CircleImageView avatarImage, @NonNull TypefacedTextView nameText, @NonNull TypefacedTextView dateText, @NonNull TypefacedTextView bodyText) {
        super(bindingComponent, root, localFieldCount);
        // All 14 fields are final, so each must be assigned here exactly once or compilation
        // fails.
        this.avatarImage = avatarImage;
        this.bodyText = bodyText;
        this.contentGroup = contentGroup;
        this.dateText = dateText;
        this.endGuideline = endGuideline;
        this.nameText = nameText;
        this.photosGroup = photosGroup;
        this.photosList = photosList;
        this.ratingText = ratingText;
        this.reviewsList = reviewsList;
        this.rootLayout = rootLayout;
        this.startGuideline = startGuideline;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
