/*
 * Collects the views of the hotel_offer_bottom_sheet layout. These are a header image with close
 * and copy buttons, a title and benefit title, and a nested scrolling area with an offers
 * container. It also holds coupon code, validity and extra information texts, a terms list with
 * its title, a progress view, and a call-to-action button with info text. The constructor stores
 * the twenty-two views given to it. The inflate pair sends the layout id to
 * ViewDataBinding.inflateInternal, and the shorter form supplies the default binding component.
 */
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

public abstract class HotelOfferBottomSheetBinding extends ViewDataBinding {

    // views
    public final ImageView headerImage;
    public final ImageView copyButton;
    public final TypefacedTextView additionalInfoText;
    public final ImageView closeButton;
    public final View headerDivider;
    /**
     * headerBarrier and footerBarrier sit at the edge of the furthest of their referenced views,
     * so anything constrained to them moves as those views grow.
     */
    public final Barrier headerBarrier;
    public final TypefacedTextView titleText;
    public final TypefacedTextView benefitTitleText;
    public final Barrier footerBarrier;
    public final View footerDivider;
    /**
     * guideline and endGuideline are invisible lines that only position other views.
     */
    public final Guideline guideline;
    public final TypefacedTextView validityText;
    public final ConstraintLayout contentContainer;
    public final ProgressBar progressView;
    public final LinearLayout offersContainer;
    /**
     * Unlike a plain ScrollView, a NestedScrollView passes nested scrolling to a parent that
     * supports it.
     */
    public final NestedScrollView scrollView;
    public final Guideline endGuideline;
    public final TypefacedTextView couponCodeText;
    public final RecyclerView tncRecyclerView;
    public final TypefacedTextView ctaButton;
    public final TypefacedTextView tncTitleText;
    public final TypefacedTextView ctaInfoText;

    /**
     * The parameters are positional and most neighbours share a type. Reordering them would still
     * compile but attach fields to the wrong views.
     */
    protected HotelOfferBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView headerImage, ImageView copyButton,
            TypefacedTextView additionalInfoText, ImageView closeButton, View headerDivider,
            Barrier headerBarrier, TypefacedTextView titleText, TypefacedTextView benefitTitleText,
            Barrier footerBarrier, View footerDivider, Guideline guideline,
            TypefacedTextView validityText, ConstraintLayout contentContainer, ProgressBar progressView,
            LinearLayout offersContainer, NestedScrollView scrollView, Guideline endGuideline,
            TypefacedTextView couponCodeText, RecyclerView tncRecyclerView, TypefacedTextView ctaButton,
            TypefacedTextView tncTitleText, TypefacedTextView ctaInfoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.copyButton = copyButton;
        this.additionalInfoText = additionalInfoText;
        this.closeButton = closeButton;
        this.headerDivider = headerDivider;
        this.headerBarrier = headerBarrier;
        this.titleText = titleText;
        this.benefitTitleText = benefitTitleText;
        this.footerBarrier = footerBarrier;
        this.footerDivider = footerDivider;
        this.guideline = guideline;
        this.validityText = validityText;
        this.contentContainer = contentContainer;
        this.progressView = progressView;
        this.offersContainer = offersContainer;
        this.scrollView = scrollView;
        this.endGuideline = endGuideline;
        this.couponCodeText = couponCodeText;
        this.tncRecyclerView = tncRecyclerView;
        this.ctaButton = ctaButton;
        this.tncTitleText = tncTitleText;
        this.ctaInfoText = ctaInfoText;
    }

    /**
     * Passes the default component.
     */
    public static HotelOfferBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // the default component is fetched and passed on
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HotelOfferBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // A null root with attachToRoot false gives a detached view whose root layout parameters
        // are ignored; a non-null root only lends those parameters.
        return (HotelOfferBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.hotel_offer_bottom_sheet, root, attachToRoot, bindingComponent);
    }

}
