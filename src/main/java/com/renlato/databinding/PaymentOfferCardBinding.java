/*
 * Declares the view fields of a payment offer card layout and inflates that layout into a concrete
 * binding. The fields cover a title, a CardView, a FrameLayout container, a RecyclerView of offers
 * with a PagerIndicatorFastfoodView, a ConstraintLayout and a Barrier; subclasses pass them to the
 * constructor already cast. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.payment_offer_card_layout_variation2, and the three-argument one supplies the default
 * binding component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.PagerIndicatorFastfoodView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PaymentOfferCardBinding extends ViewDataBinding {

    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final TypefacedTextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final PagerIndicatorFastfoodView pagerIndicator;

    @NonNull
    public final RecyclerView recylerViewPaymentOffer;

    @NonNull
    public final CardView offerCard;

    /**
     * The parameter order differs from the field declaration order; subclasses must follow this
     * list, and every field is final and set only here.
     */
    protected PaymentOfferCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TypefacedTextView titleText
            , PagerIndicatorFastfoodView pagerIndicator, FrameLayout container, CardView offerCard
            , RecyclerView recylerViewPaymentOffer,
                                      Barrier bottomBarrier, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.pagerIndicator = pagerIndicator;
        this.container = container;
        this.offerCard = offerCard;
        this.recylerViewPaymentOffer = recylerViewPaymentOffer;
        this.bottomBarrier = bottomBarrier;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static PaymentOfferCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Follows LayoutInflater.inflate: with attachToRoot true the root view is added to the
        // given parent, and with false the parent only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentOfferCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast succeeds only when the layout resource is bound to a subclass of this type.
        return (PaymentOfferCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payment_offer_card_layout_variation2, root, attachToRoot, _bindingComponent);
    }
}
