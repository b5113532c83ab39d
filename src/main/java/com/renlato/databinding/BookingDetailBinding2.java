/*
 * Holds typed references to the views of a booking detail layout, plus one data variable,
 * bookingDetail, of type BookingDetail. A concrete subclass fills the public final view fields
 * through the protected constructor and implements setBookingDetail to supply the model. The
 * constructor never assigns bookingDetail, so it stays null until a subclass sets it. Views are
 * stored once and never replaced, so they always refer to the tree passed in as _root.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.seltafen.zenvovio.model.BookingDetail;

public abstract class BookingDetailBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView titleText;
    /**
     * This field is not a view but the data variable, and it is protected rather than public.
     * Nothing in this class writes it, so reading it before setBookingDetail has run gives null.
     */
    protected com.seltafen.zenvovio.model.BookingDetail bookingDetail;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView dateText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView timeText;
    /**
     * detailsGroup and infoGroup are ConstraintLayout Groups, so setting visibility on either
     * shows or hides all the views it references together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group detailsGroup;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView guestsText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView amountText;
    /**
     * headerGuideline and footerGuideline are invisible position anchors for constraints and
     * display nothing themselves.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline headerGuideline;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView mapView;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView restaurantText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final androidx.constraintlayout.widget.Group infoGroup;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView addressText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * contentBarrier and footerBarrier sit at the outer edge of their furthest referenced view, so
     * views constrained to them follow that edge as content changes size.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier contentBarrier;
    /**
     * restaurantImage is a Material ShapeableImageView, so its corner shape comes from a shape
     * appearance instead of the image itself.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView restaurantImage;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final View cardView;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView cancelText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView reviewText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline footerGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier footerBarrier;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView refundText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView couponText;
    @NonNull
    public final View sideDivider;
    @NonNull
    public final View endDivider;
    /**
     * Arguments are stored by name into the fields, so subclasses must follow this parameter order
     * exactly. Long runs of TypefacedTextView and View parameters mean a swapped pair would still
     * compile.
     */
    protected BookingDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.seltafen.zenvovio.view.TypefacedTextView titleText
        , com.seltafen.zenvovio.view.TypefacedTextView dateText
        , com.seltafen.zenvovio.view.TypefacedTextView timeText
        , androidx.constraintlayout.widget.Group detailsGroup
        , com.seltafen.zenvovio.view.TypefacedTextView guestsText
        , com.seltafen.zenvovio.view.TypefacedTextView amountText
        , androidx.constraintlayout.widget.Guideline headerGuideline
        , com.seltafen.zenvovio.view.TypefacedTextView mapView
        , com.seltafen.zenvovio.view.TypefacedTextView restaurantText
        , View topDivider
        , View bottomDivider
        , androidx.constraintlayout.widget.Group infoGroup
        , com.seltafen.zenvovio.view.TypefacedTextView addressText
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.Barrier contentBarrier
        , com.google.android.material.imageview.ShapeableImageView restaurantImage
        , View backgroundView
        , View cardView
        , com.seltafen.zenvovio.view.TypefacedTextView cancelText
        , com.seltafen.zenvovio.view.TypefacedTextView reviewText
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , androidx.constraintlayout.widget.Guideline footerGuideline
        , androidx.constraintlayout.widget.Barrier footerBarrier
        , com.seltafen.zenvovio.view.TypefacedTextView refundText
        , com.seltafen.zenvovio.view.TypefacedTextView couponText
        , View sideDivider
        , View endDivider
    ) {
        // _localFieldCount sizes the table of observable fields that ViewDataBinding can track for
        // this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.detailsGroup = detailsGroup;
        this.guestsText = guestsText;
        this.amountText = amountText;
        this.headerGuideline = headerGuideline;
        this.mapView = mapView;
        this.restaurantText = restaurantText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.infoGroup = infoGroup;
        this.addressText = addressText;
        this.contentLayout = contentLayout;
        this.contentBarrier = contentBarrier;
        this.restaurantImage = restaurantImage;
        this.backgroundView = backgroundView;
        this.cardView = cardView;
        this.cancelText = cancelText;
        this.reviewText = reviewText;
        this.footerLayout = footerLayout;
        this.footerGuideline = footerGuideline;
        this.footerBarrier = footerBarrier;
        this.refundText = refundText;
        this.couponText = couponText;
        this.sideDivider = sideDivider;
        this.endDivider = endDivider;
    }

    public abstract void setBookingDetail(@Nullable com.seltafen.zenvovio.model.BookingDetail bookingDetail);
}
