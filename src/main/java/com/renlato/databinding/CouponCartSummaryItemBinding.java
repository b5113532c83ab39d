/*
 * Exposes thirteen views of a cart item row as final fields and creates instances by inflating
 * R.layout.coupon_cart_summary_item through the data binding base class. The three-argument
 * inflate picks the default component and forwards to the four-argument version. That version
 * casts whatever inflateInternal returns to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CouponCartSummaryItemBinding extends androidx.databinding.ViewDataBinding {


    public final TypefacedTextView titleText;
    public final Barrier valueBarrier;
    public final TypefacedTextView priceText;
    public final TypefacedTextView quantityText;
    public final TypefacedTextView pricePrefixText;
    public final TypefacedTextView eligibilityText;
    public final TypefacedTextView totalText;
    public final ImageView minusButton;
    public final ImageView plusButton;
    public final View priceLayout;
    public final TypefacedTextView complimentaryOfferText;
    public final TableRow quantityLayout;
    public final TextView summaryText;

    /**
     * The thirteen view parameters follow the field declaration order. _localFieldCount goes
     * straight to the base class, which sizes its tracking of observed fields from it.
     */
    protected CouponCartSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TypefacedTextView titleText, Barrier valueBarrier, TypefacedTextView priceText, TypefacedTextView quantityText, TypefacedTextView pricePrefixText, TypefacedTextView eligibilityText, TypefacedTextView totalText, ImageView minusButton, ImageView plusButton, View priceLayout, TypefacedTextView complimentaryOfferText, TableRow quantityLayout, TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueBarrier = valueBarrier;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.pricePrefixText = pricePrefixText;
        this.eligibilityText = eligibilityText;
        this.totalText = totalText;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.priceLayout = priceLayout;
        this.complimentaryOfferText = complimentaryOfferText;
        this.quantityLayout = quantityLayout;
        this.summaryText = summaryText;
    }



    public static CouponCartSummaryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; root and attachToRoot are passed through unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Taking component as Object lets a caller supply its own binding component in place of the
     * default one.
     */
    public static CouponCartSummaryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // itself; with true, the view is added to root. The cast holds only when the layout's
        // generated binding extends this class.
        return ((CouponCartSummaryItemBinding)inflateInternal(inflater, R.layout.coupon_cart_summary_item, root, attachToRoot, component));
    }

}
