/*
 * Abstract binding that keeps final references to ten views of one layout, with inflate factories
 * that take a parent and an attachToRoot flag. The three-argument overload fills in
 * DataBindingUtil's default component and delegates to the four-argument one. That overload calls
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PaymentOfferItemBinding2 extends androidx.databinding.ViewDataBinding {

    public final ImageView imageView;
    public final View dividerLine;
    public final View dottedLine;
    public final Guideline endGuide;
    public final Guideline startGuide;
    public final CardView offerCard;
    public final TypefacedTextView discountText;
    public final TypefacedTextView offerText;
    public final TypefacedTextView offerValidity;
    public final TypefacedTextView promoDesc;

    /**
     * The ten arguments are positional, so the subclass's super call decides which inflated view
     * lands in each field. imageView and the two Guidelines share types with neighbouring
     * parameters.
     */
    protected  PaymentOfferItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView imageView
      , View dividerLine
      , View dottedLine
      , Guideline endGuide
      , Guideline startGuide
      , CardView offerCard
      , TypefacedTextView discountText
      , TypefacedTextView offerText
      , TypefacedTextView offerValidity
      , TypefacedTextView promoDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.dividerLine = dividerLine;
        this.dottedLine = dottedLine;
        this.endGuide = endGuide;
        this.startGuide = startGuide;
        this.offerCard = offerCard;
        this.discountText = discountText;
        this.offerText = offerText;
        this.offerValidity = offerValidity;
        this.promoDesc = promoDesc;
    }

    /**
     * Inflating with a parent but attachToRoot false applies the parent's layout params without
     * adding the view, as list adapters expect.
     */
    public static PaymentOfferItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PaymentOfferItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // When attachToRoot is true the inflated view is also added to root. Either way, the
        // binding of the inflated layout is returned, not one for root. The cast requires that
        // layout's binding class to extend this one.
        return (PaymentOfferItemBinding2) inflateInternal(inflater, R.layout.payment_offer_item_ui
                , root, attachToRoot, component);
    }
}
