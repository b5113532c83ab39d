/*
 * Exposes the views of the review_listing_item_view layout as public final fields and inflates
 * that layout through ViewDataBinding.inflateInternal. Callers can use the three-argument
 * inflate(), which supplies DataBindingUtil's default component, or pass their own component to
 * the four-argument form, which inflates and casts. The protected constructor receives every view
 * from a subclass and stores it once; this class keeps no other state and has no rebinding logic.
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

public abstract class ReviewListingItemBinding extends ViewDataBinding {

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
    public final RecyclerView listingsList;
    @NonNull
    public final TypefacedTextView nameText;
    @NonNull
    public final Group photosGroup;
    @NonNull
    public final RecyclerView photosList;
    @NonNull
    public final TypefacedTextView ratingText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final TypefacedTextView subtitleText;

    @NonNull
    public static ReviewListingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null result from getDefaultComponent() is passed on unchanged; the four-argument form
        // marks component @Nullable.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReviewListingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this abstract type, so the binding built for
        // R.layout.review_listing_item_view must extend it or ClassCastException is thrown. With
        // attachToRoot true, LayoutInflater needs a non-null root and adds the view to it.
        return (ReviewListingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.review_listing_item_view, root, attachToRoot, component);
    }

    /**
     * Parameters are ordered differently from the fields: rootLayout first, bodyText last,
     * listingsList in the eighth view position. Six TypefacedTextViews, two Groups, two Guidelines
     * and two RecyclerViews share types, so mixing up two of them compiles and quietly points a
     * field at the wrong view.
     */
    protected ReviewListingItemBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull TypefacedTextView titleText, @NonNull TypefacedTextView subtitleText, @NonNull Group contentGroup, @NonNull Guideline startGuideline, @NonNull TypefacedTextView ratingText, @NonNull Guideline endGuideline, @NonNull RecyclerView listingsList, @NonNull Group photosGroup, @NonNull RecyclerView photosList, @NonNull CircleImageView avatarImage, @NonNull TypefacedTextView nameText, @NonNull TypefacedTextView dateText, @NonNull TypefacedTextView bodyText) {
        super(bindingComponent, root, localFieldCount);
        // All 14 fields are final, so each must be assigned exactly once in this constructor.
        this.avatarImage = avatarImage;
        this.bodyText = bodyText;
        this.contentGroup = contentGroup;
        this.dateText = dateText;
        this.endGuideline = endGuideline;
        this.listingsList = listingsList;
        this.nameText = nameText;
        this.photosGroup = photosGroup;
        this.photosList = photosList;
        this.ratingText = ratingText;
        this.rootLayout = rootLayout;
        this.startGuideline = startGuideline;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
