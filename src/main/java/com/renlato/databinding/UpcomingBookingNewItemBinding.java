/*
 * Declares the abstract binding type for the upcoming_booking_new_item layout: public final fields
 * for its views and two included bindings, filled once by the constructor, plus static factories.
 * Both inflate() overloads end in ViewDataBinding.inflateInternal(), which inflates that layout
 * and returns the concrete binding, cast here to this type. A subclass creates the instance and
 * must pass every view in the constructor's parameter order, which differs from the field
 * declaration order.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Fields are assigned only in the constructor and never change, so each points at the view passed
 * for it when the binding was built.
 */
public abstract class UpcomingBookingNewItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * bottomBarrier takes the first Barrier parameter and topBarrier the second.
     */
    public final Barrier bottomBarrier;
    public final TypefacedTextView bookingCode;
    public final CardView bookingCard;
    public final TypefacedEditText bookingInput;
    public final TextInputLayout bookingInputLayout;
    public final TypefacedTextView bookingSubtitle;
    public final TypefacedTextView bookingTitle;
    /**
     * contentLayout takes the first ConstraintLayout parameter and bookingLayout the second.
     */
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bookingLayout;
    public final TypefacedTextView dateText;
    public final Guideline endGuideline;
    /**
     * divider, dividerSecond and dividerThird take view2, view3 and view4 in that order; the first
     * View parameter, view, is the root handed to the superclass.
     */
    public final View divider;
    public final View dividerSecond;
    public final View dividerThird;
    public final Barrier topBarrier;
    public final ImageView bookingIcon;
    public final TypefacedTextView restaurantName;
    /**
     * Included layouts are held as their own binding types: includedFooter comes from the
     * FastfoodPagerBinding parameter and includedSection from the PagerIndicatorFastfoodBinding
     * one.
     */
    public final FastfoodPagerBinding includedFooter;
    public final PagerIndicatorFastfoodBinding includedSection;
    public final ImageView restaurantImage;
    /**
     * The three Group parameters go to statusGroup, detailsGroup and couponGroup in that order.
     */
    public final Group statusGroup;
    public final TypefacedTextView timeText;
    public final Guideline startGuideline;
    public final TypefacedTextView actionText;
    public final TypefacedTextView footerText;
    public final TypefacedTextView priceText;
    public final TypefacedTextView discountText;
    public final Group detailsGroup;
    public final Group couponGroup;
    public final TypefacedTextView statusText;

    /**
     * Parameters after i are stored by position; for example the first TypefacedTextView becomes
     * bookingCode and the eleventh becomes statusText. A subclass that swaps two same-typed
     * arguments gets no compile error but wires the wrong view.
     */
    protected UpcomingBookingNewItemBinding(Object obj, View view, int i, TypefacedTextView typefacedTextView, TypefacedEditText typefacedEditText, TextInputLayout textInputLayout, FastfoodPagerBinding fastfoodPagerBinding, TypefacedTextView typefacedTextView2, Barrier barrier, PagerIndicatorFastfoodBinding pagerIndicatorFastfoodBinding, TypefacedTextView typefacedTextView3, TypefacedTextView typefacedTextView4, Barrier barrier2, ConstraintLayout constraintLayout,
                                            CardView cardView, Guideline guideline, TypefacedTextView typefacedTextView5, ImageView imageView, TypefacedTextView typefacedTextView6, Group group, ConstraintLayout constraintLayout2, TypefacedTextView typefacedTextView7, TypefacedTextView typefacedTextView8, Group group2, Group group3, ImageView imageView2, TypefacedTextView typefacedTextView9, Guideline guideline2,
                                            View view2, View view3, View view4, TypefacedTextView typefacedTextView10, TypefacedTextView typefacedTextView11) {
        // obj is the binding component, view the root and i the count of local observable fields,
        // all handed to ViewDataBinding.
        super(obj, view, i);
        this.bookingCode = typefacedTextView;
        this.bookingInput = typefacedEditText;
        this.bookingInputLayout = textInputLayout;
        this.includedFooter = fastfoodPagerBinding;
        this.bookingSubtitle = typefacedTextView2;
        this.bottomBarrier = barrier;
        this.includedSection = pagerIndicatorFastfoodBinding;
        this.bookingTitle = typefacedTextView3;
        this.dateText = typefacedTextView4;
        this.topBarrier = barrier2;
        this.contentLayout = constraintLayout;
        this.bookingCard = cardView;
        this.endGuideline = guideline;
        this.restaurantName = typefacedTextView5;
        this.bookingIcon = imageView;
        this.timeText = typefacedTextView6;
        this.statusGroup = group;
        this.bookingLayout = constraintLayout2;
        this.actionText = typefacedTextView7;
        this.footerText = typefacedTextView8;
        this.detailsGroup = group2;
        this.couponGroup = group3;
        this.restaurantImage = imageView2;
        this.priceText = typefacedTextView9;
        this.startGuideline = guideline2;
        this.divider = view2;
        this.dividerSecond = view3;
        this.dividerThird = view4;
        this.discountText = typefacedTextView10;
        this.statusText = typefacedTextView11;
    }

    /**
     * Calls androidx.databinding.DataBindingUtil.getDefaultComponent() first, then delegates with the default component as the last argument.
     */
    public static UpcomingBookingNewItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal() inflates upcoming_booking_new_item into viewGroup, attaching it when z is
     * true, and uses obj as the binding component.
     */
    public static UpcomingBookingNewItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (UpcomingBookingNewItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.upcoming_booking_new_item, viewGroup, z, obj);
    }
}
