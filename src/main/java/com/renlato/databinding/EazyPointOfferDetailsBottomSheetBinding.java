/*
 * Abstract data binding that exposes fifteen views of an offer-details bottom sheet as final
 * public fields. The inflate overloads inflate eazy_point_offer_details_bottom_sheet with no
 * parent and no attachment, using the default binding component unless one is given. The
 * constructor only stores the views a concrete subclass passes in, so the argument order fixes
 * which view each field holds.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class EazyPointOfferDetailsBottomSheetBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Fetches the default component, then inflates with it.
     */
    public static EazyPointOfferDetailsBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static EazyPointOfferDetailsBottomSheetBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Because the parent is null and attachToRoot is false, no container's layout params apply
        // and the returned root has no parent; the caller must add it itself.
        return (EazyPointOfferDetailsBottomSheetBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.eazy_point_offer_details_bottom_sheet, null, false, bindingComponent);
    }

    public final TypefacedTextView subtitleText;
    public final TypefacedTextView titleText;
    public final TypefacedTextView priceText;
    public final TypefacedTextView footerText;
    public final Guideline guideline;
    public final TypefacedTextView applyButton;
    public final ImageView closeIcon;
    public final Barrier barrier;
    public final View topDivider;
    public final View bottomDivider;
    public final RecyclerView offersList;
    public final RecyclerView termsList;
    public final ConstraintLayout contentLayout;
    public final NestedScrollView scrollView;
    public final TypefacedTextView discountText;

    /**
     * The parameter order differs from the field order, and a subclass must match it exactly. Six
     * parameters are TypefacedTextView, two are RecyclerView and two are plain View, so a swap
     * compiles yet binds, for example, titleText to the subtitle view.
     */
    protected EazyPointOfferDetailsBottomSheetBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,

            Barrier barrier,
            View topDivider,
            View bottomDivider,
            TypefacedTextView titleText,
            ImageView closeIcon,
            TypefacedTextView subtitleText,
            RecyclerView offersList,
            TypefacedTextView priceText,
            TypefacedTextView discountText,
            ConstraintLayout contentLayout,
            TypefacedTextView footerText,
            RecyclerView termsList,
            TypefacedTextView applyButton,
            NestedScrollView scrollView,
            Guideline guideline) {
        // _localFieldCount sets how many observable fields the base class makes room for; this
        // class adds none of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.subtitleText = subtitleText;
        this.offersList = offersList;
        this.priceText = priceText;
        this.discountText = discountText;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.termsList = termsList;
        this.applyButton = applyButton;
        this.scrollView = scrollView;
        this.guideline = guideline;
    }
}
