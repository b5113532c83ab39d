package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Holds the views of fastfood_deal_item_payment_new, including one included layout held as a
 * nested binding.
 */
public abstract class FastfoodDealItemPaymentBinding extends ViewDataBinding {

    @NonNull
    public final View bannerCard;
    @NonNull
    public final View bannerShadow;
    @NonNull
    public final Barrier bottomLayoutBarrier;
    @NonNull
    public final ConstraintLayout paymentDealLayout;
    @NonNull
    public final ImageView offerBanner;
    @NonNull
    public final Guideline endGuide;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final TypefacedTextView payBillBtn;
    @NonNull
    public final TypefacedTextView paymentTitle;
    @NonNull
    public final PagerIndicatorCardBinding paymentOfferLayout;
    @NonNull
    public final View offerShadow;
    @NonNull
    public final View viewOffersBtn;
    @NonNull
    public final Guideline startGuide;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TypefacedTextView viewOffersText;

    /**
     * This constructor is still exposed because it must be called by the constructors generated in
     * subclasses.
     *
     * @param _bindingComponent        The binding component (or null).
     * @param _root                    The root view to bind against.
     * @param _localFieldCount         The number of expressions in the layout.
     * @param bannerCard            Reference to a View object in the layout.
     * @param bannerShadow            Reference to a View object in the layout.
     * @param footerDivider            Reference to a View object in the layout.
     * @param bottomLayoutBarrier      Reference to a Barrier object in the layout.
     * @param endGuide                 Reference to a Guideline object in the layout.
     * @param payBillBtn                  Reference to a TypefacedTextView object in the layout.
     * @param paymentOfferLayout Reference to an included PagerIndicatorCardBinding in the layout.
     * @param paymentTitle                Reference to a TypefacedTextView object in the layout.
     * @param viewOffersText             Reference to a TypefacedTextView object in the layout.
     * @param startGuide               Reference to a Guideline object in the layout.
     * @param viewOffersBtn               Reference to a View object in the layout.
     * @param paymentDealLayout                Reference to a ConstraintLayout object in the layout.
     * @param offerBanner            Reference to a ImageView object in the layout.
     * @param topDivider               Reference to a View object in the layout.
     * @param offerShadow            Reference to a View object in the layout.
     */
    protected FastfoodDealItemPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, View bannerCard, View bannerShadow
            , View footerDivider, Barrier bottomLayoutBarrier, Guideline endGuide, TypefacedTextView payBillBtn
            , PagerIndicatorCardBinding paymentOfferLayout, TypefacedTextView paymentTitle, TypefacedTextView viewOffersText, Guideline startGuide
            , View viewOffersBtn, ConstraintLayout paymentDealLayout, ImageView offerBanner, View topDivider, View offerShadow) {
        // Subclass calls must follow this parameter order, not the field order. Six parameters are
        // plain View and two are Guideline, so swapping dividers or guides still compiles and
        // binds the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerCard = bannerCard;
        this.bannerShadow = bannerShadow;
        this.footerDivider = footerDivider;
        this.bottomLayoutBarrier = bottomLayoutBarrier;
        this.endGuide = endGuide;
        this.payBillBtn = payBillBtn;
        this.paymentOfferLayout = paymentOfferLayout;
        this.paymentTitle = paymentTitle;
        this.viewOffersText = viewOffersText;
        this.startGuide = startGuide;
        this.viewOffersBtn = viewOffersBtn;
        this.paymentDealLayout = paymentDealLayout;
        this.offerBanner = offerBanner;
        this.topDivider = topDivider;
        this.offerShadow = offerShadow;
    }

    @NonNull
    public static FastfoodDealItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FastfoodDealItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fastfood_deal_item_payment_new, root, attachToRoot, component);
    }
}
