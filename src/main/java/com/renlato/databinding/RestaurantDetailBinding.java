/*
 * Holds the views of a detail screen as public final fields, one for each view parameter and in
 * the same order, plus a nullable Boolean hasOffers that starts as null. Because the fields are
 * public and final, callers read views directly but can never replace them after construction. The
 * class is abstract and declares only its constructor, so a concrete subclass maps the inflated
 * tree and calls it.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Abstract with only a constructor, so instances come from a concrete subclass that supplies every
 * view.
 */
public abstract class RestaurantDetailBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TypefacedTextView addressText;
    @NonNull
    public final TypefacedTextView bookingText;
    @NonNull
    public final View topSeparator;
    @NonNull
    public final TypefacedTextView closeText;
    @NonNull
    public final TypefacedTextView costText;
    @NonNull
    public final TypefacedTextView cuisineText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TypefacedTextView emailText;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TypefacedTextView hoursText;
    @NonNull
    public final TypefacedTextView mealNoteText;
    @NonNull
    public final TypefacedTextView mealPriceText;
    @NonNull
    public final TypefacedTextView mealTypeText;
    @NonNull
    public final TypefacedTextView moreText;
    @NonNull
    public final TypefacedTextView offerText;
    @NonNull
    public final TypefacedTextView phoneText;
    @NonNull
    public final TypefacedTextView priceText;
    @NonNull
    public final TypefacedTextView ratingCountText;
    @NonNull
    public final TypefacedTextView ratingText;
    @NonNull
    public final TypefacedTextView reservation;
    @NonNull
    public final TypefacedTextView reservationSubtitle;
    @NonNull
    public final TypefacedTextView reservationTitle;
    @NonNull
    public final TypefacedTextView reviewText;
    @NonNull
    public final TypefacedTextView subtitleText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout menuLayout;
    @NonNull
    public final TypefacedTextView tagText;
    /**
     * Typed as BillSummaryBinding3 rather than as a View, so its contents are reached through that
     * type's own members. layoutBottom2 and layoutBottom3 below are plain LinearLayouts.
     */
    @NonNull
    public final BillSummaryBinding3 layoutBottom;
    @NonNull
    public final LinearLayout layoutBottom2;
    @NonNull
    public final CircleImageView circleImageView;
    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final TypefacedTextView websiteText;
    @NonNull
    public final LinearLayout layoutBottom3;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final View separator;
    @NonNull
    public final TypefacedTextView statusText;
    /**
     * infoRow is a TableRow, a horizontal LinearLayout subclass whose column widths follow a
     * parent TableLayout when it has one.
     */
    @NonNull
    public final TableRow infoRow;
    /**
     * A NestedScrollView can take part in nested scrolling with a parent that supports it. Like
     * any ScrollView, it accepts only one direct child, which holds the scrolling content.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final TypefacedTextView distanceText;
    @NonNull
    public final TypefacedTextView timingText;
    @NonNull
    public final TypefacedTextView directionText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TypefacedTextView footerText;
    @NonNull
    public final TypefacedTextView noteText;

    /**
     * Every argument binds by position, and most slots are TypefacedTextView. A caller that shifts
     * one text view by a place still compiles and leaves each later text field pointing at the
     * wrong view. The parameter order here matches the field order, which is the easiest list to
     * check against.
     */
    protected RestaurantDetailBinding(Object _bindingComponent,
                                      View _root,
                                      int _localFieldCount,
                                      TypefacedTextView addressText,
                                      TypefacedTextView bookingText,
                                      View topSeparator,
                                      TypefacedTextView closeText,
                                      TypefacedTextView costText,
                                      TypefacedTextView cuisineText,
                                      LinearLayout infoLayout,
                                      TypefacedTextView emailText,
                                      ImageView headerImage,
                                      TypefacedTextView hoursText,
                                      TypefacedTextView mealNoteText,
                                      TypefacedTextView mealPriceText,
                                      TypefacedTextView mealTypeText,
                                      TypefacedTextView moreText,
                                      TypefacedTextView offerText,
                                      TypefacedTextView phoneText,
                                      TypefacedTextView priceText,
                                      TypefacedTextView ratingCountText,
                                      TypefacedTextView ratingText,
                                      TypefacedTextView reservation,
                                      TypefacedTextView reservationSubtitle,
                                      TypefacedTextView reservationTitle,
                                      TypefacedTextView reviewText,
                                      TypefacedTextView subtitleText,
                                      ImageView logoImage,
                                      LinearLayout menuLayout,
                                      TypefacedTextView tagText,
                                      BillSummaryBinding3 layoutBottom,
                                      LinearLayout layoutBottom2,
                                      CircleImageView circleImageView,
                                      TypefacedTextView titleText,
                                      TypefacedTextView websiteText,
                                      LinearLayout layoutBottom3,
                                      ImageView arrowImage,
                                      View separator,
                                      TypefacedTextView statusText,
                                      TableRow infoRow,
                                      NestedScrollView scrollView,
                                      TypefacedTextView distanceText,
                                      TypefacedTextView timingText,
                                      TypefacedTextView directionText,
                                      LinearLayout footerLayout,
                                      TypefacedTextView footerText,
                                      TypefacedTextView noteText) {
        // The base constructor runs first, as Java requires. _localFieldCount tells
        // ViewDataBinding how many observable objects this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.bookingText = bookingText;
        this.topSeparator = topSeparator;
        this.closeText = closeText;
        this.costText = costText;
        this.cuisineText = cuisineText;
        this.infoLayout = infoLayout;
        this.emailText = emailText;
        this.headerImage = headerImage;
        this.hoursText = hoursText;
        this.mealNoteText = mealNoteText;
        this.mealPriceText = mealPriceText;
        this.mealTypeText = mealTypeText;
        this.moreText = moreText;
        this.offerText = offerText;
        this.phoneText = phoneText;
        this.priceText = priceText;
        this.ratingCountText = ratingCountText;
        this.ratingText = ratingText;
        this.reservation = reservation;
        this.reservationSubtitle = reservationSubtitle;
        this.reservationTitle = reservationTitle;
        this.reviewText = reviewText;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
        this.menuLayout = menuLayout;
        this.tagText = tagText;
        this.layoutBottom = layoutBottom;
        this.layoutBottom2 = layoutBottom2;
        this.circleImageView = circleImageView;
        this.titleText = titleText;
        this.websiteText = websiteText;
        this.layoutBottom3 = layoutBottom3;
        this.arrowImage = arrowImage;
        this.separator = separator;
        this.statusText = statusText;
        this.infoRow = infoRow;
        this.scrollView = scrollView;
        this.distanceText = distanceText;
        this.timingText = timingText;
        this.directionText = directionText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.noteText = noteText;
    }

    /**
     * A Boolean object, not a primitive, so it starts as null and has three states. Unboxing it
     * while it is null, as an if test does, throws NullPointerException, so check for null first.
     */
    @Nullable
    protected Boolean hasOffers;

}
