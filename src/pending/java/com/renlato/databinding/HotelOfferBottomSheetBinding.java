package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Holds the views of hotel_offer_bottom_sheet. Barriers and guidelines only constrain other views
 * and are never shown.
 */
public abstract class HotelOfferBottomSheetBinding extends ViewDataBinding {

    // views
    public final ImageView headerIcon;
    public final ImageView offerIcon;
    public final TypefacedTextView headerText;
    public final ImageView closeIcon;
    public final View headerDivider;
    public final Barrier headerBarrier;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final Barrier footerBarrier;
    public final View footerDivider;
    public final Guideline guideline;
    public final TypefacedTextView priceText;
    public final ConstraintLayout contentLayout;
    public final ProgressBar loadingBar;
    public final LinearLayout offersContainer;
    public final NestedScrollView scrollView;
    public final Guideline endGuideline;
    public final TypefacedTextView offerText;
    public final RecyclerView offersList;
    public final TypefacedTextView actionText;
    public final TypefacedTextView termsText;
    public final TypefacedTextView footnoteText;

    /**
     * Twenty-two positional arguments. Several share a type (ImageView, TypefacedTextView,
     * Barrier, Guideline), so a misordered call still compiles but binds the wrong views.
     */
    protected HotelOfferBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView headerIcon, ImageView offerIcon,
            TypefacedTextView headerText, ImageView closeIcon, View headerDivider,
            Barrier headerBarrier, TypefacedTextView titleText, TypefacedTextView subtitleText,
            Barrier footerBarrier, View footerDivider, Guideline guideline,
            TypefacedTextView priceText, ConstraintLayout contentLayout, ProgressBar loadingBar,
            LinearLayout offersContainer, NestedScrollView scrollView, Guideline endGuideline,
            TypefacedTextView offerText, RecyclerView offersList, TypefacedTextView actionText,
            TypefacedTextView termsText, TypefacedTextView footnoteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerIcon = headerIcon;
        this.offerIcon = offerIcon;
        this.headerText = headerText;
        this.closeIcon = closeIcon;
        this.headerDivider = headerDivider;
        this.headerBarrier = headerBarrier;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerBarrier = footerBarrier;
        this.footerDivider = footerDivider;
        this.guideline = guideline;
        this.priceText = priceText;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.offersContainer = offersContainer;
        this.scrollView = scrollView;
        this.endGuideline = endGuideline;
        this.offerText = offerText;
        this.offersList = offersList;
        this.actionText = actionText;
        this.termsText = termsText;
        this.footnoteText = footnoteText;
    }

    /**
     * Passes a null component. The default one is only fetched, never used.
     */
    public static HotelOfferBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // the default component is fetched but not passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast fails at runtime if the binding registered for hotel_offer_bottom_sheet is of
     * another type.
     */
    public static HotelOfferBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HotelOfferBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hotel_offer_bottom_sheet, root, attachToRoot, bindingComponent);
    }

}
