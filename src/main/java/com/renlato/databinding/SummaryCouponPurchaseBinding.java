/*
 * Exposes the 27 views of the summary_coupon_purchase_layout layout as public final fields: nine
 * TypefacedTextViews, six plain Views, three ImageViews, two RecyclerViews, two Groups, two
 * Barriers, two Guidelines and the root ConstraintLayout. Callers get an instance through
 * inflate(). Its three-argument form supplies DataBindingUtil's default component and calls the
 * four-argument form, which inflates through ViewDataBinding.inflateInternal and casts the result.
 * A subclass passes every view to the protected constructor once; after that the fields never
 * change, and this class holds no other state.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class SummaryCouponPurchaseBinding extends ViewDataBinding {

    @NonNull
    public final Group detailsGroup;
    @NonNull
    public final Barrier bottomBarrier;
    @NonNull
    public final View dividerView;
    @NonNull
    public final Group footerGroup;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final TypefacedTextView footerText;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView mainImage;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final TypefacedTextView labelText;
    @NonNull
    public final RecyclerView couponsList;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView secondaryImage;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final View separatorView;
    @NonNull
    public final TypefacedTextView priceText;
    @NonNull
    public final TypefacedTextView discountText;
    @NonNull
    public final TypefacedTextView subtitleText;
    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final TypefacedTextView totalLabel;
    @NonNull
    public final Barrier topBarrier;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final TypefacedTextView totalText;
    @NonNull
    public final TypefacedTextView valueText;

    @NonNull
    public static SummaryCouponPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null default component is allowed, since the four-argument form marks component
        // @Nullable.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SummaryCouponPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this abstract type, so the binding created for this layout id must
        // extend it. With attachToRoot true, LayoutInflater needs a non-null root and adds the new
        // view to it.
        return (SummaryCouponPurchaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.summary_coupon_purchase_layout, root, attachToRoot, component);
    }

    /**
     * Parameter order bears no relation to field order: the two Barriers come first and totalLabel
     * comes last. With nine TypefacedTextViews and six plain Views in the list, swapping two of
     * one type still compiles and silently points a field at the wrong view, so any change to this
     * signature must be matched in the subclass call.
     */
    protected SummaryCouponPurchaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull Barrier bottomBarrier, @NonNull Barrier topBarrier, @NonNull ImageView mainImage, @NonNull ImageView secondaryImage, @NonNull RecyclerView itemsList, @NonNull TypefacedTextView titleText, @NonNull TypefacedTextView subtitleText, @NonNull TypefacedTextView priceText, @NonNull TypefacedTextView discountText, @NonNull TypefacedTextView totalText, @NonNull View dividerView, @NonNull Group detailsGroup, @NonNull Guideline startGuideline, @NonNull Guideline endGuideline, @NonNull TypefacedTextView labelText, @NonNull TypefacedTextView valueText, @NonNull RecyclerView couponsList, @NonNull ConstraintLayout rootLayout, @NonNull View separatorView, @NonNull ImageView iconImage, @NonNull Group footerGroup, @NonNull View footerDivider, @NonNull TypefacedTextView footerText, @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider, @NonNull TypefacedTextView totalLabel) {
        super(bindingComponent, root, localFieldCount);
        // Every one of the 27 fields is assigned here. Leaving one out would not compile, because
        // all are final.
        this.bottomBarrier = bottomBarrier;
        this.detailsGroup = detailsGroup;
        this.dividerView = dividerView;
        this.couponsList = couponsList;
        this.discountText = discountText;
        this.endGuideline = endGuideline;
        this.footerDivider = footerDivider;
        this.footerGroup = footerGroup;
        this.footerText = footerText;
        this.firstDivider = firstDivider;
        this.iconImage = iconImage;
        this.itemsList = itemsList;
        this.labelText = labelText;
        this.mainImage = mainImage;
        this.priceText = priceText;
        this.rootLayout = rootLayout;
        this.secondDivider = secondDivider;
        this.secondaryImage = secondaryImage;
        this.startGuideline = startGuideline;
        this.separatorView = separatorView;
        this.subtitleText = subtitleText;
        this.thirdDivider = thirdDivider;
        this.titleText = titleText;
        this.topBarrier = topBarrier;
        this.totalLabel = totalLabel;
        this.totalText = totalText;
        this.valueText = valueText;
    }
}
